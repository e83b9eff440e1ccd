package com.sydalio.nhbbs.utils.d;

import android.content.Context;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.sydalio.nhbbs.beans.Statistic;
import com.sydalio.nhbbs.session.AppPrefs;

import java.util.List;

/**
 * X labels of the region bar chart: bars sit 10 apart by list index (x = index * 10), and each is
 * labelled with the region name of that entry in the statistic saved with
 * AppPrefs.setChartStatistic. Positions without an entry get "".
 */
public class RegionAxisFormatter implements IAxisValueFormatter {

    private final List<Statistic.StatisticsBean> statistics;

    public RegionAxisFormatter(Context context) {
        Statistic statistic = AppPrefs.getChartStatistic(context);
        statistics = statistic == null ? null : statistic.getStatistics();
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        if (statistics == null) return "";
        int index = Math.round(value / 10f);
        if (index < 0 || index >= statistics.size()) return "";
        String name = statistics.get(index).getName();
        return name == null ? "" : name;
    }
}
