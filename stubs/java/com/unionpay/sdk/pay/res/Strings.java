/* Stand-in for the UnionPay plug-in's string table (not served): only the members its callers use. Holds no texts. */
package com.unionpay.sdk.pay.res;

public final class Strings {
    public static final Strings shared = new Strings();

    public String loading;

    public String getString(int id) {
        return null;
    }
}
