/*
 * Connects MappingDetailActivity's fourteen annotated view fields and its onClick handler to the
 * views in a layout tree, and releases them in unbind. Each field is looked up by id and type, and
 * the lookup throws IllegalStateException naming the field if the view is absent or of another
 * type. The four clickable views (back, menu, order binding and navigation) get a debouncing
 * listener that forwards to the single onClick method, which tells them apart by id. Those four
 * views are also held here so unbind can remove their listeners.
 */
package com.sydalio.nhbbs.activities.mapping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.sydalio.nhbbs.R;

public class MappingDetailActivity_ViewBinding implements Unbinder {
  private MappingDetailActivity target;

  private View ivToolbarLeftView;
  private View ivToolbarMenuView;
  private View rlBindingOrderView;
  private View rlGoToNavigationView;

  @UiThread
  public MappingDetailActivity_ViewBinding(MappingDetailActivity target) {
    // Searches the activity's decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MappingDetailActivity_ViewBinding(final MappingDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    ivToolbarLeftView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // processed, so a quick double tap does not launch two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu' and method 'onClick'");
    target.ivToolbarMenu = Utils.castView(view, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    ivToolbarMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_binding_order, "field 'rlBindingOrder' and method 'onClick'");
    target.rlBindingOrder = Utils.castView(view, R.id.rl_binding_order, "field 'rlBindingOrder'", RelativeLayout.class);
    rlBindingOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The MapView is bound like any other field; its lifecycle calls are made by the activity, not
    // here.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.rl_go_to_navigation, "field 'rlGoToNavigation' and method 'onClick'");
    target.rlGoToNavigation = Utils.castView(view, R.id.rl_go_to_navigation, "field 'rlGoToNavigation'", RelativeLayout.class);
    rlGoToNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MappingDetailActivity target = this.target;
    // Guards against a double unbind: once target is cleared, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.rlTopBar = null;
    target.editName = null;
    target.editPhone = null;
    target.rlBindingOrder = null;
    // After this the activity's mMapView is null, so its onResume, onPause and onDestroy
    // forwarding must not run after unbind.
    target.mMapView = null;
    target.rlGoToNavigation = null;
    target.tvArea = null;
    target.tvLocation = null;
    target.tvAddress = null;
    target.tvRemarks = null;

    // Only the four clickable views got listeners, so only they are detached here; the other views
    // need just the field reset above.
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    ivToolbarMenuView.setOnClickListener(null);
    ivToolbarMenuView = null;
    rlBindingOrderView.setOnClickListener(null);
    rlBindingOrderView = null;
    rlGoToNavigationView.setOnClickListener(null);
    rlGoToNavigationView = null;
  }
}
