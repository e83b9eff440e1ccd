/*
 * Connects EquipmentUnitActivity's annotated fields and click handler to the views of its layout.
 * The constructor finds each required view by id and casts it to the field's type, then attaches
 * debounced click listeners to the back icon and the finish button. unbind reverses this by
 * clearing the fields and the listeners, and it may run only once.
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

public class EquipmentUnitActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private EquipmentUnitActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back icon.
   */
  private View toolbarLeftView;

  private View finishView;

  @UiThread
  public EquipmentUnitActivity_ViewBinding(EquipmentUnitActivity target) {
    // Binds against the Activity's decor view, so the content layout has to be set already or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipmentUnitActivity_ViewBinding(final EquipmentUnitActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, so a renamed id fails at bind time, not on
    // first use.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    toolbarLeftView = view;
    // The debouncing listener drops a second click arriving right after the first, so a double tap
    // triggers finish or the assign request once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.rvMachine = Utils.findRequiredViewAsType(source, R.id.rv_machine, "field 'rvMachine'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tb_finish, "field 'tbFinish' and method 'onClick'");
    target.tbFinish = Utils.castView(view, R.id.tb_finish, "field 'tbFinish'", TileButton.class);
    finishView = view;
    // Routes to the same onClick(View) as the back icon; that method tells the two apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipmentUnitActivity target = this.target;
    // A second unbind call throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.rlTopBar = null;
    target.rvMachine = null;
    target.tbFinish = null;

    // Detaching the listeners drops their references to the Activity held by the anonymous
    // classes.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
