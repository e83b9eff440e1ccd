/*
 * Confirm-dialog callback that, once confirmed, has the wrapped click listener's adapter confirm
 * receipt for that order at its row; cancelling does nothing.
 */
package com.sydalio.nhbbs.adapters;

import com.sydalio.nhbbs.views.ConfirmDialog;

class ReceiveOrderListener implements ConfirmDialog.ConfirmListener {
    final OrderActionListener listener;

    ReceiveOrderListener(OrderActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConfirm() {
        listener.adapter.confirmReceipt(listener.order, listener.position);
    }

    @Override
    public void onCancel() {
    }
}
