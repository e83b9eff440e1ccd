/*
 * Handles a tap on an order card. It moves the select flag to this row's bean, asks the adapter to
 * rebind, and reports the choice 300 ms later.
 */
package com.sydalio.nhbbs.adapters;

import android.os.Handler;
import android.view.View;

import com.sydalio.nhbbs.beans.MappingOrder;

class ItemClickListener implements View.OnClickListener {
    final BindingOrderAdapter adapter;
    final MappingOrder.OrdersBean bean;
    final int position;

    ItemClickListener(BindingOrderAdapter adapter, MappingOrder.OrdersBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // With no earlier selection only this row rebinds. Otherwise the old bean is unchecked and
        // all rows rebind. Example: with 1 selected, a tap on 4 clears bean 1, sets bean 4, and
        // binding then moves selectedPosition to 4.
        if (adapter.selectedPosition == -1) {

            bean.setSelect(true);

            adapter.notifyItemChanged(position);

        } else {
            MappingOrder.OrdersBean e = adapter.orders.get(adapter.selectedPosition);

            e.setSelect(false);

            bean.setSelect(true);

            adapter.notifyDataSetChanged();
        }
        // Report the selection to the listener after a short delay
        Handler handler = new Handler();
        // The Handler uses the looper of the clicking thread, so the report runs on that thread.
        handler.postDelayed(new DelayedSelectRunnable(this), 300);
    }
}
