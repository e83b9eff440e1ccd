/*
 * Shows a checklist of labels. Each row shows a label's text and a checkbox image taken from that
 * bean's click flag, and tapping a row flips the flag and rebinds that row. The selection is
 * stored in the LabelsBean objects themselves, and getSelectedLabels reads it back by joining the
 * selected labels in list order. setLabels swaps in another list. clearLabels and addLabels change
 * the held list in place, and that list is the caller's own if it was passed in directly.
 */
package com.sydalio.nhbbs.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.beans.LabelsBean;

import java.util.ArrayList;
import java.util.List;

public class LabelsAdapter extends RecyclerView.Adapter<LabelsAdapter.MsgHolder> {
    private Context context;

    private List<LabelsBean> labels;

    public LabelsAdapter(Context context, List<LabelsBean> labels) {
        this.labels = labels;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null, because this calls size on it
        // directly. setLabels maps null to an empty list.
        return labels.size();
    }

    /**
     * Joins the selected labels with commas and no spaces, in list order; for example, with labels
     * A, B and C where A and C are selected, it returns "A,C". It returns null, not an empty
     * string, when none is selected.
     */
    public String getSelectedLabels() {
        String string = null;
        for (int i = 0; i < labels.size(); i++) {
            if (labels.get(i).isClick()) {
                if(string==null){
                    string = labels.get(i).getLabel();
                }else {
                    string += ","+labels.get(i).getLabel();
                }
            }
        }
        return string;
    }

    @Override
    public void onBindViewHolder(MsgHolder holder, final int position) {
        // Both branches set the image because holders are reused and would otherwise keep the
        // previous label's checkbox.
        if (labels.get(position).isClick()) {
            holder.ivTvLabel.setImageResource(R.drawable.ic_checkbox1_selected);
        } else {
            holder.ivTvLabel.setImageResource(R.drawable.ic_checkbox1_unselected);
        }
        // Appending to "" turns a null label into the text "null".
        holder.tvLabel.setText("" + labels.get(position).getLabel());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the bean at the bind-time position. Only that row is rebound, so the
                // other rows keep their checkbox images.
                if (labels.get(position).isClick()) {
                    labels.get(position).setClick(false);
                } else {
                    labels.get(position).setClick(true);
                }
                LabelsAdapter.this.notifyItemChanged(position);
            }
        });
    }

    @Override
    public MsgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MsgHolder holder = new MsgHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_label, parent, false));
        return holder;
    }

    public void setLabels(List<LabelsBean> labels) {
        if (labels == null) {
            this.labels = new ArrayList<>();
        } else {
            this.labels = labels;
        }
        this.notifyDataSetChanged();
    }
    public void clearLabels(){
        // Empties the held list itself, so a list passed to the constructor or to setLabels is
        // cleared for the caller too.
        this.labels.clear();
        this.notifyDataSetChanged();
    }

    public void addLabels(List<LabelsBean> labels){
        // Appends to the held list in place and redraws every row.
        this.labels.addAll(labels);
        this.notifyDataSetChanged();
    }

    public class MsgHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_label)
        TextView tvLabel;
        @BindView(R.id.iv_tv_label)
        ImageView ivTvLabel;

        public MsgHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
