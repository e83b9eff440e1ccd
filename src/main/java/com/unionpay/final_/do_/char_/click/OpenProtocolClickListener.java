/*
 * Opens the user protocol: it clears focus on the form, hides the soft keyboard for the owner's
 * window, logs an event named after the page, then opens the protocol's title and URL.
 */
package com.unionpay.final_.do_.char_.click;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.unionpay.final_.do_.loginpay.view.BasePayPanel;

final class OpenProtocolClickListener implements View.OnClickListener {
    final PayView owner;

    OpenProtocolClickListener(PayView payview) {
        owner = payview;
    }

    @Override
    public final void onClick(View view) {
        owner.formPanel.clearFocus();
        ((InputMethodManager) owner.context.
                getSystemService("input_method")).
                hideSoftInputFromWindow(owner.getWindowToken(), 0);
        BasePayPanel.logEvent(owner.context,
                owner.pageName + "_open_user_protocol");
        owner.openProtocol(owner.protocol.getTitle(),
                owner.protocol.getUrl());
    }
}
