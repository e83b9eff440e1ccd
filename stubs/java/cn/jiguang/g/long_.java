/* Stand-in for JCore's obfuscated system-property reader cn.jiguang.g.long_ (not served): answers the default. */
package cn.jiguang.g;

import android.content.Context;

public class long_ {
    public static String do__5(Context context, String key, String defaultValue) {
        return defaultValue;
    }
}
