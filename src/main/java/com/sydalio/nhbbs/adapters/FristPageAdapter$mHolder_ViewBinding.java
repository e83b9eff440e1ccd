/*
 * Binds the fourteen view fields of a FristPageAdapter.mHolder to child views of an inflated row,
 * and clears them again on unbind. The constructor looks up each id under the source view and
 * casts the result to the field's declared type, so a row layout without any one of these ids
 * can't be bound at all. unbind nulls the same fourteen fields. After that, target stays null, and
 * a second unbind call throws instead of silently doing nothing.
 */
package com.sydalio.nhbbs.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.views.TileButton;

public class FristPageAdapter$mHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and reset to null by unbind; a null value is how unbind recognises
     * bindings that were already cleared.
     */
    private FristPageAdapter.mHolder target;

    @UiThread
    public FristPageAdapter$mHolder_ViewBinding(FristPageAdapter.mHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent under source or the view has another
        // type, and the message names the field given in the string.
        target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvListContent = Utils.findRequiredViewAsType(source, R.id.tv_list_content, "field 'tvListContent'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // The layout must declare the app's own TileButton at tb_sure; a plain Button there would
        // fail the type check.
        target.tbSure = Utils.findRequiredViewAsType(source, R.id.tb_sure, "field 'tbSure'", TileButton.class);
        target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
        target.ivQuality = Utils.findRequiredViewAsType(source, R.id.iv_quality, "field 'ivQuality'", ImageView.class);
        target.tvAuthentication = Utils.findRequiredViewAsType(source, R.id.tv_authentication, "field 'tvAuthentication'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FristPageAdapter.mHolder target = this.target;
        // Calling unbind twice is an error, not a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so this binding no longer holds
        // the holder once unbind returns.
        this.target = null;

        target.ivNext = null;
        target.ivHead = null;
        target.rlHead = null;
        target.tvDistance = null;
        target.tvName = null;
        target.tvScore = null;
        target.tvAddress = null;
        target.tvListContent = null;
        target.tvPrice = null;
        target.tvTime = null;
        target.tbSure = null;
        target.rlBg = null;
        target.ivQuality = null;
        target.tvAuthentication = null;
    }
}
