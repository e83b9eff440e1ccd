/*
 * Binds the six view fields of a ChooseHelperAdapter.ContentHolder to views found by id in the
 * item layout, and nulls them again on unbind. The constructor must run first; unbind works only
 * once and throws on a second call.
 */
package com.sydalio.nhbbs.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;

public class ChooseHelperAdapter$ContentHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is nulled by the first unbind so that a later call can detect it.
   */
  private ChooseHelperAdapter.ContentHolder target;

  @UiThread
  public ChooseHelperAdapter$ContentHolder_ViewBinding(ChooseHelperAdapter.ContentHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is not of the listed
    // class, so all six ids must exist in the item layout.
    target.llRepair = Utils.findRequiredViewAsType(source, R.id.ll_repair, "field 'llRepair'", LinearLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseHelperAdapter.ContentHolder target = this.target;
    // Clearing the target before the views are nulled makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRepair = null;
    target.ivHead = null;
    target.rlHead = null;
    target.tvName = null;
    target.tvPhone = null;
    target.llItem = null;
  }
}
