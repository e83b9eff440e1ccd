/* Stand-in for JCore's obfuscated string checks cn.jiguang.g.goto_ (not served): only the members its callers use. */
package cn.jiguang.g;

import android.text.TextUtils;

public class goto_ {
    public static boolean do__5(String s) {
        return TextUtils.isEmpty(s);
    }

    public static boolean new__4(String s) {
        return false;
    }
}
