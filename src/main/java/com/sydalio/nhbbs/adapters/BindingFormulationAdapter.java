/*
 * Shows formulations in a RecyclerView where one row at a time can be checked through its icon.
 * The list is kept by reference and changed in place by the add, remove and replace methods, and
 * each of those asks for a full rebind. selectedPosition, which is -1 for none, is shared by
 * binding, the click handler and getSelectedFormulation, and decides each row's check image.
 * Clicks are also passed to an optional listener.
 */
package com.sydalio.nhbbs.adapters;

import android.content.Context;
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
import com.sydalio.nhbbs.beans.Formulations;

import java.util.ArrayList;
import java.util.List;

public class BindingFormulationAdapter extends RecyclerView.Adapter<BindingFormulationAdapter.ContentHolder> {

    private List<Formulations.FormulationBean> formulations;


    private OnFormulationSelectedListener itemSelectListener;
    /**
     * Index of the checked row, or -1 when no row is checked. clear sets it back to -1.
     */
    private int selectedPosition = -1;
    private Context context;


    /**
     * The list is kept by reference, not copied. getItemCount, clear and addAll need it to be
     * non-null.
     */
    public BindingFormulationAdapter(Context context, List<Formulations.FormulationBean> formulations) {
        this.formulations = formulations;
        this.context = context;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getItemCount() {
        return formulations.size();
    }

    public void clear() {
        formulations.clear();
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Sets the index without notifying, so the caller must refresh the rows before the icon
     * changes.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public ContentHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ContentHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_binding_formulation, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ContentHolder holder, final int position) {
        final Formulations.FormulationBean equipment = formulations.get(position);

        // Joining with an empty string shows a null name as the text "null" instead of throwing.
        holder.tvName.setText("" + equipment.getName());
        // Both branches set the image, so a recycled holder never keeps the check state of the row
        // it showed before.
        if (selectedPosition == position) {
            holder.ivCheck.setImageResource(R.drawable.binding_formulation_sel);
        } else {
            holder.ivCheck.setImageResource(R.drawable.binding_formulation_nor);
        }
        holder.ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no earlier selection only this row needs rebinding. Otherwise the
                // previously checked row must lose its icon, so every row is rebound. Example:
                // with 2 selected, a click on 5 sets selectedPosition to 5, refreshes all rows,
                // and row 2 shows unchecked.
                if (selectedPosition == -1) {
                    selectedPosition = position;
                    notifyItemChanged(position);
                } else {
                    selectedPosition = position;
                    notifyDataSetChanged();
                }
                // The listener gets the bean and the position captured when this row was bound.
                if (itemSelectListener != null) {
                    itemSelectListener.onFormulationSelected(equipment, position);
                }
            }
        });

    }

    public static class ContentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.ll_bg)
        LinearLayout llBg;

        public ContentHolder(View itemView) {
            super(itemView);
            // Fills the three annotated fields from itemView through the matching view binding
            // class.
            ButterKnife.bind(this, itemView);
        }

    }

    public void removeItem(int position) {
        if (formulations == null) {
            return;
        }
        // Positions at or past the end are ignored rather than throwing.
        if (formulations.size() <= position) {
            return;
        }
        formulations.remove(position);
        notifyDataSetChanged();
    }

    public void addItem(Formulations.FormulationBean news) {
        if (formulations == null) {
            formulations = new ArrayList<>();
        }

        formulations.add(news);

        notifyDataSetChanged();
    }

    public Formulations.FormulationBean getSelectedFormulation() {
        // Returns the bean at the checked index, or null when no row is checked.
        if (selectedPosition == -1) {
            return null;
        } else {
            return formulations.get(selectedPosition);
        }

    }

    public void addAll(List<Formulations.FormulationBean> farmerBeans) {
        formulations.addAll(farmerBeans);
        notifyDataSetChanged();
    }

    /**
     * A null argument is replaced with an empty list, so later add and clear calls have a list to
     * work on.
     */
    public void setFormulations(List<Formulations.FormulationBean> formulations) {
        if (formulations == null) {
            this.formulations = new ArrayList<>();
        } else {
            this.formulations = formulations;
        }
        notifyDataSetChanged();
    }

    public void appendItem(Formulations.FormulationBean news) {

        if (formulations == null) {
            formulations = new ArrayList<>();
        }

        formulations.add(news);

        notifyDataSetChanged();
    }

    /**
     * Removing and then inserting at the same index keeps the size and order. A null list makes
     * this do nothing.
     */
    public void replaceItem(int position, Formulations.FormulationBean news) {
        if (formulations != null) {
            formulations.remove(position);
            formulations.add(position, news);
            notifyDataSetChanged();
        }

    }

    public void setOnFarmerSelectedListener(OnFormulationSelectedListener listener) {
        this.itemSelectListener = listener;
    }

    public interface OnFormulationSelectedListener {
        void onFormulationSelected(Formulations.FormulationBean item, int position);
    }
}
