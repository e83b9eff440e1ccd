/*
 * Binds the six view fields of a ChildMachineAdapter.ContentHolder to views found by id in an
 * inflated item layout, and clears them again on unbind. The constructor fills every field through
 * ButterKnife's required-view lookup. unbind nulls them and can succeed only once, because a
 * second call throws.
 */
package com.sydalio.nhbbs.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;

public class ChildMachineAdapter$ContentHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It is set to null by the first unbind, which is how a
   * repeated unbind is detected.
   */
  private ChildMachineAdapter.ContentHolder target;

  @UiThread
  public ChildMachineAdapter$ContentHolder_ViewBinding(ChildMachineAdapter.ContentHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is missing from
    // source or the view has another type. Each id must therefore exist in the item layout with
    // the listed class.
    target.ivManagement = Utils.findRequiredViewAsType(source, R.id.iv_management, "field 'ivManagement'", ImageView.class);
    target.tvMachineName = Utils.findRequiredViewAsType(source, R.id.tv_machine_name, "field 'tvMachineName'", TextView.class);
    target.tvMachineType = Utils.findRequiredViewAsType(source, R.id.tv_machine_type, "field 'tvMachineType'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.llManagement = Utils.findRequiredViewAsType(source, R.id.ll_management, "field 'llManagement'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildMachineAdapter.ContentHolder target = this.target;
    // The target is read into a local and the field is cleared before the views are nulled, so a
    // second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivManagement = null;
    target.tvMachineName = null;
    target.tvMachineType = null;
    target.tvDelete = null;
    target.tvEdit = null;
    target.llManagement = null;
  }
}
