/* Stand-in for JCore's obfuscated SDK manager cn.jiguang.d.d.int__2 (not served): no other SDK is present, so queries answer empty. */
package cn.jiguang.d.d;

import android.content.Context;

import java.util.ArrayList;

public class int__2 {
    private static final int__2 INSTANCE = new int__2();

    public static int__2 do__4() {
        return INSTANCE;
    }

    public ArrayList<Object> do__13(Context context, String sdkType, int cmd, String key, int count) {
        return new ArrayList<Object>();
    }

    public String int__4(String sdkType, String defaultValue) {
        return defaultValue;
    }
}
