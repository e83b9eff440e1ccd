/*
 * Activity-entry click handler on a ResultPage item: it logs "pay_success_click_activity" with the
 * entry's index and name, then asks the outer page to perform the entry's value as an action.
 */
package com.unionpay.plugin.core.loginpay.view;

import com.unionpay.final_.do_.loginpay.view.BasePayPanel;
import android.view.View;

import com.unionpay.mobile.android.utils.EventParams;

final class EventClickListener implements View.OnClickListener {
    final ResultPage.Item item;
    final int index;
    final String name;
    final String value;

    EventClickListener(ResultPage.Item item, int i, String str, String str2) {
        this.item = item;
        this.index = i;
        this.name = str;
        this.value = str2;
    }

    @Override
    public final void onClick(View view) {
        BasePayPanel.trackEventWithArgs(this.item.outer.context, "pay_success_click_activity", EventParams.ACTIVITY_KEYS, new Object[]{Integer.valueOf(this.index), this.name});
        // This passes an empty key, unlike CodeClickListener, which passes KEY_ACTION.
        this.item.outer.performAction("", this.value);
    }
}
