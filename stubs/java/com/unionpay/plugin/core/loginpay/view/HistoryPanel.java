/* Stand-in for the UnionPay plug-in's card history panel (not served): only the members its callers use. */
package com.unionpay.plugin.core.loginpay.view;

import com.unionpay.final_.do_.loginpay.view.BasePayPanel;
import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;

import com.unionpay.mobile.android.widgets.TitleBar;
import com.unionpay.model.state.TextSource;

import java.util.Map;

abstract class HistoryPanel extends BasePayPanel {
    ArrayAdapter<Map> adapter;
    TitleBar titleView;
    View emptyView;

    HistoryPanel(Context context) {
        super(context);
    }

    static Map buildItem(TextSource source) {
        return null;
    }

    static void showEmptyHistory(HistoryPanel panel) {
    }

    void cancelPending() {
    }

    void showOrder(String status, String cryptogram, boolean isLast) {
    }
}
