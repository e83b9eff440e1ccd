/*
 * Binds job statistics to item_statistic rows: a colour strip, the category name and its amount in
 * mu (亩).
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

public class StatisticAdapter extends BaseRecyclerAdapter<Statistic.StatisticsBean> {
    public StatisticAdapter(Context context, List<Statistic.StatisticsBean> datas) {
        super(context, R.layout.item_statistic, datas);
    }

    @Override
    public void convert(BaseViewHolder holder, Statistic.StatisticsBean item, int position) {
        View view=holder.getView(R.id.view_left);
        TextView tv_content=holder.getView(R.id.tv_content);
        TextView tv_number=holder.getView(R.id.tv_number);

        tv_content.setText(item.getName()+"");
        // Farming, spraying, harvesting and manual labour (人工) map to chart colours 1 to 4. Any
        // other name leaves the strip's background as it was, and a null name throws on equals.
        if (item.getName().equals("耕种")){
            view.setBackgroundColor(getContext().getResources().getColor(R.color.chart_1));
        }else if (item.getName().equals("打药")){
            view.setBackgroundColor(getContext().getResources().getColor(R.color.chart_2));
        }else if (item.getName().equals("收割")){
            view.setBackgroundColor(getContext().getResources().getColor(R.color.chart_3));
        }else if (item.getName().equals("人工")){
            view.setBackgroundColor(getContext().getResources().getColor(R.color.chart_4));
        }
        // A num of 12 shows as "12亩".
        tv_number.setText(item.getNum()+"亩");
    }
}
