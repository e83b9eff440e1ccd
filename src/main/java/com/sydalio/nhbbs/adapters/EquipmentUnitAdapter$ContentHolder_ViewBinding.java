/*
 * Finds the check icon, machine image, type label and name label of a machine row, casts each one
 * to its view type and stores it in an EquipmentUnitAdapter.ContentHolder. unbind clears those
 * fields. ContentHolder's constructor reaches this class through ButterKnife.bind. Each lookup
 * throws if the id is absent or the view has the wrong type, and the quoted field name appears in
 * the message.
 */
package com.sydalio.nhbbs.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;

public class EquipmentUnitAdapter$ContentHolder_ViewBinding implements Unbinder {
    private EquipmentUnitAdapter.ContentHolder target;

    @android.support.annotation.UiThread
    public EquipmentUnitAdapter$ContentHolder_ViewBinding(EquipmentUnitAdapter.ContentHolder target, View source) {
        this.target = target;

        target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
        target.ivMachine = Utils.findRequiredViewAsType(source, R.id.iv_machine, "field 'ivMachine'", ImageView.class);
        target.tvMachineType = Utils.findRequiredViewAsType(source, R.id.tv_machine_type, "field 'tvMachineType'", TextView.class);
        target.tvMachineName = Utils.findRequiredViewAsType(source, R.id.tv_machine_name, "field 'tvMachineName'", TextView.class);
    }

    @Override
    @android.support.annotation.CallSuper
    public void unbind() {
        EquipmentUnitAdapter.ContentHolder target = this.target;
        // Unbinding twice fails because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCheck = null;
        target.ivMachine = null;
        target.tvMachineType = null;
        target.tvMachineName = null;
    }
}
