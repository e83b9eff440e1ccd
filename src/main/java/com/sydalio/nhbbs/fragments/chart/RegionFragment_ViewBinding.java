/*
 * Connects RegionFragment's five bound view fields to views in an inflated layout and clears them
 * again, as ButterKnife's generated bindings do. The constructor looks each view up by id and
 * writes it into the fragment, and unbind reverses this once.
 */
package com.sydalio.nhbbs.fragments.chart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.views.DatesView;

public class RegionFragment_ViewBinding implements Unbinder {
    private RegionFragment target;

    @UiThread
    public RegionFragment_ViewBinding(RegionFragment target, View source) {
        this.target = target;

        target.datesView = Utils.findRequiredViewAsType(source, R.id.datesView, "field 'datesView'", DatesView.class);
        // chart4 must be a HorizontalBarChart in the layout; otherwise the lookup fails and names
        // the quoted field.
        target.chart4 = Utils.findRequiredViewAsType(source, R.id.chart4, "field 'chart4'", HorizontalBarChart.class);
        target.tvDateText = Utils.findRequiredViewAsType(source, R.id.tv_date_text, "field 'tvDateText'", TextView.class);
        target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegionFragment target = this.target;
        // The stored target doubles as the bound flag: it is nulled right after this check, so a
        // repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.datesView = null;
        target.chart4 = null;
        target.tvDateText = null;
        target.tvTimes = null;
        target.recyclerView = null;
    }
}
