package com.sydalio.nhbbs.adapters.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain RecyclerView adapter: one row layout, rows filled by {@link #convert}.
 *
 * @param <T> Type of the items in the list
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context context;
    protected int layoutId;
    protected List<T> data;

    /**
     * The list is kept by reference; null reads as empty.
     */
    public CommonAdapter(Context context, int layoutId, List<T> data) {
        this.context = context;
        this.layoutId = layoutId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public abstract void convert(ViewHolder holder, T item, int position);

    public List<T> getData() {
        return data;
    }

    public Context getContext() {
        return context;
    }

    /** A null list is ignored; a new list is adopted by reference. */
    public void setData(List<T> newData) {
        if (newData == null) return;
        data = newData;
        notifyDataSetChanged();
    }
}
