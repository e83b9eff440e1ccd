/*
 * Connects the five views of a row in the user's own machine list to the fields of
 * MineMachineAdapter.ContentHolder. The constructor finds each view by ID under the row's root
 * view and casts it to the field's type, and unbind nulls the fields again. Binding runs once when
 * a holder is created, and unbind is allowed once per binding.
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

public class MineMachineAdapter$ContentHolder_ViewBinding implements Unbinder {
    private MineMachineAdapter.ContentHolder target;

    @UiThread
    public MineMachineAdapter$ContentHolder_ViewBinding(MineMachineAdapter.ContentHolder target, View source) {
        this.target = target;

        // Each lookup is required, so a missing ID fails while the holder is built instead of
        // leaving a null field for onBindViewHolder.
        target.ivMachine = Utils.findRequiredViewAsType(source, R.id.iv_machine, "field 'ivMachine'", ImageView.class);
        target.tvMachineNumber = Utils.findRequiredViewAsType(source, R.id.tv_machine_number, "field 'tvMachineNumber'", TextView.class);
        target.tvMachineType = Utils.findRequiredViewAsType(source, R.id.tv_machine_type, "field 'tvMachineType'", TextView.class);
        target.tvMachineName = Utils.findRequiredViewAsType(source, R.id.tv_machine_name, "field 'tvMachineName'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is cleared before the views are nulled, so a second unbind throws instead of
        // running again.
        MineMachineAdapter.ContentHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivMachine = null;
        target.tvMachineNumber = null;
        target.tvMachineType = null;
        target.tvMachineName = null;
        target.llContent = null;
    }
}
