/* Stand-in for the Umeng share SDK's small helpers (not served): only the members its callers use. */
package com.umeng.socialize.utils;

import android.app.Dialog;

public class HashUtil {
    public static boolean isNotEmpty(byte[] bytes) {
        return bytes != null && bytes.length > 0;
    }

    public static String hash(String text) {
        return text;
    }

    public static void showDialog(Dialog dialog) {
        if (dialog != null) {
            dialog.show();
        }
    }

    public static void dismissDialog(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
