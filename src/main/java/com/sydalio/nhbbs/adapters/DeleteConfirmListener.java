/*
 * Runs the delete once the user confirms the dialog opened by DeleteOrderClickListener, reading
 * the adapter, order and position from that listener; cancelling does nothing.
 */
package com.sydalio.nhbbs.adapters;

import com.sydalio.nhbbs.views.ConfirmDialog;

class DeleteConfirmListener implements ConfirmDialog.ConfirmListener {
    final DeleteOrderClickListener clickListener;

    DeleteConfirmListener(DeleteOrderClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onConfirm() {
        clickListener.adapter.deleteOrder(clickListener.combineOrder, clickListener.position);
    }

    @Override
    public void onCancel() {

    }
}
