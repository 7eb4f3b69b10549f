/*
 * Debounces clicks using one shared record of the last clicked id and time.
 */
package com.bank.baseframe.utils.android;

import android.os.SystemClock;

/**
 * 防止快速重复点击
 */
public class ClickUtils {
    private static final long MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;
    private static int lastClickId;

    /**
     * 同一个控件在 500ms 内再次点击时返回 true
     */
    public static boolean isFastClick(int viewId) {
        long now = SystemClock.elapsedRealtime();
        boolean fast = viewId == lastClickId && now - lastClickTime < MIN_CLICK_DELAY_TIME;
        // Updated even on a rejected click, so tapping every 400 ms keeps being rejected.
        lastClickTime = now;
        lastClickId = viewId;
        return fast;
    }
}
