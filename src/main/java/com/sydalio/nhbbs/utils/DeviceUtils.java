package com.sydalio.nhbbs.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备标识。
 */
public class DeviceUtils {

    private static final String PREFS = "device_id";
    private static final String KEY_ID = "id";

    /**
     * A stable id for this device. Apps get no IMEI without privileged permissions, so this is the
     * system ANDROID_ID, or, where there is none, a random id created once and kept in preferences.
     * Never null.
     */
    public static String getImei(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) return id;
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        id = prefs.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_ID, id).apply();
        }
        return id;
    }
}
