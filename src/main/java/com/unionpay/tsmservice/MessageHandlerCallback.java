/*
 * Turns messages 0 and 1, posted when the service connects or disconnects, into the matching
 * static TsmServiceClient notifications.
 */
package com.unionpay.tsmservice;

import android.os.Handler;
import android.os.Message;

final class MessageHandlerCallback implements Handler.Callback {
    final TsmServiceClient client;

    MessageHandlerCallback(TsmServiceClient tsClient) {
        this.client = tsClient;
    }

    public final synchronized boolean handleMessage(Message msg) {
        switch (msg.what) {
        // 服务已连接
        case 0:
            TsmServiceClient.notifyServiceConnected();
            return true;
        // 服务已断开
        case 1:
            TsmServiceClient.notifyServiceDisconnected();
            break;
        default:
            // Returning false lets the Handler fall through to its own handleMessage for any other
            // code.
            return false;
        }
        return true;
    }

}
