/*
 * Shows top-level equipment categories as accordion rows. Each row has a header with the category
 * name and an arrow, plus a nested list of subcategories that is visible only while the category's
 * click flag is set. Tapping a header clears the flag on the previously expanded category, sets it
 * on the tapped one and redraws every row, so one category is open after a tap. Taps inside a
 * nested list go to the registered OnItemSelectListener together with the parent category.
 */
package com.sydalio.nhbbs.adapters;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.beans.EquipmentType;

import java.util.List;

public class EquipmentTypeAdapter extends RecyclerView.Adapter<EquipmentTypeAdapter.mHolder> {
    private List<EquipmentType.CategoriesBean> categories;
    private Context context;
    /**
     * Index of the expanded category, or -1 until a flagged row has been bound. It is updated only
     * during binding, not in the click handler.
     */
    private int selectedPosition = -1;
    private OnItemSelectListener selectListener;

    public EquipmentTypeAdapter(Context context, List<EquipmentType.CategoriesBean> categories) {
        this.categories = categories;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return categories == null ? 0 : categories.size();
    }

    @Override
    public void onBindViewHolder(mHolder holder, final int position) {
        final EquipmentType.CategoriesBean category = categories.get(position);
        if (category.isClick()) {
            holder.ivSlide.setImageResource(R.drawable.icon_slideup);
            // Recording the position here lets the next header tap clear this category's flag.
            selectedPosition = position;
            holder.rvType.setVisibility(View.VISIBLE);
        } else {
            holder.ivSlide.setImageResource(R.drawable.icon_slidedown);
            holder.rvType.setVisibility(View.GONE);
        }

        // Each bind builds a fresh layout manager and child adapter, so a recycled row never shows
        // a previous category's subcategories.
        holder.rvType.setLayoutManager(new LinearLayoutManager(context));
        EquipmentType2Adapter adapter = new EquipmentType2Adapter(context, category.getCategoryList());
        adapter.setListener(new EquipmentType2Adapter.OnCategoryClickListener() {
            @Override
            public void onCategoryClicked(EquipmentType.CategoriesBean.CategoryListBean clicked, int position) {
                if (selectListener != null) {
                    selectListener.onItemSelected(category, clicked, position);
                }
            }
        });
        holder.rvType.setAdapter(adapter);
        // Concatenation makes a null name show as the text null.
        holder.tvEquipmentBigType.setText("" + category.getName());
        holder.llEquipmentBigType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the header that is already open clears and then resets the same flag, so
                // it stays open. Example: category 1 is open and category 3 is tapped, so flag 1
                // becomes false, flag 3 becomes true, and a full redraw then records 3 as
                // selectedPosition.
                if (selectedPosition != -1) {
                    EquipmentType.CategoriesBean type = categories.get(selectedPosition);
                    type.setClick(false);
                }
                EquipmentType.CategoriesBean type = categories.get(position);
                type.setClick(true);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public mHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_equipment_type, parent, false);
        return new BoundTypeHolder(this, view);
    }

    public void setSelectListener(OnItemSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public class mHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_equipment_big_type)
        TextView tvEquipmentBigType;
        @BindView(R.id.iv_slide)
        ImageView ivSlide;
        @BindView(R.id.rv_type)
        RecyclerView rvType;
        @BindView(R.id.ll_equipment_big_type)
        LinearLayout llEquipmentBigType;

        public mHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemSelectListener {
        void onItemSelected(EquipmentType.CategoriesBean parent, EquipmentType.CategoriesBean.CategoryListBean clicked, int position);
    }
}
