/*
 * Lists helper groups as rows showing a name, a phone number, an avatar loaded over the network
 * and a repair marker, and reports row taps through GroupSelectListener. setGroups replaces the
 * list, addGroup and addGroups grow it, updateGroup edits one entry in place and clear empties it,
 * each followed by a redraw request. Each row's click listener captures the bean and position
 * current when the row was bound.
 */
package com.sydalio.nhbbs.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.beans.MyHelpers;
import com.sydalio.nhbbs.utils.CircleBorderTransformation;
import com.sydalio.nhbbs.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseHelperAdapter extends RecyclerView.Adapter<ChooseHelperAdapter.ContentHolder> {


    /**
     * getItemCount, clear, addGroups and updateGroup use this without a null check, so the
     * constructor needs a non-null list.
     */
    private List<MyHelpers.GroupsBean> groups;
    private Context context;
    GroupSelectListener itemClickListener;

    public static class ContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_repair)
        LinearLayout llRepair;
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.rl_head)
        RelativeLayout rlHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        public ContentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public ChooseHelperAdapter(Context context, List<MyHelpers.GroupsBean> groups) {
        LogUtil.log("ChooseHelperAdapter");
        this.groups = groups;
        this.context = context;
    }


    public void clear(){
        this.groups.clear();
        notifyDataSetChanged();
    }
    /**
     * Copies four fields into the existing bean instead of replacing it, so a listener that
     * captured that bean sees the new values. Only this row is redrawn, and the position must be
     * within the list.
     */
    public void updateGroup(int position, MyHelpers.GroupsBean info) {

        groups.get(position).setPhone(info.getPhone());
        groups.get(position).setPassword(info.getPassword());
        groups.get(position).setName(info.getName());
        groups.get(position).setIdCardNo(info.getIdCardNo());
        notifyItemChanged(position);
    }
    public void addGroup(MyHelpers.GroupsBean group) {
        if (groups == null) {
            groups = new ArrayList<>();
        }
        groups.add(group);
        notifyDataSetChanged();
    }
    public void addGroups(List<MyHelpers.GroupsBean> group) {

        this.groups.addAll(group);
        notifyDataSetChanged();
    }

    @Override
    public ContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContentHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_choose_helper, parent, false));
    }



    @Override
    public void onBindViewHolder(ContentHolder holder, final int position) {
        final  MyHelpers.GroupsBean group = groups.get(position);
        holder.tvName.setText(group.getName());
        holder.tvPhone.setText(group.getPhone());
        // Glide receives the application context, so the load is not tied to the activity's
        // lifecycle. The image path is appended to a fixed base address, and the placeholder shows
        // until the image is ready.
        Glide.with(context.getApplicationContext())
                .load("https://www.service.example/api/" + group.getHeadImg())
                .transform(new CircleBorderTransformation(context))
                .placeholder(R.drawable.sculpture_default_small_r)
                .into(holder.ivHead);


        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are dropped when no listener is set; otherwise the listener gets the bound
                // bean and the position from bind time.
                if (itemClickListener != null) {
                    int pos = position;
                    if (pos >= 0){
                        itemClickListener.onItemClick(group, pos);
                    }
                 }
            }
        });
        // The marker shows only for groups flagged as repaired. Both branches set visibility so
        // that a recycled row does not keep an old state.
        if (group.isIsEquipmentRepaired()){
            holder.llRepair.setVisibility(View.VISIBLE);
        }else {
            holder.llRepair.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }
    /**
     * null becomes an empty list so that getItemCount never fails; a non-null list is kept by
     * reference.
     */
    public void setGroups(List<MyHelpers.GroupsBean> groups) {

        if(groups == null){
            this.groups = new ArrayList<>();
        }else {
            this.groups = groups;
        }
        notifyDataSetChanged();
    }
    public void setItemClickListener(GroupSelectListener listener){
        this.itemClickListener = listener;
    }

    public interface GroupSelectListener {
        void onItemClick(MyHelpers.GroupsBean group, int position);
    }
}
