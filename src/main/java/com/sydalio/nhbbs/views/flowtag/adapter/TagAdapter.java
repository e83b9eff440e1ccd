/*
 * Adapts the tagflow text adapter to the flowtag names: the constructor passes everything to the
 * parent, and setSelectedListener registers a flowtag listener, whose onItemSelected forwards each
 * selection to onSelected.
 */
package com.sydalio.nhbbs.views.flowtag.adapter;

import android.content.Context;

import com.sydalio.nhbbs.views.flowtag.listener.OnItemSelectedListener;
import com.sydalio.nhbbs.views.tagflow.TagFlowAdapter;

import java.util.List;

/**
 * TagFlowAdapter.TagAdapter with the listener setter under the name setSelectedListener.
 */
public class TagAdapter<T> extends TagFlowAdapter.TagAdapter<T> {

    public TagAdapter(Context context, List<T> data, List<T> selected) {
        super(context, data, selected);
    }

    public void setSelectedListener(OnItemSelectedListener<T> listener) {
        setOnItemSelectedListener(listener);
    }
}
