/*
 * Binds the order-list screen's views into the activity's fields and routes their clicks, then
 * releases both on unbind. The constructor looks up each view ID under a root view, stores it in
 * the matching activity field, and attaches a debouncing click listener to eight of them. Every
 * listener calls the one method target.onClick(View), so that method must branch on the view's ID.
 * unbind() clears the fields and detaches the listeners, and it may run only once for each
 * binding.
 */
package com.sydalio.nhbbs.activities.fristpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;
import com.evnefen.widget.PullToLoadView;

/**
 * Holds the activity until unbind; the eight view fields below keep the clickable views so their
 * listeners can still be removed once the activity's fields are cleared.
 */
public class GrabOrderListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which also marks the binding as already cleared.
   */
  private GrabOrderListActivity target;

  private View viewTvLocation;

  private View viewLlWeather;

  private View viewLlCheck;

  private View viewLlSearch;

  private View viewLlScreen;

  private View viewLlMap;

  private View viewLlMapping;

  private View viewIvBack;

  @UiThread
  public GrabOrderListActivity_ViewBinding(GrabOrderListActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrabOrderListActivity_ViewBinding(final GrabOrderListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent, and the description string goes into that error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    // castView throws if the found view is not a TextView, so the layout type and the field type
    // must agree.
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    viewTvLocation = view;
    // Passes the clicked view itself to onClick, so the activity tells sources apart with
    // v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views like this one are bound without a listener and have no matching view
    // field.
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.ivWeather = Utils.findRequiredViewAsType(source, R.id.iv_weather, "field 'ivWeather'", ImageView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_weather, "field 'llWeather' and method 'onClick'");
    target.llWeather = Utils.castView(view, R.id.ll_weather, "field 'llWeather'", LinearLayout.class);
    viewLlWeather = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_check, "field 'llCheck' and method 'onClick'");
    target.llCheck = Utils.castView(view, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    viewLlCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The PullToLoadView widget is bound by type only; this class adds no listener to it.
    target.pullToLoadView = Utils.findRequiredViewAsType(source, R.id.pullToLoadView, "field 'pullToLoadView'", PullToLoadView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    viewLlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_screen, "field 'llScreen' and method 'onClick'");
    target.llScreen = Utils.castView(view, R.id.ll_screen, "field 'llScreen'", LinearLayout.class);
    viewLlScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_map, "field 'llMap' and method 'onClick'");
    target.llMap = Utils.castView(view, R.id.ll_map, "field 'llMap'", LinearLayout.class);
    viewLlMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llBottom and imageView3 are bound without listeners.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_mapping, "field 'llMapping' and method 'onClick'");
    target.llMapping = Utils.castView(view, R.id.ll_mapping, "field 'llMapping'", LinearLayout.class);
    viewLlMapping = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GrabOrderListActivity target = this.target;
    // A second call fails fast instead of calling setOnClickListener on already-cleared view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below so the binding reads as released even if a later step
    // throws.
    this.target = null;

    // Dropping these references keeps the activity from holding detached views.
    target.tvLocation = null;
    target.tvTemperature = null;
    target.ivWeather = null;
    target.tvWeather = null;
    target.llWeather = null;
    target.tvCheck = null;
    target.ivArrow = null;
    target.llCheck = null;
    target.pullToLoadView = null;
    target.llSearch = null;
    target.llScreen = null;
    target.llMap = null;
    target.llBottom = null;
    target.imageView3 = null;
    target.llMapping = null;
    target.ivBack = null;

    // Each anonymous listener references the activity, so it is removed from its view before that
    // view reference is dropped.
    viewTvLocation.setOnClickListener(null);
    viewTvLocation = null;
    viewLlWeather.setOnClickListener(null);
    viewLlWeather = null;
    viewLlCheck.setOnClickListener(null);
    viewLlCheck = null;
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
    viewLlScreen.setOnClickListener(null);
    viewLlScreen = null;
    viewLlMap.setOnClickListener(null);
    viewLlMap = null;
    viewLlMapping.setOnClickListener(null);
    viewLlMapping = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
