/* Stand-in for the Alipay SDK's random key-string maker (obfuscated com.alipay.sdk.util.break_, not served): makes no key. */
package com.alipay.sdk.util;

public final class break_ {

    public static String do__12(int length) {
        return null;
    }
}
