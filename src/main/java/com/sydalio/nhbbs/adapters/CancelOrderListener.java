/*
 * Confirm-dialog callback that, once the user confirms, has the wrapped click listener's adapter
 * cancel that listener's order at its row; dismissing does nothing.
 */
package com.sydalio.nhbbs.adapters;

import com.sydalio.nhbbs.views.ConfirmDialog;

class CancelOrderListener implements ConfirmDialog.ConfirmListener {
    final OrderActionListener listener;

    CancelOrderListener(OrderActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConfirm() {
        listener.adapter.cancelOrder(listener.order, listener.position);
    }

    @Override
    public void onCancel() {
    }
}
