/* Stand-in for the UnionPay plug-in's page states (not served): only the members its callers use. */
package com.unionpay.sdk.core.style;

public final class PayColorScheme {
    public static final class States {
        public static int STATE_APPLYING;
    }
}
