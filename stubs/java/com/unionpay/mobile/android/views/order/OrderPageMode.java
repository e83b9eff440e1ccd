/* Stand-in for the UnionPay plug-in's order page modes (not served): only the members its callers use. */
package com.unionpay.mobile.android.views.order;

public final class OrderPageMode {
    public static final Integer ORDER_INFO = 0;
    public static final Integer CONFIRM = 1;
    public static final Integer CARD_LIST = 2;
}
