/* Stand-in for the UnionPay plug-in's pay result view (not served): only the members its callers use. */
package com.unionpay.plugin.core.widget;

import android.content.Context;
import android.widget.LinearLayout;

import org.json.JSONArray;

public class PayResultView extends LinearLayout {
    public PayResultView(Context context, JSONArray operations, Callback callback, String title) {
        super(context);
    }

    public void refresh() {
    }

    public boolean hasData() {
        return false;
    }

    public ActionResult fetchResult() {
        return new ActionResult();
    }

    public static final class ActionResult {
        public String nextPage;

        public boolean isSuccess() {
            return false;
        }
    }

    public interface Callback {
        void onUrl(String url);

        void onCancel();

        void onActionResult(ActionResult result);

        void setButtonEnabled(boolean enabled);

        void onPayResult(String result, String message);
    }
}
