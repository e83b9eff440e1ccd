/*
 * Binds a MineServiceListActivity's toolbar views and pull-to-load list to the activity's fields,
 * and routes clicks on the left and menu toolbar icons to the activity's onClick(View). The
 * one-argument constructor searches the activity's window decor view, and the two-argument
 * constructor accepts any root view. The required lookups in Utils throw if an id is missing or
 * has the wrong type. unbind reverses the work in a fixed order: it clears the target, nulls every
 * bound field, then detaches the two listeners through the views saved here.
 */
package com.sydalio.nhbbs.activities.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;
import com.evnefen.widget.PullToLoadView;

public class MineServiceListActivity_ViewBinding implements Unbinder {
  private MineServiceListActivity target;

  /**
   * Saved so unbind can detach the left icon's listener after the activity's own field has been
   * nulled.
   */
  private View viewToolbarLeft;

  private View viewToolbarMenu;

  @UiThread
  public MineServiceListActivity_ViewBinding(MineServiceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineServiceListActivity_ViewBinding(final MineServiceListActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched untyped first because it serves two purposes: it is cast into the field,
    // and it receives a click listener.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    viewToolbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both icons call the same activity method, so the clicked view passed here is the only
        // thing that tells them apart.
        target.onClick(v);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu' and method 'onClick'");
    target.ivToolbarMenu = Utils.castView(view, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    viewToolbarMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.pullToLoadView = Utils.findRequiredViewAsType(source, R.id.pullToLoadView, "field 'pullToLoadView'", PullToLoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineServiceListActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.rlTopBar = null;
    target.pullToLoadView = null;

    // The listeners are removed through the saved views because the target's fields were already
    // set to null above.
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
    viewToolbarMenu.setOnClickListener(null);
    viewToolbarMenu = null;
  }
}
