/*
 * Connects FastCityInfoActivity's annotated fields to views found by id and forwards clicks on the
 * back icon, the three location rows and the finish button to the activity's onClick(View). Each
 * view is found under the source root, checked for type and stored on the activity. The clickable
 * views are also kept here so their listeners can be removed. unbind() may run only once: it nulls
 * the activity's fields, then clears the listeners and drops the references it kept.
 */
package com.sydalio.nhbbs.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.views.TileButton;

public class FastCityInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is how a second unbind() call is detected.
   */
  private FastCityInfoActivity target;

  /**
   * Kept because unbind() nulls the activity's own fields before it removes the listeners.
   */
  private View ivToolbarLeftView;

  private View llCityView;

  private View llDistrctView;

  private View llStreetView;

  private View tbFinishView;

  @UiThread
  public FastCityInfoActivity_ViewBinding(FastCityInfoActivity target) {
    // Binds from the decor view, so the layout must already be inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FastCityInfoActivity_ViewBinding(final FastCityInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing view throws at bind time, and the message names the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    ivToolbarLeftView = view;
    // Clicks go through a debouncing listener that ignores a click arriving before the previous
    // one is released. They then reach onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    // rlTopBar is only assigned and gets no listener.
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onClick'");
    target.llCity = Utils.castView(view, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    llCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDistrct = Utils.findRequiredViewAsType(source, R.id.tv_distrct, "field 'tvDistrct'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_distrct, "field 'llDistrct' and method 'onClick'");
    target.llDistrct = Utils.castView(view, R.id.ll_distrct, "field 'llDistrct'", LinearLayout.class);
    llDistrctView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvStreet = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'tvStreet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_street, "field 'llStreet' and method 'onClick'");
    target.llStreet = Utils.castView(view, R.id.ll_street, "field 'llStreet'", LinearLayout.class);
    llStreetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_finish, "field 'tbFinish' and method 'onClick'");
    // Checked as a TileButton. The activity turns this button's clickability off while a geocode
    // request is running.
    target.tbFinish = Utils.castView(view, R.id.tb_finish, "field 'tbFinish'", TileButton.class);
    tbFinishView = view;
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
    FastCityInfoActivity target = this.target;
    // Clears target before releasing the views, so a repeated call fails with this exception
    // instead of dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.rlTopBar = null;
    target.tvCity = null;
    target.llCity = null;
    target.tvDistrct = null;
    target.llDistrct = null;
    target.tvStreet = null;
    target.llStreet = null;
    target.tbFinish = null;

    // Listeners are removed through this class's references because the activity fields are
    // already null at this point.
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    llCityView.setOnClickListener(null);
    llCityView = null;
    llDistrctView.setOnClickListener(null);
    llDistrctView = null;
    llStreetView.setOnClickListener(null);
    llStreetView = null;
    tbFinishView.setOnClickListener(null);
    tbFinishView = null;
  }
}
