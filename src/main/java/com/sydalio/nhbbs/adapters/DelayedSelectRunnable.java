/*
 * When run, hands an order selection to the adapter's listener, using the bean and position stored
 * in the ItemClickListener. Nothing happens when no listener is set.
 */
package com.sydalio.nhbbs.adapters;

class DelayedSelectRunnable implements Runnable {
    final ItemClickListener itemClickListener;

    DelayedSelectRunnable(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void run() {
        if (itemClickListener.adapter.itemSelectListener != null) {
            itemClickListener.adapter.itemSelectListener.onOrderSelected(itemClickListener.bean, itemClickListener.position);
        }
    }
}
