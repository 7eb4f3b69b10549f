/*
 * Reformats an EditText after every change by stripping spaces and putting one space between
 * groups of the given sizes, then reports the new length. Only afterTextChanged does any work.
 */
package com.bank.baseframe.helper.input;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 手机号按 3-4-4 分段显示，如 138 0000 0001
 */
public class PhoneFormatTextWatcher implements TextWatcher {
    private final EditText mEditText;
    private final InputLengthListener mListener;
    /**
     * Group sizes in order; the last one is a minimum, not a limit.
     */
    private final int[] mGroups;

    public PhoneFormatTextWatcher(EditText editText, InputLengthListener listener) {
        this(editText, listener, new int[]{3, 4, 4});
    }

    protected PhoneFormatTextWatcher(EditText editText, InputLengthListener listener, int[] groups) {
        mEditText = editText;
        mListener = listener;
        mGroups = groups;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String raw = s.toString().replace(" ", "");
        StringBuilder formatted = new StringBuilder();
        int index = 0;
        // Stops once the text runs out, so a short input such as 12345 becomes 123 45.
        for (int i = 0; i < mGroups.length && index < raw.length(); i++) {
            // The last group takes whatever remains, so nothing is cut: 123456789012 becomes 123
            // 4567 89012.
            int end = i == mGroups.length - 1 ? raw.length() : Math.min(raw.length(), index + mGroups[i]);
            if (formatted.length() > 0) {
                formatted.append(' ');
            }
            formatted.append(raw, index, end);
            index = end;
        }
        // Writes back only when the text differs, so an already-formatted text is left as is.
        if (!formatted.toString().equals(s.toString())) {
            // The watcher is detached during setText, so the write does not call afterTextChanged
            // again; the cursor is then placed at the end.
            mEditText.removeTextChangedListener(this);
            mEditText.setText(formatted);
            mEditText.setSelection(formatted.length());
            mEditText.addTextChangedListener(this);
        }
        if (mListener != null) {
            // The length counts the spaces, e.g. 13 for an 11-digit phone number.
            mListener.inputLength(formatted.length());
        }
    }
}
