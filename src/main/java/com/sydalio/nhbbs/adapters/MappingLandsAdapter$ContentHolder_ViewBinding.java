/*
 * Connects the seven views of a land row, among them the delete button and the clickable content
 * area, to the fields of MappingLandsAdapter.ContentHolder. The constructor finds each view by ID
 * under the row's root view and casts it to the field's type, and unbind clears every field. The
 * adapter's listeners rely on tvDelete and llContent being set before onBindViewHolder runs, and
 * unbind can be called only once for each binding.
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

public class MappingLandsAdapter$ContentHolder_ViewBinding implements Unbinder {
    private MappingLandsAdapter.ContentHolder target;

    @UiThread
    public MappingLandsAdapter$ContentHolder_ViewBinding(MappingLandsAdapter.ContentHolder target, View source) {
        this.target = target;

        // Each lookup is required, so a layout without one of these IDs fails when the holder is
        // built instead of leaving a null field.
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target before nulling the views makes any repeated unbind reach the exception
        // above.
        MappingLandsAdapter.ContentHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the holder no longer refers to any view of the row.
        target.tvDelete = null;
        target.iv1 = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.tvArea = null;
        target.llContent = null;
    }
}
