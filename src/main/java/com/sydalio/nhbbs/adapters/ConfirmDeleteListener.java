/*
 * Connects the delete confirmation dialog back to the adapter. Confirm asks ServiceStationAdapter
 * to delete the site and row captured in the paired DeleteClickListener, and cancel re-enables the
 * delete icon that was disabled when the dialog opened.
 */
package com.sydalio.nhbbs.adapters;

import android.widget.ImageView;

import com.sydalio.nhbbs.views.ConfirmDialog;

class ConfirmDeleteListener implements ConfirmDialog.ConfirmListener {

    final DeleteClickListener deleteClickListener;
    final ImageView imageView;

    ConfirmDeleteListener(DeleteClickListener deleteClickListener, ImageView imageView) {
        this.deleteClickListener = deleteClickListener;
        this.imageView = imageView;
    }

    @Override
    public void onConfirm() {
        // Deleting the only remaining site notifies the listener afterwards
        if (deleteClickListener.adapter.getItemCount() == 1) {
            deleteClickListener.adapter.deleteSite(deleteClickListener.site, deleteClickListener.position, true, imageView);
        } else {
            deleteClickListener.adapter.deleteSite(deleteClickListener.site, deleteClickListener.position, false, imageView);
        }

    }

    @Override
    public void onCancel() {
        // On confirm the icon stays disabled, and deleteSite re-enables it only after a zero
        // status or a failed request.
        imageView.setEnabled(true);
    }
}
