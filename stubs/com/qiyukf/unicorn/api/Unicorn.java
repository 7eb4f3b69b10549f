/* Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn, not served): no chat service and no app key, so it is never initialised. */
package com.qiyukf.unicorn.api;

import android.content.Context;

public class Unicorn {
    public static boolean isInit() {
        return false;
    }

    public static boolean setUserInfo(YSFUserInfo userInfo) {
        return false;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
    }
}
