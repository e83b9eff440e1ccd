/*
 * Binds the eight view fields of a machine row holder to the views in the inflated row, and nulls
 * them again on unbind. The constructor runs once with the row view. unbind works only once: it
 * drops the target first, so a second call finds none and throws.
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

public class MineMachinesAdapter$ContentHolder_ViewBinding implements Unbinder {
  private MineMachinesAdapter.ContentHolder target;

  @UiThread
  public MineMachinesAdapter$ContentHolder_ViewBinding(MineMachinesAdapter.ContentHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the row or the view has
    // another type, so every one of these ids must exist in the row layout.
    target.ivMachine = Utils.findRequiredViewAsType(source, R.id.iv_machine, "field 'ivMachine'", ImageView.class);
    target.tvMachineNumber = Utils.findRequiredViewAsType(source, R.id.tv_machine_number, "field 'tvMachineNumber'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.llManagement = Utils.findRequiredViewAsType(source, R.id.ll_management, "field 'llManagement'", LinearLayout.class);
    target.tvMachineType = Utils.findRequiredViewAsType(source, R.id.tv_machine_type, "field 'tvMachineType'", TextView.class);
    target.tvMachineName = Utils.findRequiredViewAsType(source, R.id.tv_machine_name, "field 'tvMachineName'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineMachinesAdapter.ContentHolder target = this.target;
    // Clearing the target before nulling the fields makes a repeated unbind fail loudly instead of
    // silently nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMachine = null;
    target.tvMachineNumber = null;
    target.tvDelete = null;
    target.tvEdit = null;
    target.llManagement = null;
    target.tvMachineType = null;
    target.tvMachineName = null;
    target.llContent = null;
  }
}
