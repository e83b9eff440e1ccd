package com.unionpay.final_.do_.loginpay.view;

import android.view.View;

import com.unionpay.sdk.core.config.PayColorScheme;

/**
 * Listener for "supported banks" link click.
 * Logs the click event and opens the support bank page.
 */
final class SupportBankClickListener implements View.OnClickListener {
    final CardInputPage owner;

    SupportBankClickListener(CardInputPage page) {
        owner = page;
    }

    @Override
    public final void onClick(View v) {
        BasePayPanel.logEvent(owner.context, "loginpay_support_bank");
        // The page is used through its BasePayPanel type, and the context passed comes from
        // panel.owner.
        BasePayPanel panel = owner;
        // Every click also logs an event first.
        panel.openSupportBank(PayColorScheme.DEFAULT.supportBank, panel.owner.context);
    }
}
