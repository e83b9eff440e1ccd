/*
 * Butter Knife binding for the category row: it stores the type label found under its id in the
 * holder, and unbind clears that single field.
 */
package com.sydalio.nhbbs.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;

public class EquipmentType2Adapter$mHolder_ViewBinding implements Unbinder {
  private EquipmentType2Adapter.mHolder target;

  @UiThread
  public EquipmentType2Adapter$mHolder_ViewBinding(EquipmentType2Adapter.mHolder target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view is not a TextView.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipmentType2Adapter.mHolder target = this.target;
    // A second unbind throws because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
  }
}
