package com.sydalio.nhbbs.views.tagflow.adapter;

import android.content.Context;

import com.sydalio.nhbbs.views.tagflow.TagFlowAdapter;

import java.util.List;

/**
 * The plain text tag adapter under its package name; it is TagFlowAdapter.TagAdapter.
 */
public class TagAdapter<T> extends TagFlowAdapter.TagAdapter<T> {

    public TagAdapter(Context context, List<T> data, List<T> selected) {
        super(context, data, selected);
    }
}
