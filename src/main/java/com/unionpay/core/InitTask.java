/*
 * Runnable that sets TimeHolder.time from PageNameResolver and then flushes and starts analytics,
 * in that order.
 */
package com.unionpay.core;

import android.content.Context;

final class InitTask implements Runnable {

    final Context context;

    InitTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        TimeHolder.time = PageNameResolver.resolve();
        Analytics.flush();
        Analytics.start();
    }
}
