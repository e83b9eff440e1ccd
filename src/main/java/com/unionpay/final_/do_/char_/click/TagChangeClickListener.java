/*
 * Records the clicked view's string tag as the selected tag, lets the owner react through
 * onTagChanged, then loads that tag with an empty second argument.
 */
package com.unionpay.final_.do_.char_.click;

import android.view.View;

final class TagChangeClickListener implements View.OnClickListener {
    final HistoryMessageHandler owner;

    TagChangeClickListener(HistoryMessageHandler couponlist) {
        owner = couponlist;
    }

    @Override
    public final void onClick(View view) {
        String s = (String) view.getTag();
        owner.selectedTag = s;
        owner.onTagChanged();
        owner.loadTag(s, "");
    }
}
