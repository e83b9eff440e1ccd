/*
 * Handler on the processing looper that accepts event records, resets the reporter, sends records
 * with code 102 to the shared config and then starts the reporter again.
 */
package com.unionpay.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;

final class ExitClickListener extends Handler {

    ExitClickListener(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message message) {
        // Messages are dropped unless the global state is 1 or 2.
        if (!JsonCallback.isActive()) {
            return;
        }

        if (message.obj == null || !(message.obj instanceof Analytics.EventRecord)) {
            return;
        }

        Analytics.EventRecord record = (Analytics.EventRecord) message.obj;
        Object controller = record.params.get("controller");

        // The reset comes before processing and the start after it, so each record is handled
        // between these two calls; the early returns above skip both.
        ReporterFactory.getReporter().reset();

        switch (message.what) {
            case 102:
                ProcessorProvider.getInstance().process(record);
                break;
            case 101:
                HashMap params = record.params;
                break;
            default:
                break;
        }
        ReporterFactory.getReporter().start();
    }
}
