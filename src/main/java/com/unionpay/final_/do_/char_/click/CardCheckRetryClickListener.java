/*
 * Always pops two screens; if the view was not in card mode, it then switches the state to card
 * mode and calls onRetry.
 */
package com.unionpay.final_.do_.char_.click;

import android.view.View;

import com.unionpay.mobile.android.nocard.utils.DisplayModeUtils;
import com.unionpay.mobile.android.views.order.DisplayMode;

final class CardCheckRetryClickListener implements View.OnClickListener {
    final JsonCallback owner;

    CardCheckRetryClickListener(JsonCallback bankcardlist) {
        owner = bankcardlist;
    }

    @Override
    public final void onClick(View view) {
        // The mode is read before the goBack calls, so the check uses the state from the moment of
        // the click.
        int displayMode = DisplayModeUtils.getDisplayMode(owner.context,
                owner.state);
        owner.goBack();
        owner.goBack();
        if (displayMode == DisplayMode.CARD
                .intValue()) {
            return;
        }
        owner.state.displayMode = DisplayMode.CARD;
        owner.onRetry();
    }
}
