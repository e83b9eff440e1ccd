/*
 * Connects ShowMappingLandActivity's annotated fields to the views in its layout and routes taps
 * on the back, zoom-in, zoom-out and location icons to its onClick. The two-argument constructor
 * looks up each view by id, failing if one is missing, and keeps the four clickable views so
 * unbind can detach their listeners. unbind then nulls every bound field on the activity. A
 * binding can be cleared once; a second unbind throws.
 */
package com.sydalio.nhbbs.activities.mapping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.sydalio.nhbbs.R;

public class ShowMappingLandActivity_ViewBinding implements Unbinder {
  private ShowMappingLandActivity target;
  
  /**
   * These four views are kept only so unbind can remove the click listeners set on them.
   */
  private View viewBackBlack;
  
  private View viewEnlarge;
  
  private View viewNarrow;
  
  private View viewLocation;
  
  @UiThread
  public ShowMappingLandActivity_ViewBinding(ShowMappingLandActivity target) {
    // Binds against the activity window's decor view, so every id is searched in the whole window
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }
  
  @Override
  @CallSuper
  public void unbind() {
    ShowMappingLandActivity target = this.target;
    // Guards against a second unbind, since target is set to null right after this check.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared."); 
    this.target = null;
    target.mMapView = null;
    target.ivBackBlack = null;
    target.ivEnlarge = null;
    target.ivNarrow = null;
    target.ivLocation = null;
    target.llMapControl = null;
    target.tvPerimeter = null;
    target.tvArea = null;
    target.llBottomTest = null;
    // Listeners are removed before the references are dropped so the views no longer call back
    // into the activity.
    this.viewBackBlack.setOnClickListener(null);
    this.viewBackBlack = null;
    this.viewEnlarge.setOnClickListener(null);
    this.viewEnlarge = null;
    this.viewNarrow.setOnClickListener(null);
    this.viewNarrow = null;
    this.viewLocation.setOnClickListener(null);
    this.viewLocation = null;
  }
  
  @UiThread
  public ShowMappingLandActivity_ViewBinding(final ShowMappingLandActivity target, View source) {
    this.target = target;
    // The findRequiredView calls throw if the id is absent from source; the description string
    // names the field in that error.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    View view = Utils.findRequiredView(source, R.id.iv_back_black, "field 'ivBackBlack' and method 'onClick'");
    target.ivBackBlack = Utils.castView(view, R.id.iv_back_black, "field 'ivBackBlack'", ImageView.class);
    this.viewBackBlack = view;
    // Each tap goes through DebouncingOnClickListener to target.onClick, which tells the four
    // icons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.iv_enlarge, "field 'ivEnlarge' and method 'onClick'");
    target.ivEnlarge = Utils.castView(view, R.id.iv_enlarge, "field 'ivEnlarge'", ImageView.class);
    this.viewEnlarge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.iv_narrow, "field 'ivNarrow' and method 'onClick'");
    target.ivNarrow = Utils.castView(view, R.id.iv_narrow, "field 'ivNarrow'", ImageView.class);
    this.viewNarrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onClick'");
    target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    this.viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    // The remaining views have no click handler and are only looked up and cast.
    target.llMapControl = Utils.findRequiredViewAsType(source, R.id.ll_map_control, "field 'llMapControl'", LinearLayout.class);
    target.tvPerimeter = Utils.findRequiredViewAsType(source, R.id.tv_perimeter, "field 'tvPerimeter'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.llBottomTest = Utils.findRequiredViewAsType(source, R.id.ll_bottom_test, "field 'llBottomTest'", LinearLayout.class);
  }
}
