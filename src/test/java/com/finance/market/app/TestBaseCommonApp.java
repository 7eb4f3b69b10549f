package com.finance.market.app;

import android.content.Context;

import com.bank.baseframe.utils.android.Store.SPUtils;
import com.finance.market.common.store.AppConfig;

/**
 * Robolectric starts this in place of BaseCommonApp: before the app's own start it stores the run
 * model (the server the app talks to) that the test or the start example gives, a loopback URL.
 */
public class TestBaseCommonApp extends BaseCommonApp {
    public static String runModel = "http://127.0.0.1:9";

    @Override
    public void onCreate() {
        getSharedPreferences(SPUtils.FILE_NAME, Context.MODE_PRIVATE).edit()
                .putString(AppConfig.RUN_MODEL, runModel).commit();
        super.onCreate();
    }
}
