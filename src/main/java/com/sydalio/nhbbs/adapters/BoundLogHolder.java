/*
 * Gives FlightLogAdapter a concrete row holder that also keeps the adapter that created it.
 */
package com.sydalio.nhbbs.adapters;

import android.view.View;

class BoundLogHolder extends FlightLogAdapter.mHolder {
    final FlightLogAdapter adapter;

    BoundLogHolder(FlightLogAdapter adapter, View itemView) {
        // mHolder is an inner class, so adapter.super passes the adapter as its enclosing
        // instance.
        adapter.super(itemView);
        this.adapter = adapter;
    }
}
