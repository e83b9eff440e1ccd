/*
 * Concrete EquipmentTypeAdapter row holder that keeps a reference to the adapter that created it.
 */
package com.sydalio.nhbbs.adapters;

import android.view.View;

class BoundTypeHolder extends EquipmentTypeAdapter.mHolder {
    final EquipmentTypeAdapter adapter;

    BoundTypeHolder(EquipmentTypeAdapter adapter, View itemView) {
        adapter.super(itemView);
        this.adapter = adapter;
    }
}
