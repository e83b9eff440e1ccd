/*
 * Shows a list of districts, each with a name and a check mark that appears only on the row at
 * selectedPosition. Tapping a row reports the district to the registered listener, then moves the
 * selection to that row and rebinds every row so the old mark clears and the new one shows.
 * Callers can also set the selection alone or replace the list and the selection together; a null
 * list passed to a setter becomes an empty one.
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

public class DistrictAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    private List<City.District> districts;

    /**
     * -1 means no row is selected, so no check mark is shown.
     */
    private int selectedPosition = -1;

    // 构造函数
    public DistrictAdapter3(Context context, List<City.District> districts) {
        this.districts = districts;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 创建item的View
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_distrcut, parent, false);
        // 创建ViewHolder
        return new RecyclerView.ViewHolder(itemView) {};
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // setText
        TextView text = (TextView) holder.itemView.findViewById(R.id.tv_content);
        // 设置选中框
        ImageView mIvSelect = (ImageView) holder.itemView.findViewById(R.id.iv_select);
        final int finalPosition = position;
        // With selectedPosition 2, only the row at position 2 shows its mark; with -1 every row
        // hides it.
        boolean medium = selectedPosition != -1;
        if(medium){
            if (selectedPosition == position) {
                mIvSelect.setVisibility(View.VISIBLE);
            } else {
                mIvSelect.setVisibility(View.GONE);
            }

        }else {
            mIvSelect.setVisibility(View.GONE);
        }
        text.setText(districts.get(position).getDistrictName());
        // 设置监听
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The selection only moves when a listener is registered; without one, taps change
                // nothing.
                if (listener != null) {
                    // Uses the position captured at bind time, so it names the row as it was when
                    // last bound.
                    listener.onDistrictSelected(districts.get(position),position);
                    // Redraw the old selection and the new
                    selectedPosition = finalPosition;
                    notifyDataSetChanged();
                }
            }
        });
    }

   @Override
    public int getItemCount() {
        // A null list, which the constructors accept, counts as zero rows.
        return districts == null ? 0 : districts.size();
    }


    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setDistricts(List<City.District> newDistricts) {
        // Null becomes an empty list so counting and binding never see null here; the current
        // selectedPosition is kept as it is.
        this.districts = (newDistricts != null) ? newDistricts : new ArrayList<>();
        notifyDataSetChanged();
    }
    // 构造函数：指定初始选中项
    public DistrictAdapter3(Context context, List<City.District> districts, int initialSelected) {
        // initialSelected is not checked against the list size; a value that matches no position
        // simply shows no mark.
        this.selectedPosition = initialSelected;
        this.districts = districts;
        this.context = context;
    }

    // 安全更新数据并设置选中项
    public void setDistrictsAndSelection(List<City.District> newDistricts, int initialSelected) {
        this.districts = (newDistricts != null) ? newDistricts : new ArrayList<>();
        this.selectedPosition = initialSelected;
        notifyDataSetChanged();
    }

    public void setOnDistrictSelectedListener(OnDistrictSelectedListener listener) {
        this.listener = listener;
    }

    private OnDistrictSelectedListener listener;

    public interface OnDistrictSelectedListener {
        void onDistrictSelected(City.District district, int position);
    }
}
