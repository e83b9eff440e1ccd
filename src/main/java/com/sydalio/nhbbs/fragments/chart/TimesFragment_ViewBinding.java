/*
 * Binds TimesFragment's five view fields from a layout root and clears them again. The constructor
 * looks each view up by id with findRequiredViewAsType, which throws when a view is absent or of
 * another type. unbind nulls those fields and the stored target.
 */
package com.sydalio.nhbbs.fragments.chart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.views.DatesView;

public class TimesFragment_ViewBinding implements Unbinder {
  private TimesFragment target;

  @UiThread
  public TimesFragment_ViewBinding(TimesFragment target, View source) {
    this.target = target;

    target.datesView = Utils.findRequiredViewAsType(source, R.id.datesView, "field 'datesView'", DatesView.class);
    target.chart3 = Utils.findRequiredViewAsType(source, R.id.chart3, "field 'chart3'", LineChart.class);
    target.tvDateText = Utils.findRequiredViewAsType(source, R.id.tv_date_text, "field 'tvDateText'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied locally before the field is cleared, so its view fields can still be
    // nulled. Clearing the field makes a second unbind throw.
    TimesFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.datesView = null;
    target.chart3 = null;
    target.tvDateText = null;
    target.tvTimes = null;
    target.recyclerView = null;
  }
}
