/* Stand-in for the UnionPay plug-in's manager of pending bank-app connections (not served): only the members its callers use. */
package com.unionpay.final_.do_.pending;

import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;

import java.util.HashMap;

final class ConnectionManager {
    Handler handler;
    long delayMillis;
    String payload;
    String action;
    ServiceConnection connection;
    final HashMap<String, PendingConnection> pendingConnections = new HashMap<String, PendingConnection>();
    final HashMap<String, PendingBinding> pendingBindings = new HashMap<String, PendingBinding>();

    void clearPending() {
    }

    void handleResult(String pkgName) {
    }

    Bundle sendRequest(String payload, String action, ServiceConnection connection) {
        return null;
    }

    static void access$3800(ConnectionManager manager) {
    }

    static void access$4000(ConnectionManager manager, String pkgName, String payload) {
    }

    static void access$4300(ConnectionManager manager) {
    }
}
