/*
 * Renders a group's orders as item_group_order rows. Each GroupOrdersBean becomes an address,
 * expected date, order number, a job summary with a matching icon, and a status label derived from
 * the rate, applyFlag and state values. A click on a row goes to onOrderClick with the row's
 * position, and a tap on tv_all goes to onAllClick; both are dropped while no listener is set.
 * Only the row at position 5 shows its bottom section.
 */
package com.sydalio.nhbbs.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nhbbs.adapters.base.BaseViewHolder;
import com.sydalio.nhbbs.beans.Groupdetail;

import java.util.List;

public class GroupOrderAdapter2 extends BaseRecyclerAdapter<Groupdetail.GroupOrdersBean> {
    private OnOrderClickListener listener;

    /**
     * onOrderClick receives the adapter position before the bean; onAllClick carries no data.
     */
    public interface OnOrderClickListener {
        void onOrderClick(int position,Groupdetail.GroupOrdersBean order);

        void onAllClick();
    }

    public GroupOrderAdapter2(Context context, List<Groupdetail.GroupOrdersBean> data) {
        super(context, R.layout.item_group_order, data);
    }

    @Override
    public void convert(BaseViewHolder holder, final Groupdetail.GroupOrdersBean groupOrdersBean, final int position) {
        LinearLayout ll_content=holder.getView(R.id.ll_content);
        LinearLayout ll_bottom=holder.getView(R.id.ll_bottom);
        TextView tvAll=holder.getView(R.id.tv_all);
        ImageView iv_order_type=holder.getView(R.id.iv_order_type);
        TextView tv_order_state=holder.getView(R.id.tv_order_state);
        TextView tv_order_time=holder.getView(R.id.tv_order_time);
        TextView tv_order_detail=holder.getView(R.id.tv_order_detail);
        TextView tv_order_number=holder.getView(R.id.tv_order_number);
        TextView tv_order_address=holder.getView(R.id.tv_order_address);

        // Visibility is set in both branches, so a holder bound again for another position never
        // keeps the bottom section that only position 5 shows.
        if(position==5){
            ll_bottom.setVisibility(View.VISIBLE);
        }else {
            ll_bottom.setVisibility(View.GONE);
        }

        // Address parts are joined with no separator, e.g. city A, district B, street C and
        // address D give ABCD.
        tv_order_address.setText(groupOrdersBean.getCity()+groupOrdersBean.getDistrict()+groupOrdersBean.getStreet()+groupOrdersBean.getAddress());
        tv_order_time.setText(groupOrdersBean.getExpectDate()+"");
        tv_order_number.setText(groupOrdersBean.getOrderNo()+"");


        // Three job types (cultivation, spraying, harvest) describe the job by area in 亩. Any
        // other type uses job days with 天 and takes the hire icon, e.g. 3 days gives type/crop/3天.
        int typeIcon;
        if (groupOrdersBean.getJobType().equals("耕种")) {
            tv_order_detail.setText(groupOrdersBean.getJobType() + "/" + groupOrdersBean.getCropsType() + "/" + groupOrdersBean.getArea() + "亩");
            typeIcon = R.drawable.icon_selection_m_cultivation;
        } else if (groupOrdersBean.getJobType().equals("打药")) {
            tv_order_detail.setText(groupOrdersBean.getJobType() + "/" + groupOrdersBean.getCropsType() + "/" + groupOrdersBean.getArea() + "亩");
            typeIcon = R.drawable.icon_selection_m_spray;
        } else if (groupOrdersBean.getJobType().equals("收割")) {
            tv_order_detail.setText(groupOrdersBean.getJobType() + "/" + groupOrdersBean.getCropsType() + "/" + groupOrdersBean.getArea() + "亩");
            typeIcon = R.drawable.icon_selection_m_harvest;
        } else {
            tv_order_detail.setText(groupOrdersBean.getJobType() + "/" + groupOrdersBean.getCropsType() + "/" + groupOrdersBean.getJobDays() + "天");
            typeIcon = R.drawable.icon_selection_m_hire;
        }
        // The icon is a local drawable id, so Glide loads it without any network access.
        Glide.with(getContext().getApplicationContext())
                .load(typeIcon)
                .into(iv_order_type);

        // A rated order is labelled completed before any applyFlag or state is looked at, so the
        // checks below only run for unrated orders.
        if (groupOrdersBean.isHelperRate()|| groupOrdersBean.isHelperRate()) {
            tv_order_state.setText("已完成");
        } else {
            // applyFlag 3 takes precedence over every state value, and the time stays visible for
            // it.
            if (groupOrdersBean.getApplyFlag() == 3) {
                tv_order_state.setText("申请未通过");
                tv_order_time.setVisibility(View.VISIBLE);
            } else if (groupOrdersBean.getState() == 0 || groupOrdersBean.getState() == 6) {
                tv_order_state.setText("已取消");
                tv_order_time.setVisibility(View.GONE);
            } else {
                tv_order_time.setVisibility(View.VISIBLE);
                // Cleared first, so that an empty label shows instead of an earlier row's text in
                // two cases: a state other than 1, 2, 3, 4 or 8, or state 1 with an applyFlag
                // other than 0 and 1.
                tv_order_state.setText("");
                if (groupOrdersBean.getState() == 1) {
                    if (groupOrdersBean.getApplyFlag() == 0) {
                        tv_order_state.setText("待确认");
                    } else if (groupOrdersBean.getApplyFlag() == 1) {
                        tv_order_state.setText("申请中");
                    }

                } else if (groupOrdersBean.getState() == 2) {
                    tv_order_state.setText("待作业");
                } else if (groupOrdersBean.getState() == 3) {
                    tv_order_state.setText("待结算");
                } else if (groupOrdersBean.getState() == 4) {
                    tv_order_state.setText("待评价");
                } else if (groupOrdersBean.getState() == 8) {
                    tv_order_state.setText("作业中");
                }
            }
        }

        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onOrderClick(position,groupOrdersBean);
                }
            }
        });

        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onAllClick();
                }
            }
        });
    }

    public void setOnOrderClickListener(OnOrderClickListener listener) {
        this.listener = listener;
    }

}
