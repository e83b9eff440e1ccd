/*
 * Lists the user's own services in item_mine_service rows. Each row shows the job type in
 * brackets, the name, the service sites one per line, the crop type and a price range whose unit
 * depends on the job type. The service-type row appears only for the manual labour type 人工.
 * Tapping a row hands the bean and its position to the OnServiceClickListener, which is checked at
 * click time.
 */
package com.sydalio.nhbbs.adapters;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nhbbs.adapters.base.BaseViewHolder;
import com.sydalio.nhbbs.beans.MyService;

import java.util.List;

public class ServiceAdapter2 extends BaseRecyclerAdapter<MyService.ServicesBean> {
    /**
     * Set through setOnServiceClickListener and null until then.
     */
    private ServiceAdapter2.OnServiceClickListener listener;
    public ServiceAdapter2(Context context, List<MyService.ServicesBean> data) {
        super(context, R.layout.item_mine_service, data);
    }

    @Override
    public void convert(BaseViewHolder holder, final MyService.ServicesBean servicesBean, final int position) {
        RelativeLayout rl_service_type=holder.getView(R.id.rl_service_type);
        LinearLayout ll_item=holder.getView(R.id.ll_item);
        TextView tvJobType=holder.getView(R.id.tv_job_type);
        TextView tv_name=holder.getView(R.id.tv_name);
        TextView tv_service_station=holder.getView(R.id.tv_service_station);
        TextView tv_service_type=holder.getView(R.id.tv_service_type);
        TextView tv_crop_type=holder.getView(R.id.tv_crop_type);
        TextView tv_service_price=holder.getView(R.id.tv_service_price);

        tvJobType.setText("["+servicesBean.getJobType()+"]");
        tv_name.setText(servicesBean.getName()+"");

        if (servicesBean.getServiceSites()!=null){
            // Each comma in the site list becomes a line break, so "A,B" shows on two lines; null
            // sites clear the text.
            tv_service_station.setText(servicesBean.getServiceSites().replaceAll(",","\n")+"");
        }else {
            tv_service_station.setText("");
        }

        // Manual labour is priced per person per day and any other job per 亩, e.g. min 80 and max
        // 120 give the RMB string followed by 80-120/亩. getJobType() must be non-null for the
        // equals call.
        if (servicesBean.getJobType().equals("人工")){
            rl_service_type.setVisibility(View.VISIBLE);
            tv_service_type.setText(servicesBean.getServiceType()+"");
            tv_service_price.setText(getContext().getString(R.string.RMB)+servicesBean.getMinPrice()+"-"+servicesBean.getMaxPrice()+"/人/天");
        }else {
            // tv_service_type keeps whatever text it had, but hiding the row makes it invisible.
            rl_service_type.setVisibility(View.GONE);
            tv_service_price.setText(getContext().getString(R.string.RMB)+servicesBean.getMinPrice()+"-"+servicesBean.getMaxPrice()+"/亩");
        }

        tv_crop_type.setText(servicesBean.getCropsType()+"");

        // The position is captured at bind time and sent with the bean; nothing happens while no
        // listener is registered.
        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onServiceClick(servicesBean,position);
                }
            }
        });

    }

    public void setOnServiceClickListener(ServiceAdapter2.OnServiceClickListener listener) {
        this.listener = listener;
    }
    public interface OnServiceClickListener {
        void onServiceClick(MyService.ServicesBean servicesBean,int position);
    }
}
