/*
 * Fills a layout with a title, a message and two buttons from a DialogBean. Both buttons dismiss
 * by default, and setting a listener swaps the confirm handler for one that dismisses and then
 * calls back.
 */
package com.bank.baseframe.widgets.baseDialog.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bank.baseframe.R;
import com.bank.baseframe.utils.java.StringUtils;
import com.bank.baseframe.widgets.baseDialog.BaseDialog;
import com.bank.baseframe.widgets.baseDialog.bean.DialogBean;
import com.bank.baseframe.widgets.baseDialog.interfaces.OnDialogSelectListener;

/**
 * 通用弹窗：标题、正文、确认与取消，确认时回调监听
 */
public class CommonDialog extends BaseDialog<DialogBean> {

    public CommonDialog(Context context) {
        super(context);
        // Inflated in the constructor rather than onCreate so setDialogBean can find the views
        // before show is called.
        setContentView(R.layout.common_dialog);
        findViewById(R.id.tv_negative).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_positive).setOnClickListener(v -> dismiss());
    }

    @Override
    public void setDialogBean(DialogBean bean) {
        ((TextView) findViewById(R.id.tv_title)).setText(bean.getTitle());
        ((TextView) findViewById(R.id.tv_content)).setText(bean.getContent());
        ((TextView) findViewById(R.id.tv_positive)).setText(bean.getBtnTextOk());
        TextView cancel = findViewById(R.id.tv_negative);
        cancel.setText(bean.getBtnTextCancel());
        cancel.setVisibility(StringUtils.isEmpty(bean.getBtnTextCancel()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setOnDialogSelectListener(OnDialogSelectListener listener) {
        // Replaces the handler set in the constructor; with a null listener the button only
        // dismisses.
        findViewById(R.id.tv_positive).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onOkClicked();
            }
        });
    }
}
