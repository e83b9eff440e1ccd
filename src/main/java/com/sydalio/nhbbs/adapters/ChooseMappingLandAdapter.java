/*
 * Shows plots in a RecyclerView as numbered rows with an area label and a checkbox, where tapping
 * a row flips that plot's own select flag, so any number of plots can be checked at once. The
 * selection is kept in the Plot objects rather than in the adapter, so it stays with each plot
 * through list edits and rebinding, and hasSelection only scans those flags. Every mutator changes
 * the backing list first and then refreshes the whole view.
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

public class ChooseMappingLandAdapter extends RecyclerView.Adapter<ChooseMappingLandAdapter.ContentHolder> {

    /**
     * Backing list, held by reference; the constructor and setPlots store the caller's list
     * without copying it.
     */
    private List<Plot> plots;
    private Context context;

    OnPlotSelectListener listener;

    public ChooseMappingLandAdapter(Context context, List<Plot> plots) {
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
     * Stops at the first flagged plot; a null or empty list gives false.
     */
    public boolean hasSelection(){
        if (plots == null) return false;
        boolean ret = false;
        for (int i=0;i<plots.size();i++){
            if (plots.get(i).isSelect()) {
                ret = true;
                break;
            }
        }
        return ret;
    }

    @Override
    public void onBindViewHolder(final ContentHolder holder, final int position) {
        final Plot plot = plots.get(position);

        // For position 2 the label reads "#3", two spaces, the plot's area text and the mu unit,
        // so numbering is one-based.
        holder.tvName.setText("#" + (position + 1) + "  " + plot.getAreaString()+ "亩");


        if (plot.isSelect()) {
            holder.ivSelect.setImageResource(R.drawable.ic_checkbox1_selected);
        } else {
            holder.ivSelect.setImageResource(R.drawable.ic_checkbox1_unselected);
        }

        holder.llBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped on the plot itself, so other rows are untouched and several
                // can stay checked.
                if (plot.isSelect()) {
                    plot.setSelect(false);
                } else {
                    plot.setSelect(true);
                }
                // Only this row is rebound, which redraws its icon from the new flag; the position
                // was captured when the row was bound.
                notifyItemChanged(position);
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

    public void addPlot(Plot plot) {
        if (plots == null) {
            plots = new ArrayList<>();
        }
        plots.add(plot);
        notifyDataSetChanged();
    }

    public void removePlotAt(final int pos) {
        if (plots == null) return;
        // An index at or past the end is ignored rather than thrown.
        if (plots.size()<=pos) return;
        plots.remove(pos);
        // A full refresh rebinds every row, so the numbers in the labels and the positions
        // captured by click handlers shift along with the list.
        notifyDataSetChanged();
    }

    public void clearPlots(){
        plots.clear();
        notifyDataSetChanged();
    }

    public void addPlots(List<Plot> plots) {
        this.plots.addAll(plots);
        notifyDataSetChanged();
    }

    /**
     * A null argument leaves an empty list instead, so later calls that read the list keep
     * working.
     */
    public void setPlots(List<Plot> plots) {
        if (plots == null) {
            this.plots = new ArrayList<>();
        } else {
            this.plots = plots;
        }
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
     * Removing and re-adding at the same index keeps the list order; the index must exist, since
     * List.remove throws otherwise.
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
