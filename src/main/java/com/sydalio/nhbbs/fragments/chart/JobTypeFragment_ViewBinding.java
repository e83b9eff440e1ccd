/*
 * Connects JobTypeFragment's view fields to the views in an inflated layout and later disconnects
 * them, following ButterKnife's generated-binding pattern. The constructor looks up each required
 * view by id in the source view and assigns it straight into the fragment's package-private
 * fields. unbind clears the same fields and the stored target, and it may be called only once.
 */
package com.sydalio.nhbbs.fragments.chart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.views.DatesView;

public class JobTypeFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind and null afterward, which is how a second unbind is detected.
     */
    private JobTypeFragment target;

    @UiThread
    public JobTypeFragment_ViewBinding(JobTypeFragment target, View source) {
        this.target = target;

        // A lookup fails with an error naming the quoted field if the id is absent from the source
        // view or the view is not of the given class, so the layout must hold all nine views.
        target.datesView = Utils.findRequiredViewAsType(source, R.id.datesView, "field 'datesView'", DatesView.class);
        target.chart1 = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart1'", PieChart.class);
        target.tvDateText = Utils.findRequiredViewAsType(source, R.id.tv_date_text, "field 'tvDateText'", TextView.class);
        target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JobTypeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.datesView = null;
        target.chart1 = null;
        target.tvDateText = null;
        target.tvTimes = null;
        target.recyclerView = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
    }
}
