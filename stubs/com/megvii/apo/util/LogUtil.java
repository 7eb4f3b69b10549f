/* Stand-in for the Megvii FaceID SDK (not served). The licence is never granted: this stand-in always refuses it. */
package com.megvii.apo.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "megvii";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void error(Throwable e) {
        Log.e(TAG, Log.getStackTraceString(e));
    }
}
