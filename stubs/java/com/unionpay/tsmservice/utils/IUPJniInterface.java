/* Stand-in for the UnionPay TSM addon's JNI bridge IUPJniInterface (native library not served): no native code,
 * encrypts/decrypts nothing; every call returns plainly (null or false). */
package com.unionpay.tsmservice.utils;

import android.content.Context;

public class IUPJniInterface {
    public static boolean iJE(Context context) {
        return false;
    }

    public static boolean cSKV(String pkgName) {
        return false;
    }

    public static String eMG(String value) {
        return null;
    }

    public static String dMG(String value) {
        return null;
    }

    public static String mSK() {
        return null;
    }

    public static String rER(String value, String key) {
        return null;
    }

    public static void sSK(String sk) {
    }

    public static void uSKT(String pkgName, String sk) {
    }
}
