/*
 * Connects PriceFragment's five bound view fields to views in an inflated layout and clears them
 * again, following ButterKnife's generated-binding pattern. The constructor assigns each view by
 * id into the fragment's fields, and unbind nulls those fields and the stored target.
 */
package com.sydalio.nhbbs.fragments.chart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.views.DatesView;

public class PriceFragment_ViewBinding implements Unbinder {
    private PriceFragment target;

    @UiThread
    public PriceFragment_ViewBinding(PriceFragment target, View source) {
        this.target = target;

        target.datesView = Utils.findRequiredViewAsType(source, R.id.datesView, "field 'datesView'", DatesView.class);
        // The chart must be a BarChart with id chart2; a missing view or a view of another type
        // makes the lookup fail with the quoted field name.
        target.chart2 = Utils.findRequiredViewAsType(source, R.id.chart2, "field 'chart2'", BarChart.class);
        target.tvDateText = Utils.findRequiredViewAsType(source, R.id.tv_date_text, "field 'tvDateText'", TextView.class);
        target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PriceFragment target = this.target;
        // A second unbind throws here, because the first one nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.datesView = null;
        target.chart2 = null;
        target.tvDateText = null;
        target.tvTimes = null;
        target.recyclerView = null;
    }
}
