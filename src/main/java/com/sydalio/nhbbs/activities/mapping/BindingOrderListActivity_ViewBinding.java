/*
 * Binds the six view fields of a BindingOrderListActivity. Each view is looked up by id in a
 * source view and cast to its field's type; unbind sets all six fields to null. The layout and ids
 * are the same as for BindingOrderActivity, and no click listeners are added here. When only the
 * activity is given, the window's decor view is the source. A second unbind throws because target
 * is already null.
 */
package com.sydalio.nhbbs.activities.mapping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;
import com.evnefen.widget.PullToLoadView;

public class BindingOrderListActivity_ViewBinding implements Unbinder {
  private BindingOrderListActivity target;

  @UiThread
  public BindingOrderListActivity_ViewBinding(BindingOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingOrderListActivity_ViewBinding(BindingOrderListActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type throws at once, with the field named in the message, before
    // any later field is assigned.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.pullToLoadView = Utils.findRequiredViewAsType(source, R.id.pullToLoadView, "field 'pullToLoadView'", PullToLoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindingOrderListActivity target = this.target;
    // Clearing target first is what makes any later call fail here instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.rlTopBar = null;
    target.pullToLoadView = null;
  }
}
