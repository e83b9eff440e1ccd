/* Stand-in for the Alipay SDK's exception logger (obfuscated com.alipay.sdk.util.new__2, not served): logs nothing. */
package com.alipay.sdk.util;

public final class new__2 {

    public static void do__7(Throwable error) {
    }
}
