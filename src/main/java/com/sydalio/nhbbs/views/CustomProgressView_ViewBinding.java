/*
 * ButterKnife binding for CustomProgressView. The constructor finds tv_content and seekBar under
 * source and assigns them to the target's fields, and unbind clears them again.
 * findRequiredViewAsType throws if a view is missing or has the wrong type, and a second unbind
 * throws IllegalStateException.
 */
package com.sydalio.nhbbs.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;

public class CustomProgressView_ViewBinding implements Unbinder {
    private CustomProgressView target;

    @UiThread
    public CustomProgressView_ViewBinding(CustomProgressView target) {
        // The one-argument form searches for the views inside the target itself.
        this(target, target);
    }

    @UiThread
    public CustomProgressView_ViewBinding(CustomProgressView target, View source) {
        this.target = target;

        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", MySeekBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomProgressView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;
        target.seekBar = null;
    }
}
