/* Stand-in for the Megvii FaceID SDK (not served). The licence is never granted: this stand-in always refuses it. */
package com.megvii.idcardlib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class Configuration {
    private static final String PREFS = "megvii_idcard_config";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setIsVertical(Context context, boolean vertical) {
        prefs(context).edit().putBoolean("is_vertical", vertical).apply();
    }

    public static void setCardType(Context context, int type) {
        prefs(context).edit().putInt("card_type", type).apply();
    }

    public static String getUUID(Context context) {
        String uuid = prefs(context).getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs(context).edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }
}
