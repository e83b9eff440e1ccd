/*
 * Connects the weather screen's views to the fields of a WeatherActivity and releases them again,
 * following ButterKnife's binding contract. The constructor looks up each view by its resource id
 * under a root view and stores it in the matching field of the target, and unbind later sets every
 * one of those fields back to null. No click listeners are attached here, so unbinding only has to
 * clear references. A binding object serves one target and can be unbound once.
 */
package com.sydalio.nhbbs.activities.fristpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;

public class WeatherActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which nulls it; a null value marks the binding as already released.
     */
    private WeatherActivity target;

    @UiThread
    public WeatherActivity_ViewBinding(WeatherActivity target) {
        // The window's decor view is the root of the whole activity layout, so every id below is
        // searched for across the entire screen.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WeatherActivity_ViewBinding(WeatherActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under the source or the view found is not of the
        // given class. The quoted field name goes into that error message, so a broken layout
        // fails here, during binding, and not later on first use.
        target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
        target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
        target.tvTodayTemp = Utils.findRequiredViewAsType(source, R.id.tv_today_temp, "field 'tvTodayTemp'", TextView.class);
        target.tvTodayTempHL = Utils.findRequiredViewAsType(source, R.id.tv_today_temp_h_l, "field 'tvTodayTempHL'", TextView.class);
        target.ivWeather = Utils.findRequiredViewAsType(source, R.id.iv_weather, "field 'ivWeather'", ImageView.class);
        target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
        target.tvTodayWind = Utils.findRequiredViewAsType(source, R.id.tv_today_wind, "field 'tvTodayWind'", TextView.class);
        target.tvTodayWeek = Utils.findRequiredViewAsType(source, R.id.tv_today_week, "field 'tvTodayWeek'", TextView.class);
        target.tvTodayDate = Utils.findRequiredViewAsType(source, R.id.tv_today_date, "field 'tvTodayDate'", TextView.class);
        target.todayRecyclerView = Utils.findRequiredViewAsType(source, R.id.today_recyclerView, "field 'todayRecyclerView'", RecyclerView.class);
        target.weekRecyclerView = Utils.findRequiredViewAsType(source, R.id.week_recyclerView, "field 'weekRecyclerView'", RecyclerView.class);
        target.mainLlTitleContainer = Utils.findRequiredViewAsType(source, R.id.main_ll_title_container, "field 'mainLlTitleContainer'", LinearLayout.class);
        target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WeatherActivity target = this.target;
        // Calling unbind a second time fails loudly instead of silently nulling fields of an
        // activity that may have been bound again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the activity stop holding the view tree after its
        // layout is torn down.
        target.ivToolbarLeft = null;
        target.tvToolbarTitle = null;
        target.tvToolbarRight = null;
        target.ivToolbarMenu = null;
        target.tvTodayTemp = null;
        target.tvTodayTempHL = null;
        target.ivWeather = null;
        target.tvWeather = null;
        target.tvTodayWind = null;
        target.tvTodayWeek = null;
        target.tvTodayDate = null;
        target.todayRecyclerView = null;
        target.weekRecyclerView = null;
        target.mainLlTitleContainer = null;
        target.llBg = null;
    }
}
