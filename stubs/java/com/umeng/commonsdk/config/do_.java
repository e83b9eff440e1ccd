/* Stand-in for the Umeng common SDK's obfuscated field manager config.do_ (FieldManager, not served): no field is allowed. */
package com.umeng.commonsdk.config;

public class do_ {
    public static boolean if__4(String field) {
        return false;
    }
}
