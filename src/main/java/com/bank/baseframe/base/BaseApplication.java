/*
 * Keeps a static reference to the running application, set in onCreate; getInstance returns null
 * until then.
 */
package com.bank.baseframe.base;

import android.app.Application;

/**
 * Description: baseframe的Application，ContextHolder由此取得上下文
 */
public class BaseApplication extends Application {
    private static BaseApplication sInstance;

    public static BaseApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }
}
