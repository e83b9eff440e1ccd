/*
 * A RecyclerView scroll listener that keeps a context and an owner object and passes both scroll
 * callbacks straight to the base class, so attaching it adds no scroll behaviour of its own.
 */
package com.sydalio.nhbbs.adapters.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

public class AdapterScrollListener extends RecyclerView.OnScrollListener {
    private Object owner;
    Context context;

    public AdapterScrollListener(Context context, Object owner) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
