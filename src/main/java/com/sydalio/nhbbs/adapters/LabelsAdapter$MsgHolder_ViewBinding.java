/*
 * Binds MsgHolder's label text and checkbox image fields to the views with ids tv_label and
 * iv_tv_label under a row view, and sets both back to null on unbind. unbind throws if the
 * bindings were already cleared.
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

public class LabelsAdapter$MsgHolder_ViewBinding implements Unbinder {
    private LabelsAdapter.MsgHolder target;

    @UiThread
    public LabelsAdapter$MsgHolder_ViewBinding(LabelsAdapter.MsgHolder target, View source) {
        this.target = target;

        // Throws, naming the field, if the id is missing under source or the view there has
        // another type.
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
        target.ivTvLabel = Utils.findRequiredViewAsType(source, R.id.iv_tv_label, "field 'ivTvLabel'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LabelsAdapter.MsgHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLabel = null;
        target.ivTvLabel = null;
    }
}
