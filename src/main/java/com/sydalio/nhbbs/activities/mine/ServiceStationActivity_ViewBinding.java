/*
 * Binds ServiceStationActivity's toolbar, list and finish button to its fields, and sends taps on
 * the back icon, the menu icon and the finish button to its onClick. In onClick, back closes the
 * screen, the menu opens the city picker for a result, and finish returns the checked sites. The
 * binding is used once: it is built over the window's views and then undone by a single unbind.
 */
package com.sydalio.nhbbs.activities.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.views.TileButton;

public class ServiceStationActivity_ViewBinding implements Unbinder {
  /**
   * A null value marks the bindings as cleared, which is how unbind detects a repeated call.
   */
  private ServiceStationActivity target;

  /**
   * Holding these views lets unbind remove each click listener separately from clearing the
   * activity's fields.
   */
  private View toolbarLeftView;

  private View toolbarMenuView;

  private View finishView;

  @UiThread
  public ServiceStationActivity_ViewBinding(ServiceStationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceStationActivity_ViewBinding(final ServiceStationActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the description is used in that error
    // message.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    toolbarLeftView = view;
    // Taps are debounced before reaching onClick, so a quick double tap on finish or the menu icon
    // is handled as one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu' and method 'onClick'");
    target.ivToolbarMenu = Utils.castView(view, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    toolbarMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.rvMachine = Utils.findRequiredViewAsType(source, R.id.rv_machine, "field 'rvMachine'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tb_finish, "field 'tbFinish' and method 'onClick'");
    target.tbFinish = Utils.castView(view, R.id.tb_finish, "field 'tbFinish'", TileButton.class);
    finishView = view;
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
    ServiceStationActivity target = this.target;
    // Clearing target first means a second unbind throws here rather than writing to fields that
    // are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.rlTopBar = null;
    target.rvMachine = null;
    target.tbFinish = null;

    // Removing the listeners breaks the link from each view back to the activity held by the
    // anonymous listeners.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    toolbarMenuView.setOnClickListener(null);
    toolbarMenuView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
