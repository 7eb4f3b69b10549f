/*
 * Hosts one numeric EditText capped at six characters and relays every text change to a single
 * OnInputListener. onInput fires with the current text on each change. onComplete follows when the
 * length is exactly six. Because the length filter keeps the field at six or fewer, onComplete
 * fires each time an edit lands on six characters, including when a deleted sixth digit is typed
 * again. clearCode and showKeyboard act on the same field from outside.
 */
package com.finance.market.widgets.inputview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 短信验证码输入框：输入满 6 位时回调 onComplete
 */
public class VerificationCodeInputView extends LinearLayout {
    private static final int CODE_LENGTH = 6;
    private final EditText mEtCode;
    private OnInputListener mListener;

    public interface OnInputListener {
        void onInput(String code);

        void onComplete(String code);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEtCode = new EditText(context);
        mEtCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The filter drops typed or pasted characters past six, so afterTextChanged never sees a
        // longer string.
        mEtCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        mEtCode.setHint("请输入6位验证码");
        addView(mEtCode, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With no listener, edits are ignored. A listener set later sees only the edits
                // made after it was set.
                if (mListener == null) {
                    return;
                }
                mListener.onInput(s.toString());
                if (s.length() == CODE_LENGTH) {
                    mListener.onComplete(s.toString());
                }
            }
        });
    }

    public void setOnInputListener(OnInputListener listener) {
        mListener = listener;
    }

    public void clearCode() {
        // setText triggers afterTextChanged, so a listener receives onInput with an empty string.
        mEtCode.setText("");
    }

    public void showKeyboard() {
        // Focus is requested first because the soft keyboard attaches to the focused view.
        // SHOW_IMPLICIT is a request the system may still decline.
        mEtCode.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEtCode, InputMethodManager.SHOW_IMPLICIT);
    }
}
