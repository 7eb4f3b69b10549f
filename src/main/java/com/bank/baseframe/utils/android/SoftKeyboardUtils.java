/*
 * Shows or hides the input method for whichever view currently holds focus in the given activity;
 * with no focused view both calls do nothing.
 */
package com.bank.baseframe.utils.android;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 系统软键盘显示与隐藏
 */
public class SoftKeyboardUtils {
    public static void showSoftKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftKeyboard(Activity activity) {
        // The focused view's window token tells the input method which window's keyboard to hide;
        // flag 0 adds no hide options.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
