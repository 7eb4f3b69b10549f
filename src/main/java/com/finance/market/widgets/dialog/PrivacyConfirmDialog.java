/*
 * Modal prompt that back press and outside taps cannot close; agreeing records consent through
 * AppConfig and closes it, disagreeing closes it and also finishes the host when the context is an
 * Activity.
 */
package com.finance.market.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.finance.market.R;
import com.finance.market.common.store.AppConfig;

/**
 * 隐私政策确认：同意后记录不再弹出，不同意则退出
 */
public class PrivacyConfirmDialog extends Dialog {

    public PrivacyConfirmDialog(Context context) {
        super(context);
        setContentView(R.layout.common_privacy_confirm_dialog);
        setCancelable(false);
        findViewById(R.id.tv_agree).setOnClickListener(v -> {
            AppConfig.setPrivacyAgree();
            dismiss();
        });
        findViewById(R.id.tv_disagree).setOnClickListener(v -> {
            dismiss();
            // With any other context only the dialog closes.
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        });
    }
}
