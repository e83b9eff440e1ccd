package com.unionpay.final_.do_.loginpay.view;

import android.view.View;

/**
 * Listener for the confirm button click.
 * Forwards to the page's dismissInput().
 */
final class ConfirmClickListener implements View.OnClickListener {
    final CardInputPage owner;

    ConfirmClickListener(CardInputPage page) {
        owner = page;
    }

    @Override
    public final void onClick(View v) {
        // The clicked view is ignored; every click only hides input through the page.
        owner.dismissInput();
    }
}
