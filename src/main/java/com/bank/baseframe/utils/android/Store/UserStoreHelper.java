/*
 * Keeps logged-in user values in their own user_store preferences file, reusing the type dispatch
 * in SPUtils, so clearData can wipe them all without touching app_config.
 */
package com.bank.baseframe.utils.android.Store;

import android.content.Context;
import android.content.SharedPreferences;

import com.bank.baseframe.base.ContextHolder;

/**
 * 登录用户的数据，退出登录时整体清除
 */
public class UserStoreHelper {
    private static final String FILE_NAME = "user_store";

    private static SharedPreferences sp() {
        return ContextHolder.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getValue(String key, T defaultValue) {
        // T is inferred from the default; an unlisted default type yields a String, and the
        // unchecked cast only fails at the caller's assignment.
        return (T) SPUtils.getValue(sp(), key, defaultValue);
    }

    public static void setValue(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        SPUtils.putValue(editor, key, value);
        editor.apply();
    }

    public static void clearData() {
        sp().edit().clear().apply();
    }
}
