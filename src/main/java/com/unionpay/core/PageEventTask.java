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
        // Any Throwable is logged, never rethrown, so reporting cannot crash the running thread.
        try {
            if (Analytics.enabled) {
                Analytics.EventRecord record = new Analytics.EventRecord();
                record.data.put("apiType", apiType);
                record.data.put("occurTime", String.valueOf(System.currentTimeMillis()));
                record.data.put("pageName", PageNameResolver.resolve(pageName));
                Message.obtain(BackgroundHandler.getHandler(), 102, record).sendToTarget();
                // Set only after the record is queued; stays unset when disabled or failing.
                Analytics.reported = true;
            }
        } catch (Throwable t) {
            Logger.logThrowable(t);
        }
    }
}
