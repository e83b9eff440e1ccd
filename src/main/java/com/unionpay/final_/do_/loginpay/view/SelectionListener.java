package com.unionpay.final_.do_.loginpay.view;

/**
 * Listener for popup selection in CardInputPage.PopupMenu.
 * Forwards to CardInputPage's onItemSelected method.
 */
final class SelectionListener implements CardInputPage.ItemSelectListener {
    final CardInputPage owner;

    SelectionListener(CardInputPage page) {
        owner = page;
    }

    @Override
    public final void onSelected(int index) {
        // The index is passed through unchanged, with no range check here.
        owner.onItemSelected(index);
    }
}
