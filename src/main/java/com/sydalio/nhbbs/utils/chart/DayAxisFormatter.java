package com.sydalio.nhbbs.utils.chart;

import android.content.Context;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.sydalio.nhbbs.beans.Statistic;
import com.sydalio.nhbbs.session.AppPrefs;

import java.util.List;

/**
 * X labels of the line chart of statistics by date. The x values are entry indexes; the label is
 * the date name ("MM.dd" or "yyyy.MM") of that entry in the statistic saved with
 * AppPrefs.setStatistic. That statistic is saved in server order while the chart draws the list
 * reversed, so index i is labelled with the name at (size - 1 - i). Indexes without an entry get "".
 */
public class DayAxisFormatter implements IAxisValueFormatter {

    private final List<Statistic.StatisticsBean> statistics;

    public DayAxisFormatter(Context context) {
        Statistic statistic = AppPrefs.getStatistic(context);
        statistics = statistic == null ? null : statistic.getStatistics();
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        if (statistics == null) return "";
        int index = statistics.size() - 1 - Math.round(value);
        if (index < 0 || index >= statistics.size()) return "";
        String name = statistics.get(index).getName();
        return name == null ? "" : name;
    }
}
