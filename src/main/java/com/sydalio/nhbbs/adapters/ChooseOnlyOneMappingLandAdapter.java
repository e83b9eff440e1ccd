/*
 * Shows plots as numbered, checkable rows but lets at most one be chosen. selectedPosition holds
 * the index of the chosen plot, or -1 for none, and is set both by taps and by onBindViewHolder
 * when it binds a plot whose flag is already on. Each tap clears or moves the choice, updating
 * both the plot flags and the index, and getSelectedPlot reads the plot back through that index.
 * The list mutators keep the index in step with the rows.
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
import com.sydalio.nhbbs.beans.Plot;

import java.util.ArrayList;
import java.util.List;

public class ChooseOnlyOneMappingLandAdapter extends RecyclerView.Adapter<ChooseOnlyOneMappingLandAdapter.ContentHolder> {

    private List<Plot> plots;
    private Context context;
    /**
     * Index into plots of the one chosen plot; -1 means nothing is chosen.
     */
    private int selectedPosition = -1;

    OnPlotSelectListener listener;

    public ChooseOnlyOneMappingLandAdapter(Context context, List<Plot> plots) {
        this.plots = plots;
        this.context = context;
    }

    public List<Plot> getPlots() {
        return plots;
    }

    @Override
    public int getItemCount() {
        return plots.size();
    }

    /**
     * Returns null when nothing is chosen, otherwise the plot at the recorded index.
     */
    public Plot getSelectedPlot(){
        if (selectedPosition == -1) return null;
        return plots.get(selectedPosition);
    }

    @Override
    public void onBindViewHolder(final ContentHolder holder, final int position) {
        final Plot plot = plots.get(position);

        holder.tvName.setText("#" + (position + 1) + "  " + plot.getAreaString()+ "亩");

        if (plot.isSelect()) {
            // A plot that arrives already flagged becomes the choice once its row is shown; if
            // several are flagged, the last one bound is recorded.
            selectedPosition = position;
            holder.ivSelect.setImageResource(R.drawable.ic_checkbox1_selected);
        } else {
            holder.ivSelect.setImageResource(R.drawable.ic_checkbox1_unselected);
        }

        holder.llBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no choice recorded, the tap toggles only this plot and records or clears
                // its index.
                if (selectedPosition == -1){
                    if (plot.isSelect()) {
                        plot.setSelect(false);
                        selectedPosition = -1;
                    } else {
                        plot.setSelect(true);
                        selectedPosition = position;
                    }
                    notifyItemChanged(position);
                }else {
                    // Tapping the chosen row again clears the choice.
                    if (selectedPosition == position){
                        plot.setSelect(false);
                        selectedPosition = -1;
                        notifyItemChanged(position);
                    }else {
                        // Otherwise the choice moves: for a choice at 2 and a tap on 5, plot 2 is
                        // unflagged, plot 5 flagged, the index becomes 5, and a full refresh
                        // redraws both rows.
                        plots.get(selectedPosition).setSelect(false);
                        plot.setSelect(true);
                        selectedPosition = position;
                        notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public ContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_delete_mapping_land, parent, false);
        ContentHolder holder = new ContentHolder(view);
        return holder;
    }

    public static class ContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_bg)
        LinearLayout llBg;

        public ContentHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void removePlotAt(final int pos) {
        if (plots == null) return;
        if (plots.size()<=pos) return;
        plots.remove(pos);
        // The selection follows its plot: cleared with it, or moved up when a row before it goes.
        if (selectedPosition == pos) {
            selectedPosition = -1;
        } else if (selectedPosition > pos) {
            selectedPosition--;
        }
        notifyDataSetChanged();
    }

    /**
     * Appending at the end shifts no existing index, so the recorded choice stays valid.
     */
    public void addPlot(Plot plot) {
        if (plots == null) {
            plots = new ArrayList<>();
        }
        plots.add(plot);
        notifyDataSetChanged();
    }

    public void clearPlots(){
        plots.clear();
        // No rows remain, so no index can stay recorded.
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    public void addPlots(List<Plot> plots) {
        this.plots.addAll(plots);
        notifyDataSetChanged();
    }

    public void setPlots(List<Plot> plots) {
        if (plots == null) {
            this.plots = new ArrayList<>();
        } else {
            this.plots = plots;
        }
        // A flagged plot in the new list becomes the selection again when its row is bound.
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    public void appendPlot(Plot plot){
        if (plots == null){
            plots = new ArrayList<>();
        }
        plots.add(plot);
        notifyDataSetChanged();
    }

    /**
     * The recorded index is left as it is; the icon of the new row follows the replacement plot's
     * own flag.
     */
    public void replacePlot(int position, Plot plot){
        if (plots != null){
            plots.remove(position);
            plots.add(position, plot);
            notifyDataSetChanged();
        }
    }

    public void setListener(OnPlotSelectListener listener) {
        this.listener = listener;
    }

    public interface OnPlotSelectListener{
        void onItemSelected(Plot plot, int position);
    }
}
