/*
 * Connects ChooseMallAddressActivity's views to its fields and sends clicks on the back icon, city
 * row, district row and finish button to its onViewClicked method, in the form ButterKnife
 * generates. Each of those four views is found once, cast into its field, given a debouncing click
 * listener, and kept here so unbind can remove the listener. unbind nulls the target's ten view
 * fields and then detaches the four listeners. A binding serves one target and can be released
 * once.
 */
package com.sydalio.nhbbs.activities.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.views.TileButton;

public class ChooseMallAddressActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value means the bindings are already gone.
     */
    private ChooseMallAddressActivity target;

    /**
     * One reference per clickable view, so unbind can remove the listener without relying on the
     * target's fields, which it nulls first.
     */
    private View toolbarLeftView;
    private View cityView;
    private View districtView;
    private View finishView;

    @UiThread
    public ChooseMallAddressActivity_ViewBinding(ChooseMallAddressActivity target) {
        // Resolves every id under the window's decor view, that is, the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseMallAddressActivity_ViewBinding(final ChooseMallAddressActivity target, View source) {
        this.target = target;

        View view;
        // The lookup throws with this description if the id is missing, and castView throws if the
        // view is not of the stated type, so layout mismatches surface during binding.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onViewClicked'");
        target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
        toolbarLeftView = view;
        // The debouncing listener ignores a repeat click that arrives before the previous one was
        // handled, which keeps a fast double tap from starting a picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every click lands in the same handler, which decides what to do by comparing the
                // view id.
                target.onViewClicked(v);
            }
        });
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
        target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
        target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
        // The city and district text views are plain fields with no listener; the clicks are taken
        // by the surrounding rows bound next.
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onViewClicked'");
        target.llCity = Utils.castView(view, R.id.ll_city, "field 'llCity'", LinearLayout.class);
        cityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvDistrct = Utils.findRequiredViewAsType(source, R.id.tv_distrct, "field 'tvDistrct'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_distrct, "field 'llDistrct' and method 'onViewClicked'");
        target.llDistrct = Utils.castView(view, R.id.ll_distrct, "field 'llDistrct'", LinearLayout.class);
        districtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tb_finish, "field 'tbFinish' and method 'onViewClicked'");
        // TileButton is one of the app's own view classes, and the cast checks that the finish
        // view is one.
        target.tbFinish = Utils.castView(view, R.id.tb_finish, "field 'tbFinish'", TileButton.class);
        finishView = view;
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
        ChooseMallAddressActivity target = this.target;
        // Reading into a local and nulling the field before clearing makes a repeated call throw
        // at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivToolbarLeft = null;
        target.tvToolbarTitle = null;
        target.tvToolbarRight = null;
        target.ivToolbarMenu = null;
        target.rlTopBar = null;
        target.tvCity = null;
        target.llCity = null;
        target.tvDistrct = null;
        target.llDistrct = null;
        target.tbFinish = null;

        // Removing each listener drops the anonymous listener's reference to the target, so the
        // released views no longer keep the activity reachable.
        toolbarLeftView.setOnClickListener(null);
        toolbarLeftView = null;
        cityView.setOnClickListener(null);
        cityView = null;
        districtView.setOnClickListener(null);
        districtView = null;
        finishView.setOnClickListener(null);
        finishView = null;
    }
}
