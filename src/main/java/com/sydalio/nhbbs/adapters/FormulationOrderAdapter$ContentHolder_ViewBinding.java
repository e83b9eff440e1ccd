/*
 * Binds each view field of a FormulationOrderAdapter.ContentHolder to the matching child of its
 * item layout, and releases those references on unbind. The constructor looks up nine views by id
 * and assigns them to the holder. Unbind clears them and the stored target, so it can run only
 * once for each binding.
 */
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

public class FormulationOrderAdapter$ContentHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, and that is how a second
   * unbind is detected.
   */
  private FormulationOrderAdapter.ContentHolder target;

  @UiThread
  public FormulationOrderAdapter$ContentHolder_ViewBinding(FormulationOrderAdapter.ContentHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the id is missing from
    // source or the view is not of the given class. The layout must therefore contain all nine ids
    // with these view types.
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
    FormulationOrderAdapter.ContentHolder target = this.target;
    // A second call finds target already null and throws instead of clearing again.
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
