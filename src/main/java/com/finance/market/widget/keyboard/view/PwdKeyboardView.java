/*
 * Password popup that routes keypad taps into a six-slot NumberEditTextView and hands the finished
 * six characters to the OnEnterNumberListener from BaseKeyboard. Digits append and delete removes
 * the last character. Complete either shows a length toast or notifies the listener and closes.
 * Decimal-point and blank keys match no branch and do nothing. Each show starts from an empty
 * input.
 */
package com.finance.market.widget.keyboard.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.finance.market.common.R;
import com.finance.market.widget.keyboard.base.BaseKeyboard;
import com.finance.market.widget.keyboard.bean.KeyboardKeyBean;
import com.finance.market.widget.keyboard.interfaces.OnSelecteKeyListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class PwdKeyboardView extends BaseKeyboard {

    private KeyboardView keyboard;
    private NumberEditTextView edtTxtNumber;
    private ImageView imgClose;

    public PwdKeyboardView(Context context) {
        super(context);
    }

    @Override
    protected int getContentId() {
        return R.layout.widget_pwd_keyboard;
    }

    @Override
    protected void init() {
        // Runs from the BasePopView constructor. These fields have no initializers, so the views
        // found here survive once the subclass constructor carries on.
        keyboard = rootView.findViewById(R.id.keyboard);
        edtTxtNumber = rootView.findViewById(R.id.edtTxt_number);
        imgClose = rootView.findViewById(R.id.img_close);

        keyboard.setOnSelecteKeyListener(new OnSelecteKeyListener() {
            @Override
            public void onKeySelected(KeyboardKeyBean bean) {
                if (bean.getType() == 1) {
                    edtTxtNumber.onAddNumber(bean.getValue());
                } else if (bean.getType() == 2) {
                    edtTxtNumber.onRemove();
                } else if (bean.getType() == 3) {
                    // Any length other than exactly six, such as 5 after a delete, is rejected
                    // with a toast and the popup stays open.
                    if (edtTxtNumber.getResult().length() != 6) {
                        Toast toast = Toast.makeText(mContext, "密码长度错误", Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    } else {
                        if (onEnterNumberListener != null) {
                            onEnterNumberListener.onNumberResult(edtTxtNumber.getResult());
                        }
                        // Closes only after the listener has run; BasePopView.dismiss also
                        // restores the host window's alpha.
                        dismiss();
                    }
                }
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void show() {
        // super.show hides the soft keyboard and opens the popup if it is not already open. The
        // input is then cleared on every call, even when the popup was already showing.
        super.show();

        if (edtTxtNumber != null) {
            edtTxtNumber.clear();
        }
    }
}
