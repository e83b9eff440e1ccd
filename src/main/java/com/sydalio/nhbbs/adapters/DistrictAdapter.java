/*
 * Shows district names in a RecyclerView and marks one of them. Each row's text comes from the
 * districts list, and its check icon is visible only at selectedPosition. A row click reports the
 * name and index to the registered listener, moves selectedPosition to that row and rebinds every
 * row, so the mark follows the tap. Callers can also set the selection directly, or replace the
 * list, which resets the selection to the first row.
 */
package com.sydalio.nhbbs.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydalio.nhbbs.R;

import java.util.ArrayList;
import java.util.List;

public class DistrictAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<String> districts;
    /**
     * -1 means no row is marked. Any other value marks the row at that index, and an index past
     * the end of the list marks nothing.
     */
    private int selectedPosition = -1;
    private Context context;
    private OnDistrictClickListener clickListener;


    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the adapter can be built before its data is available.
        return districts == null ? 0 : districts.size();
    }


    public DistrictAdapter(Context context, List<String> districts) {
        this.districts = districts;
        this.context = context;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final TextView textView = holder.itemView.findViewById(R.id.tv_content);
        final ImageView ivSelect = holder.itemView.findViewById(R.id.iv_select);
        if (selectedPosition != -1) {
            if (selectedPosition == position) {
                ivSelect.setVisibility(View.VISIBLE);
            } else {
                ivSelect.setVisibility(View.GONE);
            }
        } else {
            ivSelect.setVisibility(View.GONE);
        }

        textView.setText(districts.get(position));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection moves only when a listener is registered; without one, a tap
                // changes nothing.
                if (clickListener != null) {
                    clickListener.onDistrictClick(districts.get(position), position);
                    selectedPosition = position;
                    // A full refresh is needed because the row that was marked before must also
                    // hide its icon.
                    notifyDataSetChanged();
                }
            }
        });
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_distrcut, parent, false);

        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // row, and onBindViewHolder looks up the row's views with findViewById instead of holder
        // fields.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void setDistricts(List<String> districts) {
        if (districts == null) {
            this.districts = new ArrayList<>();
        } else {
            this.districts = districts;
        }
        // Replacing the list always marks the first row, even when the new list is empty.
        this.selectedPosition=0;
        notifyDataSetChanged();
    }

    public DistrictAdapter(Context context, List<String> districts, int selectPosition) {
        this.selectedPosition = selectPosition;
        this.districts = districts;
        this.context = context;
    }


    public void setOnDistrictClickListener(OnDistrictClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnDistrictClickListener {
        void onDistrictClick(String district, int position);
    }
}
