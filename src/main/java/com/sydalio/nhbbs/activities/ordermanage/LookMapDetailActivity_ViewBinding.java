/*
 * Finds the toolbar views and the Baidu TextureMapView of LookMapDetailActivity in its view tree
 * and stores them in the activity's fields, then sets those fields back to null when unbind is
 * called. Binding happens once, in a constructor, and unbind may run only once after it.
 */
package com.sydalio.nhbbs.activities.ordermanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.sydalio.nhbbs.R;

public class LookMapDetailActivity_ViewBinding implements Unbinder {
    private LookMapDetailActivity target;

    @UiThread
    public LookMapDetailActivity_ViewBinding(LookMapDetailActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set; otherwise the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LookMapDetailActivity_ViewBinding(LookMapDetailActivity target, View source) {
        this.target = target;

        // Each required lookup throws, naming the quoted field, if the id is absent or the view is
        // of another type.
        target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
        target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
        target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", TextureMapView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LookMapDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the back-reference before the fields makes any later unbind call throw above.
        this.target = null;

        target.ivToolbarLeft = null;
        target.tvToolbarTitle = null;
        target.tvToolbarRight = null;
        target.ivToolbarMenu = null;
        target.rlTopBar = null;
        target.mMapView = null;
    }
}
