/*
 * Lists formulations by name in a RecyclerView, each row with a delete button. Taps are only
 * routed: a tap on the row background goes to the listener's onItemClick and a tap on the delete
 * button to onDeleteClick, each with the bound item and its position. Nothing happens without a
 * listener. The list is held by reference, so the change methods edit the caller's list and then
 * redraw every row.
 */
package com.sydalio.nhbbs.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.beans.Formulations;

import java.util.ArrayList;
import java.util.List;

public class FormulationsAdapter extends RecyclerView.Adapter<FormulationsAdapter.ContentHolder> {
    private List<Formulations.FormulationBean> formulations;
    private Context context;
    /**
     * Package-visible and may be null; set through setFormulationListener.
     */
    OnFormulationActionListener listener;

    public FormulationsAdapter(Context context, List<Formulations.FormulationBean> formulations) {
        this.formulations = formulations;
        this.context = context;
    }

    public interface OnFormulationActionListener {
        void onItemClick(Formulations.FormulationBean formulationBean, int position);

        void onDeleteClick(Formulations.FormulationBean formulationBean, int position);
    }

    @Override
    public ContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_formulation, parent, false));
    }

    @Override
    public void onBindViewHolder(ContentHolder holder, final int position) {
        final Formulations.FormulationBean formulation = formulations.get(position);
        // Concatenating with "" gives a String even for a null name, which is shown as "null".
        holder.tvName.setText(formulation.getName() + "");
        // Listeners are set again on every bind, replacing those left by the item previously shown
        // in this recycled row, so each click reports the current item.
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    // The adapter does not remove anything here; the list changes only if the
                    // listener calls a method such as removeFormulation.
                    listener.onDeleteClick(formulation, position);
                }
            }
        });

        holder.llBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onItemClick(formulation, position);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return formulations.size();
    }

    /**
     * A null list or a position at or past the end is ignored, e.g. position 3 on a list of 3
     * items does nothing.
     */
    public void removeFormulation(int position) {
        if (formulations == null) {
            return;
        }
        if (formulations.size() <= position) {
            return;
        }
        formulations.remove(position);
        notifyDataSetChanged();
    }

    public void clearFormulations() {
        // Expects a list to be held, unlike the add methods, which create one when none is held.
        formulations.clear();
        notifyDataSetChanged();
    }

    public void addFormulation(Formulations.FormulationBean formulation) {
        if (null == formulations) {
            formulations = new ArrayList<>();
        }
        formulations.add(formulation);
        notifyDataSetChanged();
    }

    /**
     * Appends every element of the given list to the held one, so the held list must not be null.
     */
    public void addAllFormulations(List<Formulations.FormulationBean> formulations) {
        this.formulations.addAll(formulations);
        notifyDataSetChanged();
    }

    public void addFormulationItem(Formulations.FormulationBean item) {
        if (null == formulations) {
            formulations = new ArrayList<Formulations.FormulationBean>();
        }
        formulations.add(item);
        notifyDataSetChanged();
    }

    /**
     * Replace the whole list with the given formulations; null gives an empty list.
     */
    public void replaceFormulations(List<Formulations.FormulationBean> formulations) {
        // Holding an empty list instead of null keeps getItemCount and the add methods working
        // after a null replacement.
        if (formulations == null) {
            this.formulations = new ArrayList<Formulations.FormulationBean>();
        } else {
            this.formulations = formulations;
        }

        notifyDataSetChanged();
    }

    /**
     * Replace the formulation at position pos with data.
     */
    public void setFormulationAt(int pos, Formulations.FormulationBean data) {
        // Removes and then inserts at pos, which keeps the size; pos must already be a valid
        // index.
        if (formulations != null) {
            this.formulations.remove(pos);
            this.formulations.add(pos, data);
            notifyDataSetChanged();
        }
    }

    public void setFormulationListener(OnFormulationActionListener listener) {
        this.listener = listener;
    }

    public static class ContentHolder extends RecyclerView.ViewHolder {
        /**
         * Filled by ButterKnife.bind in the constructor from the matching id in item_formulation.
         */
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.btn_delete)
        Button btnDelete;
        @BindView(R.id.ll_bg)
        LinearLayout llBg;

        public ContentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
