package com.unionpay.final_.do_.loginpay.view;

import android.view.View;

/**
 * Listener for back/navigation button click.
 * Closes the overlay page.
 */
final class NavigateBackListener implements View.OnClickListener {
    final PayOverlayPage owner;

    NavigateBackListener(PayOverlayPage overlay) {
        owner = overlay;
    }

    @Override
    public final void onClick(View v) {
        // Only closes the page; the overlay is not dismissed, unlike the close-and-reset listener.
        owner.close();
    }
}
