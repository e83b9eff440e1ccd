package com.sydalio.nhbbs.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;

/**
 * Assigns all nine holder fields from the item view by id. findRequiredViewAsType throws with the
 * quoted field name when a view is absent or has a different type. A layout lacking any of these
 * ids therefore fails as soon as the holder is created.
 */
public class BindingOrderAdapter$ContentHolder_ViewBinding implements Unbinder {
  private BindingOrderAdapter.ContentHolder target;

  @UiThread
  public BindingOrderAdapter$ContentHolder_ViewBinding(BindingOrderAdapter.ContentHolder target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvJobType = Utils.findRequiredViewAsType(source, R.id.tv_job_type, "field 'tvJobType'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.cardBg = Utils.findRequiredViewAsType(source, R.id.card_bg, "field 'cardBg'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindingOrderAdapter.ContentHolder target = this.target;
    // Unbinding twice throws. The target reference is cleared before the fields, so any later call
    // stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.tvJobType = null;
    target.tvAddress = null;
    target.tvState = null;
    target.ivSelect = null;
    target.cardBg = null;
  }
}
