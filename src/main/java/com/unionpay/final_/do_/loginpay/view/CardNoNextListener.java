package com.unionpay.final_.do_.loginpay.view;

import android.view.View;

/**
 * Listener for the card number "next" button click.
 * Logs the click event and continues to the next step.
 */
final class CardNoNextListener implements View.OnClickListener {
    final CardInputPage owner;

    CardNoNextListener(CardInputPage page) {
        owner = page;
    }

    @Override
    public final void onClick(View v) {
        // The event is logged before the page moves on, so it is recorded even if the next step
        // fails.
        BasePayPanel.logEvent(owner.context, "loginpay_input_cardNO_next");
        CardInputPage.onNextClicked(owner);
    }
}
