/*
 * Gives each thread its own Boolean flag, starting false, and keeps a Config passed at
 * construction.
 */
package com.unionpay.core;

final class ThreadLocalFlag extends ThreadLocal {
    final Config callback;

    ThreadLocalFlag(Config callback) {
        this.callback = callback;
    }

    @Override
    protected final Object initialValue() {
        return false;
    }
}
