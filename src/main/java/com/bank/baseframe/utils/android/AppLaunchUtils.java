/*
 * Starts another installed app through its launch intent and throws when the package manager
 * returns none.
 */
package com.bank.baseframe.utils.android;

import android.content.Context;
import android.content.Intent;

/**
 * 打开其他App
 */
public class AppLaunchUtils {

    /**
     * @param packageName 目标App的包名
     * @throws IllegalArgumentException 未安装时
     */
    public static void openOtherApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            throw new IllegalArgumentException(packageName + " is not installed");
        }
        // NEW_TASK lets a non-activity context start it, and the app opens in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
