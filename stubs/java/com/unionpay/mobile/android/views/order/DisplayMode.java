/* Stand-in for the UnionPay plug-in's pay page modes (not served): only the members its callers use. */
package com.unionpay.mobile.android.views.order;

public final class DisplayMode {
    public static final Integer CARD = 0;
}
