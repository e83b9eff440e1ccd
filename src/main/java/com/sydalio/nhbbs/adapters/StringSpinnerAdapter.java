/*
 * Supplies a list of strings to an adapter view such as a spinner. Each row is a TextView inflated
 * from item_spinner and reused through a ViewHolder kept in the view's tag. setItems swaps the
 * list and refreshes the view, and getCount treats a null list as empty.
 */
package com.sydalio.nhbbs.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sydalio.nhbbs.R;

import java.util.ArrayList;
import java.util.List;

public class StringSpinnerAdapter extends BaseAdapter {
    Context context;
    List<String> items = new ArrayList<>();

    public StringSpinnerAdapter(Context context) {

        this.context = context;
    }

    /**
     * The caller's list is kept by reference. Later edits to it show only after
     * notifyDataSetChanged.
     */
    public void setItems(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public StringSpinnerAdapter(Context context, List<String> items) {

        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_spinner, null);
            // The cast requires the root view of item_spinner to be a TextView.
            holder.textView = (TextView) convertView;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.textView.setText(items.get(position));
        return convertView;
    }

    private static class ViewHolder {
        TextView textView;
    }
}
