/*
 * Finds the four views of an equipment category row in the inflated layout, casts each one and
 * stores it in an EquipmentTypeAdapter.mHolder. unbind clears those fields again. ButterKnife.bind
 * in mHolder's constructor reaches this class by walking up from BoundTypeHolder to its
 * superclass. The binding keeps its target until unbind, which can run only once.
 */
package com.sydalio.nhbbs.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;

public class EquipmentTypeAdapter$mHolder_ViewBinding implements Unbinder {
    private EquipmentTypeAdapter.mHolder target;

    @android.support.annotation.UiThread
    public EquipmentTypeAdapter$mHolder_ViewBinding(EquipmentTypeAdapter.mHolder target, View source) {
        // Each lookup throws if the id is missing or the view has a different type, and the quoted
        // field name appears in that error.
        this.target = target;

        target.tvEquipmentBigType = Utils.findRequiredViewAsType(source, R.id.tv_equipment_big_type, "field 'tvEquipmentBigType'", TextView.class);
        target.ivSlide = Utils.findRequiredViewAsType(source, R.id.iv_slide, "field 'ivSlide'", ImageView.class);
        target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
        target.llEquipmentBigType = Utils.findRequiredViewAsType(source, R.id.ll_equipment_big_type, "field 'llEquipmentBigType'", LinearLayout.class);
    }

    @Override
    @android.support.annotation.CallSuper
    public void unbind() {
        EquipmentTypeAdapter.mHolder target = this.target;
        // A second unbind fails here instead of doing nothing, because the first call nulls
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvEquipmentBigType = null;
        target.ivSlide = null;
        target.rvType = null;
        target.llEquipmentBigType = null;
    }
}
