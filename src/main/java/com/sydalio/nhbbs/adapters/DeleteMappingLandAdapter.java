/*
 * Lists delete-mapping entries as numbered rows that can each be checked for removal, with a red
 * checkbox marking a checked row. Each entry carries its own select flag, which a tap on its row
 * flips, so any number can be checked and hasSelection reports whether at least one is. The
 * mutators edit the backing list and then refresh the whole list, which also renumbers the rows.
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
import com.sydalio.nhbbs.beans.DeleteMappingLand;

import java.util.ArrayList;
import java.util.List;

public class DeleteMappingLandAdapter extends RecyclerView.Adapter<DeleteMappingLandAdapter.ContentHolder> {

    /**
     * Entries are kept by reference: the constructor and setBeans store the caller's list as it
     * is.
     */
    private List<DeleteMappingLand.DeleteBean> beans;
    private Context context;

    OnDeleteActionListener listener;

    public DeleteMappingLandAdapter(Context context, List<DeleteMappingLand.DeleteBean> beans) {
        this.beans = beans;
        this.context = context;
    }

    public List<DeleteMappingLand.DeleteBean> getBeans() {
        return beans;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * Returns true at the first checked entry; a null or empty list gives false.
     */
    public boolean hasSelection(){
        if (beans == null) return false;
        boolean ret = false;
        for (int i=0;i<beans.size();i++){
            if (beans.get(i).isSelect()) {
                ret = true;
                break;
            }
        }
        return ret;
    }

    @Override
    public void onBindViewHolder(final ContentHolder holder, final int position) {
        final DeleteMappingLand.DeleteBean bean = beans.get(position);

        // Labels are one-based, so position 0 shows "#1" followed by two spaces and the entry's
        // text.
        holder.tvName.setText("#" + (position + 1) + "  " + bean.getString());

        if (bean.isSelect()) {
            holder.ivSelect.setImageResource(R.drawable.ic_checkbox1_selected_red);
        } else {
            holder.ivSelect.setImageResource(R.drawable.ic_checkbox1_unselected);
        }

        holder.llBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this entry's flag changes, and only this row is rebound to redraw its icon.
                if (bean.isSelect()) {
                    bean.setSelect(false);
                } else {
                    bean.setSelect(true);
                }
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

    public void addBean(DeleteMappingLand.DeleteBean bean) {
        if (beans == null) {
            beans = new ArrayList<>();
        }
        beans.add(bean);
        notifyDataSetChanged();
    }

    public void removeBeanAt(final int pos) {
        if (beans == null) return;
        // Positions at or past the end are ignored instead of throwing.
        if (beans.size()<=pos) return;
        beans.remove(pos);
        // Rebinding every row renumbers the labels and gives each click handler its new position.
        notifyDataSetChanged();
    }

    public void clearBeans(){
        beans.clear();
        notifyDataSetChanged();
    }

    public void addBeans(List<DeleteMappingLand.DeleteBean> beans) {
        this.beans.addAll(beans);
        notifyDataSetChanged();
    }

    /**
     * null is replaced by a new empty list, so the size and scan methods still have a list to
     * read.
     */
    public void setBeans(List<DeleteMappingLand.DeleteBean> beans) {
        if (beans == null) {
            this.beans = new ArrayList<>();
        } else {
            this.beans = beans;
        }
        notifyDataSetChanged();
    }

    public void appendBean(DeleteMappingLand.DeleteBean bean){
        if (beans == null){
            beans = new ArrayList<>();
        }
        beans.add(bean);
        notifyDataSetChanged();
    }

    /**
     * The entry is swapped in at the same index, keeping the order; an index outside the list
     * makes List.remove throw.
     */
    public void replaceBean(int position, DeleteMappingLand.DeleteBean bean){
        if (beans != null){
            beans.remove(position);
            beans.add(position, bean);
            notifyDataSetChanged();
        }
    }

    public void setListener(OnDeleteActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks through which a screen can react when an entry at a position is selected or
     * deleted.
     */
    public interface OnDeleteActionListener{
        void onBeanSelected(DeleteMappingLand.DeleteBean bean, int position);
        void onBeanDeleted(DeleteMappingLand.DeleteBean bean, int position);
    }
}
