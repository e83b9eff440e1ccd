/*
 * Dismisses the popup on a row tap, updates the host's selection if the row is within the items,
 * and reports the header-adjusted index to the listener.
 */
package com.unionpay.final_.do_.loginpay.view;

import android.view.View;
import android.widget.AdapterView;

/**
 * Listener for popup list item click in CardInputPage.PopupMenu.
 * Dismisses popup, selects item, notifies external callback.
 */
final class PopupItemClickListener implements AdapterView.OnItemClickListener {
    final CardInputPage.PopupMenu owner;

    PopupItemClickListener(CardInputPage.PopupMenu menu) {
        owner = menu;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        owner.owner.dismiss();
        // Example: with 1 header and 3 items, position 2 gives 1 < 3 and is selected.
        // selectedIndex keeps the raw position, headers included.
        if (owner.items != null && position - owner.host.headerCount() < owner.items.size()) {
            owner.selectedIndex = position;
            owner.host.selectItem(owner.selectedIndex);
        }
        if (owner.listener != null) {
            owner.listener.onSelected(position - owner.host.headerCount());
        }
    }
}
