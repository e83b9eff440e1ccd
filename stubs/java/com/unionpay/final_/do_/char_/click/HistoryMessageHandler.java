/* Stand-in for the UnionPay plug-in's coupon/history pay page (not served): only the members its callers use. */
package com.unionpay.final_.do_.char_.click;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.unionpay.model.state.Marker2;
import com.unionpay.sdk.pay.model.input.ActionResult;

import java.util.HashMap;

abstract class HistoryMessageHandler {
    Context context;
    Marker2 state;
    Handler handler;
    String pageName;
    String selectedTag;
    boolean historyMode;
    InputPanel inputPanel;
    Check firstCheck;
    Check secondCheck;
    PayView.ProgressView progressView = new PayView.ProgressView();

    boolean isProcessing() {
        return false;
    }

    void showError(String message) {
    }

    void doAction(String action, String value) {
    }

    void dismissDialog() {
    }

    void exitPay() {
    }

    void goBack() {
    }

    void confirmCard() {
    }

    void onEmptyHistory() {
    }

    void onTagChanged() {
    }

    void loadTag(String tag, String value) {
    }

    void startApply() {
    }

    void applyOrder(String text, HashMap extras) {
    }

    HashMap getApplyExtras() {
        return null;
    }

    Bundle loadBundle(String key, HashMap params) {
        return null;
    }

    static class Check {
        boolean isValid() {
            return false;
        }

        String getError() {
            return null;
        }
    }

    /** The page's input fields. */
    static class InputPanel extends View {
        InputPanel(Context context) {
            super(context);
        }

        ActionResult getResult() {
            return new ActionResult();
        }
    }
}
