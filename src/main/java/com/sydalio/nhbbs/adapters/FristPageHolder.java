/*
 * Row holder for FristPageAdapter that supplies the adapter as the enclosing instance mHolder
 * needs.
 */
package com.sydalio.nhbbs.adapters;

import android.view.View;

class FristPageHolder extends FristPageAdapter.mHolder {

    final FristPageAdapter outerAdapter;
    FristPageHolder(final FristPageAdapter outerAdapter, View view) {
        outerAdapter.super(view);
        this.outerAdapter = outerAdapter;
    }
}
