/*
 * Looks up the machine-type activity's toolbar views and list by id and stores them in its
 * annotated fields. It also wires the back arrow's clicks to the activity's onClick method. unbind
 * clears the fields and removes that click listener.
 */
package com.sydalio.nhbbs.activities.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;

public class EquipmentTypeActivity_ViewBinding implements Unbinder {
    private EquipmentTypeActivity target;

    /**
     * Kept so unbind can still remove the click listener after the activity's own field has been
     * nulled.
     */
    private View viewIvToolbarLeft;

    @UiThread
    public EquipmentTypeActivity_ViewBinding(EquipmentTypeActivity target) {
        // Searches from the window's decor view, so the layout must already be set on the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EquipmentTypeActivity_ViewBinding(final EquipmentTypeActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click handler; the description names both in
        // the error thrown when the id is missing.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
        target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
        viewIvToolbarLeft = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
        target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
        target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EquipmentTypeActivity target = this.target;
        // A second unbind throws here because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivToolbarLeft = null;
        target.tvToolbarTitle = null;
        target.tvToolbarRight = null;
        target.ivToolbarMenu = null;
        target.rlTopBar = null;
        target.recyclerView = null;

        // Removing the listener stops the anonymous listener, which holds the final target, from
        // keeping the activity reachable after unbind.
        viewIvToolbarLeft.setOnClickListener(null);
        viewIvToolbarLeft = null;
    }
}
