/*
 * Exposes one native key lookup. The native library loads once, when the class is first
 * initialised.
 */
package com.finance.market.common.ndk;

import android.content.Context;

public class WealthJni {
    static {
        // Runs on first use of the class. A missing library makes that first use throw
        // UnsatisfiedLinkError.
        System.loadLibrary("WealthNative");
    }

    public native String getKey(Context context, int type);
}
