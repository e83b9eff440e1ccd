/*
 * Wires ServiceMachineActivity's views to its fields and sends taps on the back icon, the menu
 * icon and the finish button to its one onClick method. The constructor looks up each view by id
 * under the given root, which is the window's decor view by default, and unbind reverses that
 * work. Each instance is single-use: build it once the layout exists, and call unbind only once.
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

public class ServiceMachineActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so that a second unbind can be caught; null means the bindings have already
   * been cleared.
   */
  private ServiceMachineActivity target;

  /**
   * The three clickable views are also held here, so unbind can remove their listeners after the
   * target's fields are nulled.
   */
  private View toolbarLeftView;

  private View toolbarMenuView;

  private View finishView;

  @UiThread
  public ServiceMachineActivity_ViewBinding(ServiceMachineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceMachineActivity_ViewBinding(final ServiceMachineActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    toolbarLeftView = view;
    // The debouncing listener drops a repeat tap that comes before the previous one has been
    // dispatched, then passes the view to onClick, which switches on the view's id.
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
    ServiceMachineActivity target = this.target;
    // Because target is cleared before any other step, a second call fails here rather than
    // working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.rlTopBar = null;
    target.rvMachine = null;
    target.tbFinish = null;

    // Removing the anonymous listeners drops the views' hidden references back to the activity.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    toolbarMenuView.setOnClickListener(null);
    toolbarMenuView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
