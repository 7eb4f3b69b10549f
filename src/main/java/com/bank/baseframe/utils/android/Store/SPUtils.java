/*
 * Stores and reads single values in the private app_config preferences file, picking the typed
 * SharedPreferences call from the runtime type of the value. put and get open the file and
 * delegate to putValue and getValue, which are package-visible so other stores can reuse the same
 * type dispatch on their own files.
 */
package com.bank.baseframe.utils.android.Store;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences工具：按默认值的类型存取
 */
public class SPUtils {
    public static final String FILE_NAME = "app_config";

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        putValue(editor, key, value);
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        return getValue(context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE), key, defaultValue);
    }

    static void putValue(SharedPreferences.Editor editor, String key, Object value) {
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value == null) {
            // A null value deletes the key instead of storing anything.
            editor.remove(key);
        } else {
            // Any other type is stored as its toString text, e.g. a Double 1.5 is saved as the
            // String "1.5".
            editor.putString(key, value.toString());
        }
    }

    static Object getValue(SharedPreferences sp, String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // Null or unlisted default types fall back to getString, so reading that 1.5 back with
        // default 0.0d returns the String "1.5"; a key stored under a type other than the
        // default's throws ClassCastException.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }
}
