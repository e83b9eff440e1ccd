/*
 * Exit handler for a HistoryPanel: in order, it resets state, marks the plugin status "cancel",
 * cancels pending work, then closes the panel.
 */
package com.unionpay.plugin.core.loginpay.view;

import android.view.View;

final class ExitClickListener implements View.OnClickListener {
    final HistoryPanel panel;

    ExitClickListener(HistoryPanel historyPanel) {
        this.panel = historyPanel;
    }

    @Override
    public final void onClick(View view) {
        this.panel.resetState();
        this.panel.trade.plugin.status = "cancel";
        this.panel.cancelPending();
        this.panel.close();
    }
}
