/*
 * Lists equipment category names and passes a tapped row's category and position to a registered
 * listener. The holder type is an inner class, so each holder needs an adapter instance;
 * onCreateViewHolder builds them as AdapterHolder, which supplies this adapter. The adapter keeps
 * no row state beyond the list and the listener.
 */
package com.sydalio.nhbbs.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.beans.EquipmentType;

import java.util.List;

public class EquipmentType2Adapter extends RecyclerView.Adapter<EquipmentType2Adapter.mHolder> {

    private List<EquipmentType.CategoriesBean.CategoryListBean> categories;
    private Context context;

    private OnCategoryClickListener listener;
    private int selectedPosition = -1;

    public EquipmentType2Adapter(Context context,
                                 List<EquipmentType.CategoriesBean.CategoryListBean> categories) {
        this.categories = categories;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the view can be attached before data arrives.
        return categories == null ? 0 : categories.size();
    }

    @Override
    public void onBindViewHolder(mHolder holder, final int position) {
       final EquipmentType.CategoriesBean.CategoryListBean category =
               categories.get(position);
        // Concatenating with the empty string turns the name into text, and a null name shows as
        // "null".
        holder.tvType.setText("" + category.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until setListener supplies a listener.
                if (listener!=null) listener.onCategoryClicked(category, position);
            }
        });
    }

    @Override
    public mHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_equipment_type_2,
                parent, false);
        // The inner holder class needs an enclosing adapter, which AdapterHolder gets from this.
        return new AdapterHolder(this, view);
    }

    public class mHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_type)
        TextView tvType;

        public mHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setListener(OnCategoryClickListener listener) {
        this.listener = listener;
    }

    public interface OnCategoryClickListener{
        void onCategoryClicked(EquipmentType.CategoriesBean.CategoryListBean category,
                               int position);
    }
}
