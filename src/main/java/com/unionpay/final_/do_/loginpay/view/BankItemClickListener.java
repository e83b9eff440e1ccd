package com.unionpay.final_.do_.loginpay.view;

import android.view.View;

import org.json.JSONObject;

/**
 * Listener for bank item click in BasePayPanel's bank list view.
 * Closes the panel and selects the bank.
 */
final class BankItemClickListener implements View.OnClickListener {
    final BasePayPanel panel;
    final JSONObject bankJson;

    BankItemClickListener(BasePayPanel page, JSONObject json) {
        panel = page;
        bankJson = json;
    }

    @Override
    public final void onClick(View v) {
        // The panel closes before the bank is selected. The mode is read when clicked, not when
        // built.
        panel.close();
        panel.selectBank(panel.owner.mode, bankJson);
    }
}
