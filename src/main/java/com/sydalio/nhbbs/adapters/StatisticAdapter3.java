/*
 * Binds each StatisticsBean to an item_statistic row: every row's left bar takes the chart_1
 * colour, the name goes into tv_content, and the number is followed by 元, so a num of 250 shows as
 * 250元. No click handling or per-row colour is done here.
 */
package com.sydalio.nhbbs.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nhbbs.adapters.base.BaseViewHolder;
import com.sydalio.nhbbs.beans.Statistic;

import java.util.List;

public class StatisticAdapter3 extends BaseRecyclerAdapter<Statistic.StatisticsBean> {
    public StatisticAdapter3(Context context, List<Statistic.StatisticsBean> data) {
        super(context, R.layout.item_statistic, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Statistic.StatisticsBean statisticsBean, int position) {
        View view_left=holder.getView(R.id.view_left);
        TextView tv_content=holder.getView(R.id.tv_content);
        TextView tv_number=holder.getView(R.id.tv_number);
        view_left.setBackgroundColor(getContext().getResources().getColor(R.color.chart_1));
        tv_content.setText(statisticsBean.getName()+"");
        tv_number.setText(statisticsBean.getNum()+"元");
    }
}
