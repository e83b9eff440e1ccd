/*
 * When run, builds a page event record and posts it as message 102 to the PendingMessageHandler's
 * handler, but only while Analytics.enabled is set; any Throwable is logged, not thrown.
 */
package com.unionpay.core;

import android.os.Message;

final class PageEventTask implements Runnable {

    final int apiType;

    final String pageName;

    PageEventTask(int apiType, String pageName) {
        this.apiType = apiType;
        this.pageName = pageName;
    }

    @Override
    public final void run() {
        try {
            if (Analytics.enabled) {
                Analytics.EventRecord record = new Analytics.EventRecord();
                record.params.put("apiType", apiType);
                record.params.put("occurTime", String.valueOf(System.currentTimeMillis()));
                record.params.put("pageName", PageNameResolver.resolve(pageName));
                // sendToTarget queues the record on the handler's thread, which handles it later.
                Message.obtain(PendingMessageHandler.getHandler(), 102, record).sendToTarget();
                // Reached only if the send did not throw.
                Analytics.reported = true;
            }
        } catch (Throwable t) {
            Logger.logThrowable(t);
        }
    }
}
