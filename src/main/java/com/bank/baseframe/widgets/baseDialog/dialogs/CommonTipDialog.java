/*
 * Holds content and button texts set before showing and applies them in onCreate, which runs on
 * first show, so setters called afterwards leave the views unchanged. The negative button only
 * dismisses; the positive one dismisses and then runs its listener.
 */
package com.bank.baseframe.widgets.baseDialog.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bank.baseframe.R;

/**
 * 通用提示弹窗：内容加左右两个按钮，点击任一按钮关闭
 */
public class CommonTipDialog extends Dialog {
    private String mContent, mNegativeText, mPositiveText;
    private View.OnClickListener mPositiveListener;

    public CommonTipDialog(Context context) {
        super(context);
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setNegativeButton(String text) {
        mNegativeText = text;
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        mPositiveText = text;
        // A null listener makes the positive button a plain dismiss.
        mPositiveListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_tip_dialog);
        ((TextView) findViewById(R.id.tv_content)).setText(mContent);
        // Unlike CommonDialog, the negative button stays visible even when its text is null.
        TextView negative = findViewById(R.id.tv_negative);
        negative.setText(mNegativeText);
        negative.setOnClickListener(v -> dismiss());
        TextView positive = findViewById(R.id.tv_positive);
        positive.setText(mPositiveText);
        positive.setOnClickListener(v -> {
            dismiss();
            if (mPositiveListener != null) {
                mPositiveListener.onClick(v);
            }
        });
    }
}
