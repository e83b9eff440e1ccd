/*
 * Connects FarmerDetailActivity to its layout through ButterKnife. The two-argument constructor
 * finds each required view by id inside the given root, checks its type and stores it in the
 * activity's field. Four of those views also get a debouncing click listener that calls
 * activity.onClick, and the binder keeps a reference to each of them. unbind sets every bound
 * field to null, removes those four listeners and marks the binder as used, so a second unbind
 * throws.
 */
package com.sydalio.nhbbs.activities.ordermanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.sydalio.nhbbs.R;

public class FarmerDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private FarmerDetailActivity target;

    /**
     * These four views are kept only so that unbind can remove the click listeners attached to
     * them.
     */
    private View toolbarLeftView;
    private View phoneView;
    private View lookAllView;
    private View readAllView;

    /**
     * Uses the window's decor view as the root, so the lookups cover the whole activity layout.
     */
    @UiThread
    public FarmerDetailActivity_ViewBinding(FarmerDetailActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        FarmerDetailActivity target = this.target;
        // A second unbind fails at this point instead of writing to views that were already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivToolbarLeft = null;
        target.tvToolbarTitle = null;
        target.tvToolbarRight = null;
        target.ivToolbarMenu = null;
        target.rlTopBar = null;
        target.ivHead = null;
        target.tvAuthentication = null;
        target.tvName = null;
        target.tvMonthlyDeal = null;
        target.tvDistance = null;
        target.tvScore = null;
        target.tvScoreText = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.ivPhone = null;
        target.cardName = null;
        target.tvLookAll = null;
        target.recyclerViewParise = null;
        target.tvReadAll = null;
        target.mMapView = null;

        // Removing the listeners means a click that arrives later cannot call onClick on the
        // activity after it has been unbound.
        toolbarLeftView.setOnClickListener(null);
        toolbarLeftView = null;
        phoneView.setOnClickListener(null);
        phoneView = null;
        lookAllView.setOnClickListener(null);
        lookAllView = null;
        readAllView.setOnClickListener(null);
        readAllView = null;
    }

    @UiThread
    public FarmerDetailActivity_ViewBinding(final FarmerDetailActivity activity, View source) {
        this.target = activity;

         View view;
        // Throws when the layout has no view with this id; the description string names the field
        // and the method in that error.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
        activity.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
        toolbarLeftView = view;
        // The debouncing listener drops rapid repeated taps, so one quick double tap does not, for
        // example, open FarmerAllPairsActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
        // Views without click handlers are found and type-checked in a single step, and none of
        // them is kept for unbind.
        activity.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        activity.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
        activity.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
        activity.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
        activity.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        activity.tvAuthentication = Utils.findRequiredViewAsType(source, R.id.tv_authentication, "field 'tvAuthentication'", TextView.class);
        activity.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        activity.tvMonthlyDeal = Utils.findRequiredViewAsType(source, R.id.tv_monthly_deal, "field 'tvMonthlyDeal'", TextView.class);
        activity.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        activity.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        activity.tvScoreText = Utils.findRequiredViewAsType(source, R.id.tv_score_text, "field 'tvScoreText'", TextView.class);
        activity.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        activity.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onClick'");
        activity.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
        phoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
        activity.cardName = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'cardName'", CardView.class);
        // tv_look_all and tv_read_all are wired separately, but both forward to the same onClick,
        // where each is told apart by its id.
        view = Utils.findRequiredView(source, R.id.tv_look_all, "field 'tvLookAll' and method 'onClick'");
        activity.tvLookAll = Utils.castView(view, R.id.tv_look_all, "field 'tvLookAll'", TextView.class);
        lookAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
        activity.recyclerViewParise = Utils.findRequiredViewAsType(source, R.id.recyclerView_parise, "field 'recyclerViewParise'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_read_all, "field 'tvReadAll' and method 'onClick'");
        activity.tvReadAll = Utils.castView(view, R.id.tv_read_all, "field 'tvReadAll'", TextView.class);
        readAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
        // The map view is bound last; FarmerDetailActivity.setupMap reads it right after binding.
        activity.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", TextureMapView.class);
    }
}
