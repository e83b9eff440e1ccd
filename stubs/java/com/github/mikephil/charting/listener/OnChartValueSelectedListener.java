/* Stand-in for MPAndroidChart's OnChartValueSelectedListener (not served). */
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;

import int_.if_.do_.do_.new_.int__2;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, int__2 h);

    void onNothingSelected();
}
