/*
 * Binds the activity's views and click handlers by resource id in the style of ButterKnife. The
 * constructor finds each required view under the source view, assigns it to the activity's field,
 * and routes taps on the back icon and the phone row to onViewClicked through debouncing
 * listeners. The two clickable views are kept so unbind can detach their listeners. unbind nulls
 * every bound field and may run only once.
 */
package com.sydalio.nhbbs.activities.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class MallAndOrderListActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null value means the bindings are already released.
     */
    private MallAndOrderListActivity target;

    /**
     * Kept only so unbind can remove its click listener.
     */
    private View leftIconView;
    private View phoneView;

    @UiThread
    public MallAndOrderListActivity_ViewBinding(MallAndOrderListActivity target) {
        // Defaults the search root to the window's decor view, which covers the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MallAndOrderListActivity_ViewBinding(final MallAndOrderListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing. The description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onViewClicked'");
        target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
        leftIconView = view;
        // The debouncing listener collapses rapid repeated taps into one call to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
        target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
        target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
        target.scrollIndicatorView = Utils.findRequiredViewAsType(source, R.id.scrollIndicatorView, "field 'scrollIndicatorView'", ScrollIndicatorView.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);

        view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
        target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
        phoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MallAndOrderListActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivToolbarLeft = null;
        target.tvToolbarTitle = null;
        target.tvToolbarRight = null;
        target.ivToolbarMenu = null;
        target.rlTopBar = null;
        target.scrollIndicatorView = null;
        target.viewpager = null;
        target.llPhone = null;

        // Removing the listeners stops the views from keeping a reference to the activity through
        // the anonymous classes.
        leftIconView.setOnClickListener(null);
        leftIconView = null;
        phoneView.setOnClickListener(null);
        phoneView = null;
    }
}
