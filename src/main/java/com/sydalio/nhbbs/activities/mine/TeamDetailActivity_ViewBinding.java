/*
 * Connects TeamDetailActivity's view fields and its onClick handler to the views in its layout,
 * and releases them later. The constructor looks up each id in the source view, casts it to the
 * field's type and, for the five clickable ids, keeps the view and attaches a debouncing listener
 * that forwards to target.onClick. unbind clears every field and listener and works only once.
 */
package com.sydalio.nhbbs.activities.mine;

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

import com.sydalio.nhbbs.R;

public class TeamDetailActivity_ViewBinding implements Unbinder {
  private TeamDetailActivity target;

  /**
   * Kept only so unbind can detach the click listeners after the target's fields have been nulled.
   */
  private View ivToolbarLeftView;
  private View ivToolbarMenuView;
  private View rlAllOrderView;
  private View rlPastMachineView;
  private View tvUnbindingView;

  @UiThread
  public TeamDetailActivity_ViewBinding(TeamDetailActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamDetailActivity_ViewBinding(final TeamDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, with a message naming both the field and the
    // click method.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    ivToolbarLeftView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click binding are found and cast in one step.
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
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_all_order, "field 'rlAllOrder' and method 'onClick'");
    target.rlAllOrder = Utils.castView(view, R.id.rl_all_order, "field 'rlAllOrder'", RelativeLayout.class);
    rlAllOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // Bound as a plain View, so no cast is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvFinishOrder = Utils.findRequiredViewAsType(source, R.id.tv_finish_order, "field 'tvFinishOrder'", TextView.class);
    target.tvDoingOrder = Utils.findRequiredViewAsType(source, R.id.tv_doing_order, "field 'tvDoingOrder'", TextView.class);
    target.llState = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'llState'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.ivMachine = Utils.findRequiredViewAsType(source, R.id.iv_machine, "field 'ivMachine'", ImageView.class);
    target.tvMachine = Utils.findRequiredViewAsType(source, R.id.tv_machine, "field 'tvMachine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_past_machine, "field 'rlPastMachine' and method 'onClick'");
    target.rlPastMachine = Utils.castView(view, R.id.rl_past_machine, "field 'rlPastMachine'", RelativeLayout.class);
    rlPastMachineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unbundling, "field 'tvUnbundling' and method 'onClick'");
    target.tvUnbundling = Utils.castView(view, R.id.tv_unbundling, "field 'tvUnbundling'", TextView.class);
    // The field name differs from the target's tvUnbundling, but it holds the same view.
    tvUnbindingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call it. The target is read into a local and the field
   * nulled first, so a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    TeamDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity holds no view references after unbinding.
    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.rlTopBar = null;
    target.ivHead = null;
    target.rlHead = null;
    target.rlAllOrder = null;
    target.tvName = null;
    target.tvPhone = null;
    target.line = null;
    target.tvFinishOrder = null;
    target.tvDoingOrder = null;
    target.llState = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.rvOrder = null;
    target.ivMachine = null;
    target.tvMachine = null;
    target.rlPastMachine = null;
    target.tvUnbundling = null;

    // Listeners are detached through the kept views, since the target's fields are already null
    // here.
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    ivToolbarMenuView.setOnClickListener(null);
    ivToolbarMenuView = null;
    rlAllOrderView.setOnClickListener(null);
    rlAllOrderView = null;
    rlPastMachineView.setOnClickListener(null);
    rlPastMachineView = null;
    tvUnbindingView.setOnClickListener(null);
    tvUnbindingView = null;
  }
}
