/* Stand-in for the UnionPay plug-in's analytics reporter factory (not served): only the members its callers use. No reporter here. */
package com.unionpay.core;

final class ReporterFactory {
    static TagClickListener getReporter() {
        return null;
    }

    static TagClickListener createReporter() {
        return null;
    }
}
