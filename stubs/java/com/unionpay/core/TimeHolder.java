/* Stand-in for the UnionPay plug-in's analytics time holder (not served): only the members its callers use. */
package com.unionpay.core;

final class TimeHolder {
    static String time;
}
