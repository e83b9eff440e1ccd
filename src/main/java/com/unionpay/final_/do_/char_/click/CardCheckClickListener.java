/*
 * Handles a click that returns to card mode by popping screens with goBack and then refreshing the
 * card view, unless the view is already in card mode.
 */
package com.unionpay.final_.do_.char_.click;

import android.view.View;

import com.unionpay.mobile.android.nocard.utils.DisplayModeUtils;
import com.unionpay.mobile.android.views.order.DisplayMode;

final class CardCheckClickListener implements View.OnClickListener {
    final PayView owner;

    CardCheckClickListener(PayView payview) {
        owner = payview;
    }

    @Override
    public final void onClick(View view) {
        // Already in card mode: two screens are popped and nothing is refreshed.
        if (DisplayModeUtils.getDisplayMode(owner.context,
                owner.state) == DisplayMode.CARD
                .intValue()) {
            owner.goBack();
            owner.goBack();
            return;
        }
        owner.goBack();
        // When isEnabled is set, a second screen is popped and the flag is cleared, so one or two
        // screens are popped in total.
        if (owner.state.isEnabled) {
            owner.goBack();
            owner.state.isEnabled = false;
        }
        owner.state.displayMode = DisplayMode.CARD;
        owner.refreshCard();
    }
}
