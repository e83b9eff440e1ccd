/* Stand-in for the UnionPay plug-in's result decryption (not served): only the members its callers use. Decrypts nothing. */
package com.unionpay.sdk.pay.service;

public final class CryptoUtils {
    public static String decrypt(String data, String key) {
        return null;
    }
}
