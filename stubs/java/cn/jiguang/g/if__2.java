/* Stand-in for JCore's obfuscated device-info reader cn.jiguang.g.if__2 (not served): reads nothing, answers empty. */
package cn.jiguang.g;

import android.content.Context;

public class if__2 {
    public static int do__4;

    public static String char__3(Context context) {
        return null;
    }

    public static String new__6(Context context, String defaultValue) {
        return defaultValue;
    }

    public static boolean long__3(Context context) {
        return false;
    }

    public static String for__4(Context context) {
        return null;
    }

    public static String int__6(Context context, String defaultValue) {
        return defaultValue;
    }

    public static String goto__2(Context context) {
        return null;
    }

    public static String else__3(Context context) {
        return null;
    }

    public static String if__7(Context context, String defaultValue) {
        return defaultValue;
    }
}
