package com.sydalio.nhbbs.utils.d;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * X labels of the job-type bar chart: the bars sit in fixed slots 1 to 4 by job type (耕种, 打药,
 * 收割, 人工), so each slot is labelled with its job type and every other position with "".
 */
public class DayAxisFormatter implements IAxisValueFormatter {

    private static final String[] JOB_TYPES = {"耕种", "打药", "收割", "人工"};

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int slot = Math.round(value);
        if (slot < 1 || slot > JOB_TYPES.length) return "";
        return JOB_TYPES[slot - 1];
    }
}
