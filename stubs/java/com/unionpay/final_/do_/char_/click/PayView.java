/* Stand-in for the UnionPay plug-in's pay page (not served): only the members its callers use. */
package com.unionpay.final_.do_.char_.click;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.unionpay.model.state.Marker2;
import com.unionpay.sdk.core.model.result.ActionResult;
import com.unionpay.sdk.pay.ui.base.plugin.PluginService;

import java.util.HashMap;

abstract class PayView extends RelativeLayout {
    final Context context;
    final Marker2 state;
    Context activity;
    String prefix;
    String pageName;
    String selectedTag;
    Handler handler;
    View formPanel;
    Worker worker = new Worker();
    Validator firstValidator;
    Validator secondValidator;
    States states = new States();
    Config config = new Config();
    ProgressView progressView = new ProgressView();
    Protocol protocol = new Protocol();

    PayView(Context context, Marker2 state) {
        super(context);
        this.context = context;
        this.state = state;
    }

    public PluginService getPluginService() {
        return null;
    }

    static void handleAction(PayView view, String action, String value) {
    }

    static void startTask(PayView view, String key, String message, HashMap params) {
    }

    static HashMap getPayParams(PayView view) {
        return null;
    }

    static void reload(PayView view) {
    }

    boolean isBusy() {
        return false;
    }

    void showMessage(String message) {
    }

    void goBack() {
    }

    void refreshCard() {
    }

    void openProtocol(String title, String url) {
    }

    void refreshProtocol() {
    }

    void loadProtocolTag(String tag, String value) {
    }

    void clearStates() {
    }

    void dismissDialog() {
    }

    HashMap buildSubmitParams() {
        return null;
    }

    void submit(HashMap params) {
    }

    /** Checks the page's input before it applies. */
    static class Worker {
        void reset() {
        }

        ActionResult execute() {
            return new ActionResult();
        }
    }

    static class Validator {
        boolean isValid() {
            return false;
        }

        String getErrorMessage() {
            return null;
        }

        void reset() {
        }
    }

    static class States {
        void put(int state) {
        }
    }

    static class Config {
        boolean useDefault;
        String defaultKey;
        String paramKey;
        HashMap<String, String> paramMap = new HashMap<String, String>();
        HashMap<String, String> extraParams = new HashMap<String, String>();
    }

    static class ProgressView {
        void show(String text) {
        }
    }

    static class Protocol {
        String getTitle() {
            return null;
        }

        String getUrl() {
            return null;
        }
    }
}
