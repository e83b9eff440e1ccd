package com.unionpay.final_.do_.loginpay.view;

import android.view.View;

/**
 * Listener for the close button click.
 * Closes the page, then dismisses the overlay.
 */
final class CloseAndResetListener implements View.OnClickListener {
    final PayOverlayPage owner;

    CloseAndResetListener(PayOverlayPage overlay) {
        owner = overlay;
    }

    @Override
    public final void onClick(View v) {
        // Closes the page first, then dismisses the overlay; every click does both.
        owner.close();
        PayOverlayPage.dismissOverlay(owner);
    }
}
