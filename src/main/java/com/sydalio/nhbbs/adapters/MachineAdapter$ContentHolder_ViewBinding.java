/*
 * Connects the four views of a machine list row to the fields of MachineAdapter.ContentHolder. The
 * constructor finds each view by ID under the row's root view and casts it to the field's type,
 * and unbind releases the views again. Binding has to happen before the holder is used, and unbind
 * works only once for each binding.
 */
package com.sydalio.nhbbs.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;

public class MachineAdapter$ContentHolder_ViewBinding implements Unbinder {
    private MachineAdapter.ContentHolder target;

    @UiThread
    public MachineAdapter$ContentHolder_ViewBinding(MachineAdapter.ContentHolder target, View source) {
        this.target = target;

        // Each lookup is required, so a missing ID fails right here instead of leaving a null
        // field for the adapter to trip over later.
        target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
        target.ivMachine = Utils.findRequiredViewAsType(source, R.id.iv_machine, "field 'ivMachine'", ImageView.class);
        target.tvMachineType = Utils.findRequiredViewAsType(source, R.id.tv_machine_type, "field 'tvMachineType'", TextView.class);
        target.tvMachineName = Utils.findRequiredViewAsType(source, R.id.tv_machine_name, "field 'tvMachineName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and cleared before the views are nulled, so a second
        // unbind reaches the exception rather than repeating the work.
        MachineAdapter.ContentHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCheck = null;
        target.ivMachine = null;
        target.tvMachineType = null;
        target.tvMachineName = null;
    }
}
