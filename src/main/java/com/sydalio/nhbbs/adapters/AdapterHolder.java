/*
 * Concrete row holder whose qualified super call ties the inner holder to the given adapter.
 */
package com.sydalio.nhbbs.adapters;

import android.view.View;

class AdapterHolder extends EquipmentType2Adapter.mHolder {

        AdapterHolder(final EquipmentType2Adapter adapter, View itemView) {
            adapter.super(itemView);
        }

}
