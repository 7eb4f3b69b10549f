/*
 * Wrappers over android.util.Log that print nothing while the public isLogOpen flag is false.
 */
package com.bank.baseframe.utils.android;

import android.util.Log;

/**
 * 日志工具，isLogOpen为false时不输出
 */
public class LogUtils {
    private static final String TAG = "LogUtils";
    /**
     * Public and mutable, so any code can turn output on or off at run time.
     */
    public static boolean isLogOpen = true;

    public static void d(String msg) {
        // String.valueOf turns a null message into the text "null", because Log throws on a null
        // message.
        if (isLogOpen) Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (isLogOpen) Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        if (isLogOpen) Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (isLogOpen) Log.e(tag, String.valueOf(msg));
    }

    public static void e(Throwable e) {
        if (isLogOpen) Log.e(TAG, Log.getStackTraceString(e));
    }
}
