/* Stand-in for the UnionPay plug-in's analytics processor (not served): only the members its callers use. */
package com.unionpay.core;

final class Config {
    final EventListener listener;

    Config(EventListener listener) {
        this.listener = listener;
    }

    void register(BaseConfig module) {
    }

    void process(Analytics.EventRecord record) {
    }
}
