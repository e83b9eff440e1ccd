/*
 * Fills the six view fields of a BindingOrderActivity by looking each one up by id and casting it,
 * and unbind sets them back to null. No click listeners are installed here, because the activity
 * sets its own back-button listener. The one-argument constructor searches the window's decor
 * view. unbind throws on a second call because it clears target before nulling the fields.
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

public class BindingOrderActivity_ViewBinding implements Unbinder {
  private BindingOrderActivity target;

  @UiThread
  public BindingOrderActivity_ViewBinding(BindingOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingOrderActivity_ViewBinding(BindingOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the layout must contain all six ids.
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
    BindingOrderActivity target = this.target;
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
