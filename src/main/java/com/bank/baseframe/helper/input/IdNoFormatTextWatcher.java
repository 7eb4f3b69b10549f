/*
 * Reuses the phone grouping logic with groups 6, 8 and 4; the last group takes all remaining
 * characters.
 */
package com.bank.baseframe.helper.input;

import android.widget.EditText;

/**
 * 身份证号按 6-8-4 分段显示，如 110101 19900101 1234
 */
public class IdNoFormatTextWatcher extends PhoneFormatTextWatcher {
    public IdNoFormatTextWatcher(EditText editText, InputLengthListener listener) {
        super(editText, listener, new int[]{6, 8, 4});
    }
}
