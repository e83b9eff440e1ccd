/*
 * At class load, starts one background thread named ProcessingThread and exposes a handler that
 * delivers messages to ExitClickListener on that thread.
 */
package com.unionpay.core;

import android.os.Handler;
import android.os.HandlerThread;

final class PendingMessageHandler {

    private static final HandlerThread thread = new HandlerThread("ProcessingThread");

    private static Handler handler;

    static {
        thread.start();
        handler = new ExitClickListener(thread.getLooper());
    }

    static final Handler getHandler() {
        return handler;
    }
}
