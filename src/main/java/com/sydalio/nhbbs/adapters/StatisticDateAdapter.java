/*
 * Shows statistic entries as date labels with amounts in 元, using the same item_statistic row and
 * chart_1 bar as the other statistic list. The mode given at construction decides how names are
 * read. Modes 1 and 2 treat them as MM.dd dates, convert them with DateFormatUtils and mark them
 * 今天 (today) or 昨天 (yesterday) when they match. Any other mode treats them as year-month.
 */
package com.sydalio.nhbbs.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nhbbs.adapters.base.BaseViewHolder;
import com.sydalio.nhbbs.beans.Statistic;
import com.sydalio.nhbbs.utils.DateFormatUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class StatisticDateAdapter extends BaseRecyclerAdapter<Statistic.StatisticsBean> {
    /**
     * Fixed for the adapter's lifetime; only the values 1 and 2 get the month-day handling.
     */
    private int mode;
    public StatisticDateAdapter(Context context, List<Statistic.StatisticsBean> data,int mode) {
        super(context, R.layout.item_statistic, data);
        this.mode=mode;
    }

    @Override
    public void convert(BaseViewHolder holder, Statistic.StatisticsBean statisticsBean, int position) {
        View view_left=holder.getView(R.id.view_left);
        TextView tv_content=holder.getView(R.id.tv_content);
        TextView tv_number=holder.getView(R.id.tv_number);
        view_left.setBackgroundColor(getContext().getResources().getColor(R.color.chart_1));
        // Today is read on every bind and formatted as MM.dd in the default time zone, so the
        // today and yesterday marks follow the clock whenever rows rebind.
        long currentTime = System.currentTimeMillis();
        Date date = new Date(currentTime);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM.dd");
        String dateString = simpleDateFormat.format(date);
        String time;
        if (mode==1||mode==2){
            String name=statisticsBean.getName();
            time= DateFormatUtils.convertMonthDayToChinese(statisticsBean.getName());
            // prefix entries of today and yesterday, compared on the raw "MM.dd" name
            if (name.length()==dateString.length()){
                if (name.equals(dateString)){
                    time="今天 "+time;
                }else {
                    String[] str1=name.split("\\.");
                    String[] str2=dateString.split("\\.");
                    // Within the same month yesterday is found by the day difference: "03.06" against
                    // today "03.07" gives k = 1; otherwise the name is compared with the previous day.
                    if (str1[0].equals(str2[0])){
                        int k=Integer.parseInt(str2[1])-Integer.parseInt(str1[1]);
                        if(k==1){
                            time="昨天 "+time;
                        }
                    }else {
                        // Across a month boundary, Calendar steps back one day, so today 03.01
                        // yields 02.28 or 02.29 depending on the year.
                        Calendar calendar=Calendar.getInstance();
                        calendar.setTime(date);
                        calendar.add(Calendar.DAY_OF_MONTH,-1);
                        if (name.equals(simpleDateFormat.format(calendar.getTime()))){
                            time="昨天 "+time;
                        }
                    }

                }
            }
        }else {
            time= DateFormatUtils.convertYearMonthToChinese(statisticsBean.getName());
        }
        tv_content.setText(time+"");
        tv_number.setText(statisticsBean.getNum()+"元");
    }

}
