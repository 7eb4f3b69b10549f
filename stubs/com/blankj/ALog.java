/* Stand-in for com.blankj:alog (a logger, not served): a small working replacement over android.util.Log. */
package com.blankj;

import android.util.Log;

public final class ALog {
    private static final String TAG = "ALog";

    private ALog() {
    }

    /**
     * Writes plain space-joined text under tag ALog, without the library's bordered thread and
     * call-site header.
     */
    public static void d(Object... contents) {
        Log.d(TAG, join(contents));
    }

    public static void i(Object... contents) {
        Log.i(TAG, join(contents));
    }

    public static void e(Object... contents) {
        Log.e(TAG, join(contents));
    }

    public static void eTag(String tag, Object... contents) {
        Log.e(tag, join(contents));
    }

    private static String join(Object... contents) {
        StringBuilder sb = new StringBuilder();
        for (Object content : contents) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(content instanceof Throwable ? Log.getStackTraceString((Throwable) content) : String.valueOf(content));
        }
        return sb.toString();
    }
}
