/*
 * Shows a list of agreements in a cancelable dialog pinned to the bottom of the screen at full
 * width. The constructor inflates the layout, then sets up the window and wires the cancel text,
 * so the views exist before setData is called. setData builds the list adapter once and later only
 * swaps its data. Tapping cancel, or triggering the adapter's listener, dismisses the dialog.
 */
package com.finance.market.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bank.baseframe.helper.adapter.CommonRecycleViewDivider;
import com.bank.baseframe.utils.java.ArraysUtils;
import com.finance.market.adapter.AgreementListAdapter;
import com.finance.market.common.R;
import com.finance.market.common.model.CommonAgreementInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class CommonAgreementDialog extends Dialog {


    private RecyclerView mRv;
    private TextView mTvCancel;
    /**
     * Kept for building the layout manager, divider and adapter later in setData.
     */
    private Context mContext;
    private AgreementListAdapter mAdapter;

    public CommonAgreementDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // The content view must be set before initWidgets looks up its views.
        setContentView(R.layout.common_agreement_dialog);
        initWindow();
        initWidgets();
    }

    private void initWindow() {
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();
        // Without a window, bottom placement and sizing are skipped, though the cancel flags above
        // still apply.
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.common_dialog_animation_push_bottom);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    private void initWidgets() {
        mRv = findViewById(R.id.rv_agreement);
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvCancel.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            dismiss();
        });
    }

    public void setData(List<CommonAgreementInfo.AgreementInfo> list) {
        // A null or empty list returns early, so any rows already shown stay as they were.
        if (ArraysUtils.isEmpty(list)) {
            return;
        }
        // Setup runs only on the first non-empty call. Repeating it would add another divider
        // decoration each time.
        if (mAdapter == null){
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            mRv.setLayoutManager(manager);
            mRv.addItemDecoration(new CommonRecycleViewDivider(mContext, LinearLayout.VERTICAL, 5, ContextCompat.getColor(mContext, R.color.color_e3e3e3)));
            mAdapter = new AgreementListAdapter(mContext);
            mAdapter.setListener(v -> {
                VdsAgent.lambdaOnClick(v);
                dismiss();
            });
            mRv.setAdapter(mAdapter);
        }
        mAdapter.setListData(list);
    }
}
