/*
 * Binds group orders to rows with a job-type icon, a status label, the expected date, order
 * number, address and job summary. Taps on the row's content area go to a listener along with the
 * row's position. The status is worked out on each bind from the rate flag, the apply flag and the
 * state code, checked in a fixed order of priority.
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
import com.sydalio.nhbbs.beans.GroupOrder;

import java.util.List;

public class GroupOrderAdapter extends BaseRecyclerAdapter<GroupOrder.GroupOrdersBean> {

    private OrderClickListener listener;

    public  GroupOrderAdapter(Context context , List<GroupOrder.GroupOrdersBean> list){
        super(context, R.layout.item_group_order,list);
    }

    @Override
    public void convert(BaseViewHolder holder, final GroupOrder.GroupOrdersBean order, final int position) {
        LinearLayout ll_content = (LinearLayout)holder.getView(R.id.ll_content);
        ImageView iv_type = (ImageView)holder.getView(R.id.iv_order_type);
        TextView tv_state = (TextView)holder.getView(R.id.tv_order_state);
        TextView tv_time = (TextView)holder.getView(R.id.tv_order_time);
        TextView tv_detail = (TextView)holder.getView(R.id.tv_order_detail);
        TextView tv_number = (TextView)holder.getView(R.id.tv_order_number);
        TextView tv_address = (TextView)holder.getView(R.id.tv_order_address);

        tv_address.setText(order.getCity()+order.getDistrict()+order.getStreet()+order.getAddress());
        tv_time.setText(order.getExpectDate()+"");
        // Concatenating with "" makes each argument a String, so setText gets text whatever type
        // the getter returns.
        tv_number.setText(order.getOrderNo()+"");

        int iconResource;
        // The three job types compared here show the area with the area unit. Any other type falls
        // to the last branch, which uses the hire icon and shows job days with the day unit.
        if(order.getJobType().equals("耕种")){
            iconResource = R.drawable.icon_selection_m_cultivation;
            tv_detail.setText(order.getJobType()+"/"+order.getCropsType()+"/"+order.getArea()+"亩");
        }else if(order.getJobType().equals("打药")){
            iconResource = R.drawable.icon_selection_m_spray;
            tv_detail.setText(order.getJobType()+"/"+order.getCropsType()+"/"+order.getArea()+"亩");
        }else if(order.getJobType().equals("收割")){
            iconResource = R.drawable.icon_selection_m_harvest;
            tv_detail.setText(order.getJobType()+"/"+order.getCropsType()+"/"+order.getArea()+"亩");
        }else {
            iconResource = R.drawable.icon_selection_m_hire;
            tv_detail.setText(order.getJobType()+"/"+order.getCropsType()+"/"+order.getJobDays()+"天");
        }
        // Glide is bound to the application context, so the icon load is not tied to the hosting
        // screen's lifecycle.
        Glide.with(getContext().getApplicationContext()).load(iconResource).into(iv_type);

        if(order.isHelperRate()||order.isHelperRate()){
            tv_state.setText("已完成");
        }else {
            // The apply flag is checked before the state, so an order with apply flag 3 is
            // labelled as rejected even when its state is 0 or 6.
            if(order.getApplyFlag() == 3){
                tv_state.setText("申请未通过");
                tv_time.setVisibility(View.VISIBLE);
            }else if(order.getState() == 0||order.getState() == 6){
                tv_state.setText("已取消");
                tv_time.setVisibility(View.GONE);
            }else {
                tv_time.setVisibility(View.VISIBLE);
                // The label is cleared first because rows are recycled. A state outside 1, 2, 3, 4
                // and 8, or state 1 with an apply flag other than 0 or 1 (such as 2), leaves it
                // blank instead of showing a previous order's text.
                tv_state.setText("");
                if(order.getState() == 1){
                    if(order.getApplyFlag() == 0){
                        tv_state.setText("待确认");
                    }else if(order.getApplyFlag() == 1){
                        tv_state.setText("申请中");
                    }
                }else if(order.getState() == 2){
                    tv_state.setText("待作业");
                }else if(order.getState() == 3){
                    tv_state.setText("待结算");
                }else if(order.getState() == 4){
                    tv_state.setText("待评价");
                }else if(order.getState() == 8){
                    tv_state.setText("作业中");
                }
            }
        }




        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onOrderClick(position,order);
                }

            }
        });

    }

    public void setListener(OrderClickListener listener){
        this.listener = listener;
    }


    public interface OrderClickListener{
        void onOrderClick(int position, GroupOrder.GroupOrdersBean order);
    }

}
