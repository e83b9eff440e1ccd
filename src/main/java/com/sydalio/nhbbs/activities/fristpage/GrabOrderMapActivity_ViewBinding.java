/*
 * Binds the map-based order screen's views into the activity's fields and routes their clicks,
 * then releases both on unbind. The constructor looks up each ID under a root view, stores 23
 * views in activity fields, and gives 10 of them a debouncing listener. All of these listeners
 * call target.onClick(View), so that one method handles the search, list, mapping, zoom, location,
 * weather and check controls by view ID. unbind() nulls the 23 fields and removes the 10
 * listeners, and a second call throws.
 */
package com.sydalio.nhbbs.activities.fristpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.sydalio.nhbbs.R;

/**
 * The view fields below keep only the clickable views, because unbind() has to reach them after
 * the activity's fields are nulled.
 */
public class GrabOrderMapActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind(); that null is what the repeat-call check tests.
   */
  private GrabOrderMapActivity target;

  private View viewLlSearch;

  private View viewLlList;

  private View viewLlMapping;

  private View viewLlFourtion;

  private View viewIvEnlarge;

  private View viewIvNarrow;

  private View viewIvLocation;

  private View viewTvLocation;

  private View viewLlWeather;

  private View viewLlCheck;

  @UiThread
  public GrabOrderMapActivity_ViewBinding(GrabOrderMapActivity target) {
    // Uses the decor view as the lookup root, so the content layout must be in place before this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrabOrderMapActivity_ViewBinding(final GrabOrderMapActivity target, View source) {
    this.target = target;

    View view;
    // The Baidu TextureMapView is bound by type only; this class gives it no listener.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", TextureMapView.class);
    // recyclerView and llHorList are bound without click handling here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llHorList = Utils.findRequiredViewAsType(source, R.id.ll_hor_list, "field 'llHorList'", LinearLayout.class);
    // The pattern repeats for each clickable view: look it up, cast it into the field, keep it in
    // a view field, and attach a listener.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    viewLlSearch = view;
    // The listener forwards the clicked view, so onClick must switch on its ID to tell these ten
    // sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_list, "field 'llList' and method 'onClick'");
    target.llList = Utils.castView(view, R.id.ll_list, "field 'llList'", LinearLayout.class);
    viewLlList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // imageView3 and imageView4 are bound for display only.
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
    target.imageView4 = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'imageView4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_fourtion, "field 'llFourtion' and method 'onClick'");
    target.llFourtion = Utils.castView(view, R.id.ll_fourtion, "field 'llFourtion'", LinearLayout.class);
    viewLlFourtion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The enlarge and narrow controls reach the activity through the same onClick as every other
    // clickable view, not through separate methods.
    view = Utils.findRequiredView(source, R.id.iv_enlarge, "field 'ivEnlarge' and method 'onClick'");
    target.ivEnlarge = Utils.castView(view, R.id.iv_enlarge, "field 'ivEnlarge'", ImageView.class);
    viewIvEnlarge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_narrow, "field 'ivNarrow' and method 'onClick'");
    target.ivNarrow = Utils.castView(view, R.id.iv_narrow, "field 'ivNarrow'", ImageView.class);
    viewIvNarrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onClick'");
    target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    viewIvLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This container is bound without a listener, while the three views above it inside the
    // constructor each get one.
    target.llMapControl = Utils.findRequiredViewAsType(source, R.id.ll_map_control, "field 'llMapControl'", LinearLayout.class);
    // The location, weather and check controls repeat the same IDs the list screen binds, so both
    // activities need matching branches in onClick.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    viewTvLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    // rlTop is the last field bound, and it gets no listener.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrabOrderMapActivity target = this.target;
    // Fails when the binding is already cleared, which stops a double release from dereferencing
    // null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding counts as released before the activity's fields are touched.
    this.target = null;

    // This clears the same 23 fields the constructor set; a field added there must also be nulled
    // here.
    target.mMapView = null;
    target.recyclerView = null;
    target.llHorList = null;
    target.llSearch = null;
    target.llList = null;
    target.imageView3 = null;
    target.llMapping = null;
    target.imageView4 = null;
    target.llFourtion = null;
    target.llBottom = null;
    target.ivEnlarge = null;
    target.ivNarrow = null;
    target.ivLocation = null;
    target.llMapControl = null;
    target.tvLocation = null;
    target.tvTemperature = null;
    target.ivWeather = null;
    target.tvWeather = null;
    target.llWeather = null;
    target.tvCheck = null;
    target.ivArrow = null;
    target.llCheck = null;
    target.rlTop = null;

    // Each listener captures the activity, so it is detached before its view reference is dropped.
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
    viewLlList.setOnClickListener(null);
    viewLlList = null;
    viewLlMapping.setOnClickListener(null);
    viewLlMapping = null;
    viewLlFourtion.setOnClickListener(null);
    viewLlFourtion = null;
    viewIvEnlarge.setOnClickListener(null);
    viewIvEnlarge = null;
    viewIvNarrow.setOnClickListener(null);
    viewIvNarrow = null;
    viewIvLocation.setOnClickListener(null);
    viewIvLocation = null;
    viewTvLocation.setOnClickListener(null);
    viewTvLocation = null;
    viewLlWeather.setOnClickListener(null);
    viewLlWeather = null;
    viewLlCheck.setOnClickListener(null);
    viewLlCheck = null;
  }
}
