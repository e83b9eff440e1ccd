/* Stand-in for the UnionPay plug-in's colour scheme and links of its pages (not served): only the members its callers use. */
package com.unionpay.sdk.core.config;

public final class PayColorScheme {
    public static final PayColorScheme DEFAULT = new PayColorScheme();

    public String supportBank;
    public int backgroundColor;
    public int textColor;
    public int borderColor;
    public int iconColor;
}
