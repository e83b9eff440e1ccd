/*
 * Connects MineMachineDetailActivity's annotated fields to views found under a source view, and
 * routes clicks on the back icon, the menu icon and the add-machine text to its onClick. Each
 * required view is looked up by id and cast to its field type; a missing view or a wrong type
 * fails with the quoted field description. The three clickable views are kept in fields so that
 * unbind can remove their listeners after it nulls every bound field.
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

public class MineMachineDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  private MineMachineDetailActivity target;

  /**
   * Kept only so that unbind can remove the click listener installed on this view.
   */
  private View view2131296536;

  private View view2131296537;

  private View view2131296907;

  @UiThread
  public MineMachineDetailActivity_ViewBinding(MineMachineDetailActivity target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineMachineDetailActivity_ViewBinding(final MineMachineDetailActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    view2131296536 = view;
    // The debouncing listener forwards to target.onClick, which branches on the view id.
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
    view2131296537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.ivMachine = Utils.findRequiredViewAsType(source, R.id.iv_machine, "field 'ivMachine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_machine, "field 'tvAddMachine' and method 'onClick'");
    target.tvAddMachine = Utils.castView(view, R.id.tv_add_machine, "field 'tvAddMachine'", TextView.class);
    view2131296907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMachineType = Utils.findRequiredViewAsType(source, R.id.tv_machine_type, "field 'tvMachineType'", TextView.class);
    target.tvMachineName = Utils.findRequiredViewAsType(source, R.id.tv_machine_name, "field 'tvMachineName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineMachineDetailActivity target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.rlTopBar = null;
    target.ivMachine = null;
    target.tvAddMachine = null;
    target.tvMachineType = null;
    target.tvMachineName = null;
    target.recyclerView = null;
    target.llBg = null;

    // Listeners are removed so the views no longer call into the released activity.
    view2131296536.setOnClickListener(null);
    view2131296536 = null;
    view2131296537.setOnClickListener(null);
    view2131296537 = null;
    view2131296907.setOnClickListener(null);
    view2131296907 = null;
  }
}
