/*
 * Connects FastStreetActivity's five @BindView fields to views under a root view, and unbind
 * clears them once. No click listeners are attached here.
 */
package com.sydalio.nhbbs.activities.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;

public class FastStreetActivity_ViewBinding implements Unbinder {
  private FastStreetActivity target;

  @UiThread
  public FastStreetActivity_ViewBinding(FastStreetActivity target) {
    // Uses the activity window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FastStreetActivity_ViewBinding(FastStreetActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing any of these ids fails here with a message
    // naming the field.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.rvInputCity = Utils.findRequiredViewAsType(source, R.id.rv_input_city, "field 'rvInputCity'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FastStreetActivity target = this.target;
    // Calling unbind twice throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.rvInputCity = null;
  }
}
