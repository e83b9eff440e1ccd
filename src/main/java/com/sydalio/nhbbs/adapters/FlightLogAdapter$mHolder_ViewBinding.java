/*
 * Finds the area, delete and time labels of a flight log row, casts them to TextView and stores
 * them in a FlightLogAdapter.mHolder, which reaches this class through ButterKnife.bind from
 * BoundLogHolder. unbind nulls those fields again. A missing id or a wrong view type throws with
 * the quoted field name, and a second unbind throws because target is already cleared.
 */
package com.sydalio.nhbbs.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;

public class FlightLogAdapter$mHolder_ViewBinding implements Unbinder {
    private FlightLogAdapter.mHolder target;

    @android.support.annotation.UiThread
    public FlightLogAdapter$mHolder_ViewBinding(FlightLogAdapter.mHolder target, View source) {
        this.target = target;

        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    @android.support.annotation.CallSuper
    public void unbind() {
        FlightLogAdapter.mHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvArea = null;
        target.tvDelete = null;
        target.tvTime = null;
    }
}
