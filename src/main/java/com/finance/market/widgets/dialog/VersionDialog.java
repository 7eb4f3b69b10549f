/*
 * Shows a version-update prompt built from a VersionBean. setDialogBean writes the version label
 * and the description. The update button opens the bean's download URL with a VIEW intent.
 * setCanCancel turns back-key, outside-touch and cancel-button dismissal on or off together, and
 * records the choice in mCanCancel. update() reads that flag, so a non-cancellable dialog stays
 * showing after the link is launched. With no bean or an empty URL, update() starts nothing but
 * still closes a cancellable dialog.
 */
package com.finance.market.widgets.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.bank.baseframe.utils.java.StringUtils;
import com.bank.baseframe.widgets.baseDialog.BaseDialog;
import com.finance.market.R;
import com.finance.market.common.model.VersionBean;

/**
 * 版本更新弹窗：可选更新可关闭，强制更新不可关闭
 */
public class VersionDialog extends BaseDialog<VersionBean> {
    private final TextView mTvVersion;
    private final TextView mTvDesc;
    private final TextView mTvCancel;
    private VersionBean mBean;
    /**
     * Starts out cancellable and mirrors the last value passed to setCanCancel.
     */
    private boolean mCanCancel = true;

    public VersionDialog(Context context) {
        super(context);
        setContentView(R.layout.common_version_dialog);
        mTvVersion = findViewById(R.id.tv_version);
        mTvDesc = findViewById(R.id.tv_desc);
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvCancel.setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_update).setOnClickListener(v -> update());
    }

    public VersionDialog setCanCancel(boolean canCancel) {
        mCanCancel = canCancel;
        setCancelable(canCancel);
        setCanceledOnTouchOutside(canCancel);
        mTvCancel.setVisibility(canCancel ? View.VISIBLE : View.GONE);
        return this;
    }

    @Override
    public void setDialogBean(VersionBean bean) {
        mBean = bean;
        // An empty version gives an empty label rather than a bare "V". Otherwise a version such
        // as 1.2.0 shows as V1.2.0.
        mTvVersion.setText(StringUtils.isEmpty(bean.latestVersion) ? "" : "V" + bean.latestVersion);
        mTvDesc.setText(bean.latestVersionDesc);
    }

    private void update() {
        if (mBean != null && StringUtils.isNotEmpty(mBean.latestVersionUrl)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mBean.latestVersionUrl));
            // NEW_TASK lets the start succeed when the dialog's context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        }
        // A forced update keeps the dialog on screen after the download has been opened.
        if (mCanCancel) {
            dismiss();
        }
    }
}
