/*
 * Binds spending statistics rows: a category name, its amount with a yuan suffix, and a left
 * colour bar matched to the chart colours.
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

public class StatisticAdapter2 extends BaseRecyclerAdapter<Statistic.StatisticsBean> {

    public StatisticAdapter2(Context context, List<Statistic.StatisticsBean> data) {
        super(context, R.layout.item_statistic, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Statistic.StatisticsBean item, int position) {
        View mViewLeft = holder.getView(R.id.view_left);
        TextView content = (TextView) holder.getView(R.id.tv_content);
        TextView mTvNumber = (TextView) holder.getView(R.id.tv_number);
        content.setText(item.getName()+"");
        // The names 耕种, 打药, 收割 and 人工 get chart colours 1 to 4 in that order; any other name sets
        // no colour here, so the bar keeps whatever colour it had.
        if (item.getName().equals("耕种")) {
            mViewLeft.setBackgroundColor(getContext().getResources().getColor(R.color.chart_1));
        } else if (item.getName().equals("打药")) {
            mViewLeft.setBackgroundColor(getContext().getResources().getColor(R.color.chart_2));
        } else if (item.getName().equals("收割")) {
            mViewLeft.setBackgroundColor(getContext().getResources().getColor(R.color.chart_3));
        } else if (item.getName().equals("人工")) {
            mViewLeft.setBackgroundColor(getContext().getResources().getColor(R.color.chart_4));
        }
        // For example, num 120 shows as 120元.
        mTvNumber.setText(item.getNum() + "元");
    }

}
