/* Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn, not served): no chat service; it keeps the user and records the opened consultation. */
package com.qiyukf.unicorn.api;

import android.content.Context;

public class Unicorn {
    private static boolean sInit;
    private static YSFUserInfo sUserInfo;
    private static ConsultSource sLastSource;

    public static boolean init(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        sInit = appKey != null && !appKey.isEmpty();
        return sInit;
    }

    public static boolean isInit() {
        return sInit;
    }

    public static boolean setUserInfo(YSFUserInfo userInfo) {
        if (!sInit) {
            return false;
        }
        sUserInfo = userInfo;
        return true;
    }

    public static YSFUserInfo getUserInfo() {
        return sUserInfo;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        sLastSource = source;
    }

    public static ConsultSource getLastSource() {
        return sLastSource;
    }
}
