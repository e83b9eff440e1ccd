/*
 * Connects each view field of TeamAllDetailActivity to its view by id and routes clicks on the
 * back, search, filter and phone views to the activity's onClick. The constructor looks up each
 * required view and casts it to the field's type, keeping the four clickable views so unbind can
 * detach their listeners. unbind can succeed once: it nulls the target, clears every field the
 * constructor set and removes the click listeners, and a second call throws IllegalStateException.
 */
package com.sydalio.nhbbs.activities.mine;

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
import com.evnefen.widget.PullToLoadView;

public class TeamAllDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind; null afterwards marks the bindings as cleared.
     */
    private TeamAllDetailActivity target;

    /**
     * The four clickable views are kept so unbind can remove their listeners.
     */
    private View viewBack;
    private View viewSearch;
    private View viewCheck;
    private View viewPhone;

    @UiThread
    public TeamAllDetailActivity_ViewBinding(TeamAllDetailActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeamAllDetailActivity_ViewBinding(final TeamAllDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id isn't in the layout; the description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewBack = view;
        // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap
        // doesn't reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
        target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // findRequiredViewAsType does the lookup and cast in one step for views that have no click
        // handler.
        target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_check, "field 'llCheck' and method 'onClick'");
        target.llCheck = Utils.castView(view, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
        viewCheck = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.pullToLoadView = Utils.findRequiredViewAsType(source, R.id.pullToLoadView, "field 'pullToLoadView'", PullToLoadView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onClick'");
        target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
        viewPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlTopView = Utils.findRequiredViewAsType(source, R.id.rl_top_view, "field 'rlTopView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamAllDetailActivity target = this.target;
        // Guards against a second unbind after the bindings are gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.llSearch = null;
        target.tvCheck = null;
        target.ivArrow = null;
        target.llCheck = null;
        target.pullToLoadView = null;
        target.ivHead = null;
        target.tvName = null;
        target.ivPhone = null;
        target.rlTopView = null;

        // Removing the listeners drops the anonymous listeners' references to the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewCheck.setOnClickListener(null);
        viewCheck = null;
        viewPhone.setOnClickListener(null);
        viewPhone = null;
    }
}
