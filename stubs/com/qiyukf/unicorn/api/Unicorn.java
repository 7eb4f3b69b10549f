/* Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn, not served): there is no chat service. init keeps the options and the image loader, setUserInfo keeps the user, and openServiceActivity records and logs the consultation it was asked to open. */
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.util.Log;

public class Unicorn {
    public static YSFOptions options;
    public static UnicornImageLoader imageLoader;
    /** The user the sessions run under; null is a visitor. */
    public static YSFUserInfo userInfo;
    public static String openedTitle;
    public static ConsultSource openedSource;
    private static boolean initialised;

    public static boolean init(Context context, String appKey, YSFOptions ysfOptions, UnicornImageLoader loader) {
        options = ysfOptions;
        imageLoader = loader;
        initialised = true;
        return true;
    }

    public static boolean isInit() {
        return initialised;
    }

    public static boolean setUserInfo(YSFUserInfo user) {
        userInfo = user;
        return true;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        openedTitle = title;
        openedSource = source;
        Log.i("Unicorn", "consultation \"" + title + "\" from " + source.uri + " (" + source.title + "), user "
                + (userInfo == null ? "visitor" : userInfo.userId));
    }
}
