/* Stand-in for the UnionPay plug-in's page texts (not served): only the members its callers use. Holds no texts. */
package com.unionpay.plugin.core.text;

public final class PayColorScheme {
    public static final class Text {
        public static String KEY_ACTION;
        public static String LOADING;
        public static String ORDER_STATUS;
        public static String BUTTON_TEXT;
        public static String TIP_TEXT;
        public static String RETRY_TEXT;
    }
}
