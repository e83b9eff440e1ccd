/*
 * Runnable that turns a throwable into an event record with apiType 5 and hands it to the
 * processing thread as message 102.
 */
package com.unionpay.core;

import android.content.Context;
import android.os.Message;

final class ErrorReporter implements Runnable {

    final Throwable error;
    final Context context;

    ErrorReporter(Throwable error, Context context) {
        this.error = error;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            if (error == null) {
                return;
            }

            // Analytics is initialized lazily only when a context is available; with a null
            // context the record is still built and sent.
            if (context != null && !Analytics.initialized) {
                Analytics.init(context);
            }

            Analytics.EventRecord record = new Analytics.EventRecord();
            record.params.put("apiType", 5);
            record.params.put("occurTime", String.valueOf(System.currentTimeMillis()));
            record.params.put("throwable", error);

            Message.obtain(PendingMessageHandler.getHandler(), 102, record).sendToTarget();
        } catch (Throwable throwable) {
            Logger.logThrowable(throwable);
        }
    }
}
