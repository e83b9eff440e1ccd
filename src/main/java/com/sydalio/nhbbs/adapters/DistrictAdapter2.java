/*
 * Lists a city's districts as tappable rows with a check mark on at most one of them.
 * selectedPosition is the only selection state, with -1 meaning none. Binding shows iv_select only
 * on the row whose index equals it. A tap reports the district to the DistrictSelectListener,
 * moves the selection to that row and redraws every row so the old mark goes away.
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

import java.util.ArrayList;
import java.util.List;

public class DistrictAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<City.District> districts;
    private Context context;
    /**
     * -1 marks no row, and so does any index outside the list.
     */
    private int selectedPosition = -1;
    private DistrictSelectListener listener;

    public interface DistrictSelectListener {
        void onDistrictSelected(City.District district, int position);
    }

    public DistrictAdapter2(Context context, List<City.District> districts) {
        this.districts = districts;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The constructors store the given list as is, so a null list shows zero rows.
        if (districts == null) return 0;
        return districts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TextView tvCity = holder.itemView.findViewById(R.id.tv_content);
        final ImageView ivSelect = holder.itemView.findViewById(R.id.iv_select);
        // With selectedPosition 2, only row 2 shows the mark. Every other bound row hides it,
        // which also clears marks left on recycled views.
        if (selectedPosition != -1) {
            if (selectedPosition == position) {
                ivSelect.setVisibility(View.VISIBLE);
            } else {
                ivSelect.setVisibility(View.GONE);
            }
        } else {
            ivSelect.setVisibility(View.GONE);
        }
        tvCity.setText(districts.get(position).getDistrictName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, a tap does nothing, not even moving the check mark.
                if (listener != null) {
                    listener.onDistrictSelected(districts.get(position), position);
                    selectedPosition = position;
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fast_distrcut, parent, false);
        return new RecyclerView.ViewHolder(mView) {
        };
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void setDistricts(List<City.District> districts) {
        // A null list becomes an empty one so later get calls have a list to read.
        this.districts = districts == null ? new ArrayList<City.District>() : districts;
        notifyDataSetChanged();
    }

    public DistrictAdapter2(Context context, List<City.District> districts, int selectedPosition) {
        this.selectedPosition = selectedPosition;
        this.districts = districts;
        this.context = context;
    }

    /**
     * @param selectedPosition 当前选中项
     */
    public void setDistrictsAndSelection(List<City.District> districts, int selectedPosition) {
        this.districts = districts == null ? new ArrayList<City.District>() : districts;
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void setDistrictSelectListener(DistrictSelectListener l) {
        this.listener = l;
    }
}
