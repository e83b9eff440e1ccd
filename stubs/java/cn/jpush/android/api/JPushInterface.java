/* Stand-in for the JPush SDK's JPushInterface (not served here): no push service; keeps a device-made registration id in SharedPreferences. */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {
    private static final String PREFS = "jpush_standin";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setDebugMode(boolean debug) {
    }

    /** Makes sure the device has its registration id. */
    public static void init(Context context) {
        getRegistrationID(context);
    }

    /** A random id made once on this device and kept from then on. */
    public static String getRegistrationID(Context context) {
        SharedPreferences sp = prefs(context);
        String id = sp.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("registration_id", id).apply();
        }
        return id;
    }

    public static void stopPush(Context context) {
    }

    public static void resumePush(Context context) {
    }
}
