/*
 * Feeds a RecyclerView of GroupsBean items. Each row shows name, phone, an avatar loaded from a
 * remote path, a repair badge, order counts and four area or day figures, and a tap goes to an
 * optional ItemClickListener. setGroups replaces the list, addGroup and addGroups extend it,
 * clearGroups empties it in place, and updateGroup edits one item and redraws only that row.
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

import java.util.ArrayList;
import java.util.List;

public class ServiceTeamAdapter extends RecyclerView.Adapter<ServiceTeamAdapter.ContentHolder> {

    private List<MyHelpers.GroupsBean> groups;
    private Context context;
    ItemClickListener itemListener;

    public ServiceTeamAdapter(final Context context, List<MyHelpers.GroupsBean> groups) {
        this.groups = groups;
        this.context = context;
    }


    @Override
    public void onBindViewHolder(final ContentHolder holder, final int position) {
        final MyHelpers.GroupsBean item = groups.get(position);
        // Prefixing "" turns a null name or phone into the text "null" instead of passing null to
        // setText.
        holder.tvName.setText("" + item.getName());
        holder.tvPhone.setText("" + item.getPhone());
        // The avatar URL is a fixed base path plus the item's headImg, run through
        // CircleBorderTransformation. A placeholder drawable shows until the image loads.
        Glide.with(context.getApplicationContext())
                .load("https://www.app-host.example/api/" + item.getHeadImg())
                .transform(new CircleBorderTransformation(context))
                .placeholder(R.drawable.sculpture_default_small_r)
                .into(holder.ivHead);

        // Both branches set visibility explicitly because recycled holders keep whatever the
        // previous item left.
        if (item.isIsEquipmentRepaired()) {
            holder.llRepair.setVisibility(View.VISIBLE);
        } else {
            holder.llRepair.setVisibility(View.GONE);
        }


        // Each count is placed between a fixed label and a unit suffix. A value of 5 is shown as
        // label, then 5, then the unit.
        holder.tvFinishOrder.setText("已完成：" + item.getOrderDone() + "单");
        holder.tvDoingOrder.setText("待完成：" + item.getOrderUndone() + "单");

        // The first three texts end with a separator and the fourth does not.
        holder.tv1.setText("耕种：" + item.getTillageAreas() + "亩 | ");
        holder.tv2.setText("打药：" + item.getSprayAreas() + "亩 | ");
        holder.tv3.setText("收割：" + item.getHarvestAreas() + "亩 | ");
        holder.tv4.setText("人工：" + item.getManualDays() + "天");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the one captured at bind time, and taps are ignored while no
                // listener is set.
                if (itemListener != null && position >=0){
                    itemListener.onItemClick(item, position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // Reads groups without a null check, so a list passed to the constructor must be non-null
        // before the first layout.
        return groups.size();
    }

    /**
     * A null argument becomes an empty list, which keeps getItemCount and the other mutators
     * working.
     */
    public void setGroups(List<MyHelpers.GroupsBean> groups) {
        if (groups == null) {
            this.groups = new ArrayList<>();
        } else {
            this.groups = groups;
        }
        notifyDataSetChanged();
    }

    @Override
    public ContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_service_team, parent, false);
        return new ContentHolder(itemView);
    }


    /**
     * Clears the held list in place, so a list the caller passed in is emptied too.
     */
    public void clearGroups() {
        groups.clear();
        notifyDataSetChanged();
    }

    /**
     * Copies only phone, password, name and idCardNo onto the existing item and keeps its other
     * fields. pos must be in range, and only that row is redrawn.
     */
    public void updateGroup(int pos, MyHelpers.GroupsBean item) {
        groups.get(pos).setPhone(item.getPhone());
        groups.get(pos).setPassword(item.getPassword());
        groups.get(pos).setName(item.getName());
        groups.get(pos).setIdCardNo(item.getIdCardNo());
        notifyItemChanged(pos);
    }

    /**
     * Creates the list if it is null before adding.
     */
    public void addGroup(MyHelpers.GroupsBean item) {
        if (groups == null){
            groups = new ArrayList<>();
        }
        groups.add(item);
        notifyDataSetChanged();
    }

    /**
     * Both groups and list must be non-null here.
     */
    public void addGroups(List<MyHelpers.GroupsBean> list) {
        groups.addAll(list);
        notifyDataSetChanged();
    }

    public void setItemListener(ItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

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
        @BindView(R.id.line)
        View line;
        @BindView(R.id.tv_finish_order)
        TextView tvFinishOrder;
        @BindView(R.id.tv_doing_order)
        TextView tvDoingOrder;
        @BindView(R.id.ll_state)
        LinearLayout llState;
        @BindView(R.id.tv_1)
        TextView tv1;
        @BindView(R.id.tv_2)
        TextView tv2;
        @BindView(R.id.tv_3)
        TextView tv3;
        @BindView(R.id.tv_4)
        TextView tv4;

        public ContentHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface ItemClickListener{

        void onItemClick(MyHelpers.GroupsBean item, int pos);
    }
}
