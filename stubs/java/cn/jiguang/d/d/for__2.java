/* Stand-in for JCore's obfuscated battery reader cn.jiguang.d.d.for__2 (not served): no battery info. */
package cn.jiguang.d.d;

import android.content.Context;

public class for__2 {
    public static String do__4(Context context) {
        return null;
    }
}
