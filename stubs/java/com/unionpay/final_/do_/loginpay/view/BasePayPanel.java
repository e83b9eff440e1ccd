/* Stand-in for the UnionPay plug-in's base payment panel (not served): only the members its callers use. The tree carries its pages in two halves of one
 * package (this one and plugin.core.loginpay.view); this class holds the members both halves call. */
package com.unionpay.final_.do_.loginpay.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.unionpay.final_.do_.drawable.DrawableCache;
import com.unionpay.model.state.TradeContext;
import com.unionpay.sdk.pay.res.Strings;

import org.json.JSONObject;

public abstract class BasePayPanel extends RelativeLayout {
    public Context context;
    public Owner owner = new Owner();
    public TradeContext trade = new TradeContext();
    public Strings strings = Strings.shared;
    public DrawableCache drawables;
    public ViewGroup rootLayout;
    public ViewGroup container;
    public ViewGroup contentLayout;
    public ButtonPanel buttonPanel = new ButtonPanel();
    public Styler styler = new Styler();
    public StateView stateView = new StateView();
    public Callback callback = new Callback();
    public int currentBgColor;
    public int pageId;
    public boolean pending;
    public boolean waiting;

    public BasePayPanel(Context context) {
        super(context);
        this.context = context;
    }

    public static void logEvent(Context context, String event) {
    }

    public static void trackEvent(Context context, String event) {
    }

    public static void trackEventWithArgs(Context context, String event, String[] keys, Object[] values) {
    }

    public static int defaultTextColor() {
        return 0;
    }

    protected ViewGroup createRootLayout() {
        return null;
    }

    protected ViewGroup createContainer() {
        return null;
    }

    protected void attachContent() {
    }

    protected void initBase() {
    }

    protected void initOverlayView() {
    }

    protected void initViews() {
    }

    protected void initOverlay() {
    }

    protected void initContent() {
    }

    public void onResult(JSONObject result) {
    }

    public void dismissInput() {
    }

    public void close() {
    }

    public void resetState() {
    }

    public void hideProgress() {
    }

    public void showError(String message) {
    }

    public void sendMessage(int what) {
    }

    public void sendMessageWithFlag(int what, boolean flag) {
    }

    public void handleError(int code) {
    }

    public void performAction(String key, String action) {
    }

    protected void applyMode(boolean bankOnly, boolean animate) {
    }

    void openSupportBank(String url, Context context) {
    }

    void selectBank(int mode, JSONObject bank) {
    }

    /** What the panel was opened for. */
    public static class Owner {
        public Context context;
        public String cardInfo;
        public String webColor;
        public boolean bankOnly;
        public int mode;
    }

    public static class ButtonPanel {
        public void setButtonListeners(View.OnClickListener forward, View.OnClickListener close) {
        }

        public void setColors(int background, int text, int border, int icon) {
        }
    }

    public static class Styler {
        public void apply(BasePayPanel panel) {
        }
    }

    public static class StateView {
        public void setState(String state) {
        }

        public void clear() {
        }
    }

    public static class Callback {
        public void goTo(String page) {
        }
    }
}
