/*
 * Records binding state on TsmServiceClient when Android binds or unbinds the service, and posts
 * message 0 or 1 to the client's main handler so the notification runs on that handler's thread.
 */
package com.unionpay.tsmservice;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

final class TsmServiceConnection implements ServiceConnection {

    final TsmServiceClient client;

    TsmServiceConnection(TsmServiceClient tsClient) {
        this.client = tsClient;
    }

    public final synchronized void onServiceConnected(ComponentName className,
            IBinder binder) {
        this.client.bound = true;
        // asInterface gives a direct reference when the service is in the same process and a proxy
        // otherwise; remoteService is set before message 0 is sent, so listeners already see it.
        this.client.remoteService = ITsmService.TsmServiceStub
                .asInterface(binder);
        // 0: 服务已连接
        this.client.mainHandler
                .sendEmptyMessage(0);

    }

    public final synchronized void onServiceDisconnected(ComponentName name) {
        this.client.bound = false;
        // Clearing remoteService before posting message 1 means listeners notified by it already
        // see null.
        this.client.remoteService = null;
        // 1: 服务已断开
        this.client.mainHandler
                .sendEmptyMessage(1);
    }
}
