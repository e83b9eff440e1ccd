/* Stand-in for the Umeng common SDK's obfuscated envelope builder framework.do_ (UMEnvelopeBuild, not served): no imprint, nothing built. */
package com.umeng.commonsdk.framework;

import android.content.Context;

public class do_ {
    public static String do__7(Context context, String key, String defaultValue) {
        return defaultValue;
    }

    public static long for__4(Context context) {
        return 0L;
    }

    public static long if__4(Context context) {
        return 0L;
    }
}
