/*
 * Reuses the phone-number formatting watcher with equal digit groups, passing
 * PhoneFormatTextWatcher eight entries all set to groupSize.
 */
package com.bank.baseframe.widgets;

import android.widget.EditText;

import com.bank.baseframe.helper.input.InputLengthListener;
import com.bank.baseframe.helper.input.PhoneFormatTextWatcher;

/**
 * 数字按固定位数分段显示，如银行卡号 6222 0212 3456 7890
 */
public class NumSpaceTextWatcher extends PhoneFormatTextWatcher {
    public NumSpaceTextWatcher(EditText editText, int groupSize, InputLengthListener listener) {
        super(editText, listener, groups(groupSize));
    }

    private static int[] groups(int groupSize) {
        // E.g. groupSize 4 yields {4,4,4,4,4,4,4,4}.
        int[] groups = new int[8];
        java.util.Arrays.fill(groups, groupSize);
        return groups;
    }
}
