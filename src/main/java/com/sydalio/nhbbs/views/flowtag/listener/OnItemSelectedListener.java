package com.sydalio.nhbbs.views.flowtag.listener;

import java.util.List;

/**
 * The tag flow selection listener under its onSelected name. It is a tagflow listener whose
 * onItemSelected hands the selection on to onSelected.
 */
public interface OnItemSelectedListener<T>
        extends com.sydalio.nhbbs.views.tagflow.listener.OnItemSelectedListener<T> {

    void onSelected(List<T> selectedItems);

    @Override
    default void onItemSelected(List<T> selectedItems) {
        onSelected(selectedItems);
    }
}
