package com.sydalio.nhbbs.views.tagflow.listener;

import java.util.List;

/**
 * Told after every tag tap, with the adapter's selection list as it now stands.
 */
public interface OnItemSelectedListener<T> {

    void onItemSelected(List<T> selectedItems);
}
