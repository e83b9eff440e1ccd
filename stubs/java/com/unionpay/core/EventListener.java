/* Stand-in for the UnionPay plug-in's analytics event listener (not served): only the members its callers use. */
package com.unionpay.core;

interface EventListener {
    EventListener listener = null;

    void onEvent(Config callback);
}
