/*
 * Resolves the thirteen views of a ServiceTeamAdapter.ContentHolder by resource id into its fields
 * and releases them on unbind. Binding happens once, on the UI thread, when the holder is built.
 * unbind nulls every field and the stored target, so the holder drops all references to these
 * views.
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

public class ServiceTeamAdapter$ContentHolder_ViewBinding implements Unbinder {
  private ServiceTeamAdapter.ContentHolder target;

  @UiThread
  public ServiceTeamAdapter$ContentHolder_ViewBinding(ServiceTeamAdapter.ContentHolder target,
      View source) {
    this.target = target;

    // Every lookup is a required lookup, so the row layout must declare all thirteen ids. If one
    // is missing, or its view type differs from the field's type, an exception is thrown while the
    // holder is being built.
    target.llRepair = Utils.findRequiredViewAsType(source, R.id.ll_repair, "field 'llRepair'", LinearLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The line field is declared as a plain View, so it is looked up without a type check, unlike
    // the typed lookups around it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvFinishOrder = Utils.findRequiredViewAsType(source, R.id.tv_finish_order, "field 'tvFinishOrder'", TextView.class);
    target.tvDoingOrder = Utils.findRequiredViewAsType(source, R.id.tv_doing_order, "field 'tvDoingOrder'", TextView.class);
    target.llState = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'llState'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceTeamAdapter.ContentHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled through the local copy, after the stored target has been cleared.
    target.llRepair = null;
    target.ivHead = null;
    target.rlHead = null;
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
  }
}
