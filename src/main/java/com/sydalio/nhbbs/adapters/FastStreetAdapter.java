/*
 * Lists the streets of a district using the item_fast_distrcut row layout, with a check mark on
 * the street tapped last. A tap reports the street and its position to the registered listener,
 * remembers that position and redraws every row so only that row shows the mark. A null street
 * list counts as empty.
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
import com.sydalio.nhbbs.beans.City;

import java.util.List;

public class FastStreetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    private List<City.District.Street> streets;
    private Context context;
    private FastStreetSelectListener streetSelectListener;
    /**
     * -1 means no street is selected yet; any other value is the index of the row that shows the
     * mark.
     */
    private int  selectedPosition = -1;

    public interface FastStreetSelectListener{
        void onStreetSelected(City.District.Street street, int position);
    }

    public FastStreetAdapter(Context context, List<City.District.Street> streets) {
        this.streets = streets;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if(streets==null){
            return 0;
        }else {
            return streets.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView tvContent = holder.itemView.findViewById(R.id.tv_content);
        ImageView ivSelect = holder.itemView.findViewById(R.id.iv_select);
        // The mark is hidden both when nothing is selected and on every row other than the
        // selected one.
        if (selectedPosition!=-1) {
            if(selectedPosition==position){
                ivSelect.setVisibility(View.VISIBLE);
            }else {
                ivSelect.setVisibility(View.GONE);
            }
        }else {
            ivSelect.setVisibility(View.GONE);
        }
        tvContent.setText(streets.get(position).getStreetName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (streetSelectListener != null) {
                    streetSelectListener.onStreetSelected(streets.get(position), position);
                   // The selection is recorded only when a listener is set, so with no listener a
                   // tap neither reports anything nor moves the mark. Redrawing all rows clears
                   // the mark from the previously selected row.
                   selectedPosition = position;
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View child = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fast_distrcut, parent, false);
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(child) {};
        return holder;
    }


    public void setOnStreetSelectListener(FastStreetSelectListener streetSelectListener) {
        this.streetSelectListener = streetSelectListener;
    }

}
