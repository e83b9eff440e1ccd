/* Stand-in for the UnionPay plug-in's bank card list page (not served): only the members its callers use. */
package com.unionpay.final_.do_.char_.click;

import android.content.Context;
import android.os.Handler;

import com.unionpay.model.state.Marker2;

import org.json.JSONObject;

import java.util.HashMap;

abstract class JsonCallback {
    Context context;
    Marker2 state;
    Handler queryHandler;
    String pageName;
    String selectedTag;
    boolean synced;
    HistoryMessageHandler.InputPanel inputPanel;
    PayView.ProgressView progressView = new PayView.ProgressView();
    Session session = new Session();

    static boolean isSuccessResult(JSONObject result) {
        return false;
    }

    boolean isProcessing() {
        return false;
    }

    void showError(String message) {
    }

    void submitAction(String action, String value) {
    }

    void handleSynced() {
    }

    void startPayment() {
    }

    void submitOrder(String orderInfo) {
    }

    void goBack() {
    }

    void onRetry() {
    }

    void refreshTags() {
    }

    void loadTag(String tag, String value) {
    }

    HashMap buildParams() {
        return null;
    }

    void proceedNext(String text, HashMap params) {
    }

    void onParseError(String message) {
    }

    void onInvalidResult(String message) {
    }

    void onFailure(String message) {
    }

    void onTimeout(String message) {
    }

    /** The session with the bank app. */
    static class Session {
        String getKey() {
            return null;
        }
    }
}
