/*
 * Wires OrderDetailActivity to its order detail layout: each view is looked up once by id and
 * written into an activity field, and twelve of them also get click listeners that all forward to
 * the activity's single onClick method. The untyped references to those clickable views are kept
 * in this object so unbind can detach the listeners later. unbind then sets every activity field
 * back to null and removes each listener, and it may run only once. Both constructors and unbind
 * expect the UI thread, and subclasses overriding unbind must call it.
 */
package com.sydalio.nhbbs.activities.ordermanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.views.TileButton;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; its null state marks the binding as already
     * cleared.
     */
    private OrderDetailActivity target;

    /**
     * Views that received a click listener, held only so unbind can call setOnClickListener(null)
     * on them; each must be set in the constructor or unbind throws a NullPointerException.
     */
    private View toolbarLeftView;
    private View toolbarMenuView;
    private View phoneView;
    private View leftButtonView;
    private View tileRightView;
    private View personView;
    private View testMapView;
    private View uploadView;
    private View lookMapView;
    private View mapOverlayView;
    private View formulationView;
    private View spellView;

    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        // The decor view covers the whole window, so the content view must be in place before this
        // binding is created.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the onClick method, so a missing id reports
        // both bindings that depend on it.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
        // Lookup and cast are split so the untyped view stays available for the listener and for
        // the field used by unbind.
        target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
        toolbarLeftView = view;
        // The debouncing listener lets through the first of several rapid clicks, so a quick
        // double tap on this icon calls onClick once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every listener here calls the same onClick with the clicked view, so onClick has
                // to tell the sources apart, for example by view id.
                target.onClick(clickedView);
            }
        });
        // Title and right-hand text are display-only and get no listener, so no extra reference is
        // kept for them.
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu' and method 'onClick'");
        target.ivToolbarMenu = Utils.castView(view, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
        toolbarMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
        // Plain field bindings: each checks presence and type now, so a layout change surfaces
        // when the screen opens rather than at first use.
        target.tvOrderDetail = Utils.findRequiredViewAsType(source, R.id.tv_order_detail, "field 'tvOrderDetail'", TextView.class);
        target.tvOffline = Utils.findRequiredViewAsType(source, R.id.tv_offline, "field 'tvOffline'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvStation = Utils.findRequiredViewAsType(source, R.id.tv_station, "field 'tvStation'", TextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
        target.tvAuthentication = Utils.findRequiredViewAsType(source, R.id.tv_authentication, "field 'tvAuthentication'", TextView.class);
        // Same pattern as the toolbar icons: cast, keep the untyped reference in phoneView, attach
        // the forwarding listener.
        view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onClick'");
        target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
        phoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.tvJudge = Utils.findRequiredViewAsType(source, R.id.tv_judge, "field 'tvJudge'", TextView.class);
        target.tvOwnHelperName = Utils.findRequiredViewAsType(source, R.id.tv_own_helper_name, "field 'tvOwnHelperName'", TextView.class);
        target.rlOwnHelper = Utils.findRequiredViewAsType(source, R.id.rl_own_helper, "field 'rlOwnHelper'", RelativeLayout.class);
        target.tvCancelPerson = Utils.findRequiredViewAsType(source, R.id.tv_cancel_person, "field 'tvCancelPerson'", TextView.class);
        target.tvCancelReason = Utils.findRequiredViewAsType(source, R.id.tv_cancel_reason, "field 'tvCancelReason'", TextView.class);
        target.llCancelReason = Utils.findRequiredViewAsType(source, R.id.ll_cancel_reason, "field 'llCancelReason'", LinearLayout.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvTextJob = Utils.findRequiredViewAsType(source, R.id.tv_text_job, "field 'tvTextJob'", TextView.class);
        target.tvJobNumber = Utils.findRequiredViewAsType(source, R.id.tv_job_number, "field 'tvJobNumber'", TextView.class);
        target.tvJobDays = Utils.findRequiredViewAsType(source, R.id.tv_job_days, "field 'tvJobDays'", TextView.class);
        target.rlJobDays = Utils.findRequiredViewAsType(source, R.id.rl_job_days, "field 'rlJobDays'", RelativeLayout.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        // The left button shares the single onClick path; it is bound as Button, so a layout with
        // another widget type under btn_left fails at the cast.
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", Button.class);
        leftButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // TileButton is a project view class; the cast checks that tb_right is a TileButton, a
        // subclass of it, or throws.
        view = Utils.findRequiredView(source, R.id.tb_right, "field 'tbRight' and method 'onClick'");
        target.tbRight = Utils.castView(view, R.id.tb_right, "field 'tbRight'", TileButton.class);
        tileRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The container of the two action buttons is bound without a listener; only btnLeft and
        // tbRight inside it react to clicks.
        target.llBtnControl = Utils.findRequiredViewAsType(source, R.id.ll_btn_control, "field 'llBtnControl'", LinearLayout.class);
        target.tvOrderedPerson = Utils.findRequiredViewAsType(source, R.id.tv_ordered_person, "field 'tvOrderedPerson'", TextView.class);
        target.tvOrderedPhone = Utils.findRequiredViewAsType(source, R.id.tv_ordered_phone, "field 'tvOrderedPhone'", TextView.class);
        target.tvOrderedNo = Utils.findRequiredViewAsType(source, R.id.tv_ordered_no, "field 'tvOrderedNo'", TextView.class);
        target.tvOrderedRemarks = Utils.findRequiredViewAsType(source, R.id.tv_ordered_remarks, "field 'tvOrderedRemarks'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // Bound as plain View with no type argument, so only presence of the id is checked, not
        // its widget class.
        target.viewPop = Utils.findRequiredView(source, R.id.view_pop, "field 'viewPop'");
        target.ivQuality = Utils.findRequiredViewAsType(source, R.id.iv_quality, "field 'ivQuality'", ImageView.class);
        // Also untyped, like viewPop: any view class under this id is accepted.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        // Person row is clickable as a whole; its reference goes to personView for listener
        // removal in unbind.
        view = Utils.findRequiredView(source, R.id.rl_person, "field 'rlPerson' and method 'onClick'");
        target.rlPerson = Utils.castView(view, R.id.rl_person, "field 'rlPerson'", RelativeLayout.class);
        personView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The map view itself gets no listener here; clicks in the map area reach onClick only
        // through the views bound with listeners, such as rlLookMap and viewMap.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", TextureMapView.class);
        target.tvLookMap = Utils.findRequiredViewAsType(source, R.id.tv_look_map, "field 'tvLookMap'", TextView.class);
        // Test-map row; tvTestMap, bound at the end, is a separate non-clickable field.
        view = Utils.findRequiredView(source, R.id.rl_test_map, "field 'rlTestMap' and method 'onClick'");
        target.rlTestMap = Utils.castView(view, R.id.rl_test_map, "field 'rlTestMap'", RelativeLayout.class);
        testMapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Upload row follows the same cast, keep and listen sequence as the other clickable rows.
        view = Utils.findRequiredView(source, R.id.rl_upload, "field 'rlUpload' and method 'onClick'");
        target.rlUpload = Utils.castView(view, R.id.rl_upload, "field 'rlUpload'", RelativeLayout.class);
        uploadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Map containers are bound for the activity to use directly and carry no click handling of
        // their own here.
        target.llMap = Utils.findRequiredViewAsType(source, R.id.ll_map, "field 'llMap'", LinearLayout.class);
        target.rlMap = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'rlMap'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_look_map, "field 'rlLookMap' and method 'onClick'");
        target.rlLookMap = Utils.castView(view, R.id.rl_look_map, "field 'rlLookMap'", RelativeLayout.class);
        lookMapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // No castView step: the field takes any View, so the same untyped reference is stored in
        // both the activity field and mapOverlayView.
        view = Utils.findRequiredView(source, R.id.view_map, "field 'viewMap' and method 'onClick'");
        target.viewMap = view;
        mapOverlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The text view is display-only; clicks for this row are taken by rlFormulation just
        // below.
        target.tvFormulation = Utils.findRequiredViewAsType(source, R.id.tv_formulation, "field 'tvFormulation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_formulation, "field 'rlFormulation' and method 'onClick'");
        target.rlFormulation = Utils.castView(view, R.id.rl_formulation, "field 'rlFormulation'", RelativeLayout.class);
        formulationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Start and end date parts are six separate text fields; each is bound alone and cleared
        // alone in unbind.
        target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
        target.tvStartMouth = Utils.findRequiredViewAsType(source, R.id.tv_start_mouth, "field 'tvStartMouth'", TextView.class);
        target.tvStartWeek = Utils.findRequiredViewAsType(source, R.id.tv_start_week, "field 'tvStartWeek'", TextView.class);
        target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
        target.tvEndMouth = Utils.findRequiredViewAsType(source, R.id.tv_end_mouth, "field 'tvEndMouth'", TextView.class);
        target.tvEndWeek = Utils.findRequiredViewAsType(source, R.id.tv_end_week, "field 'tvEndWeek'", TextView.class);
        // Last clickable view bound; adding another one means a new reference field, a listener
        // here, and its removal in unbind.
        view = Utils.findRequiredView(source, R.id.rl_spell, "field 'rlSpell' and method 'onClick'");
        target.rlSpell = Utils.castView(view, R.id.rl_spell, "field 'rlSpell'", RelativeLayout.class);
        spellView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The remaining bindings are display-only text views.
        target.tvSpell = Utils.findRequiredViewAsType(source, R.id.tv_spell, "field 'tvSpell'", TextView.class);
        target.tvOrderedCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_ordered_create_time, "field 'tvOrderedCreateTime'", TextView.class);
        target.tvOrderedTime = Utils.findRequiredViewAsType(source, R.id.tv_ordered_time, "field 'tvOrderedTime'", TextView.class);
        // Construction ends with every field set; if any lookup threw earlier, no binding object
        // exists and unbind cannot be reached.
        target.tvTestMap = Utils.findRequiredViewAsType(source, R.id.tv_test_map, "field 'tvTestMap'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the field to a local so the fields can still be cleared through it after
        // this.target is set to null.
        OrderDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling first makes a second unbind call fail at the check above instead of running the
        // listener removal on null references.
        this.target = null;

        // Clears each activity field the constructor set, in the same order, so the activity holds
        // no views after unbind.
        target.ivToolbarLeft = null;
        target.tvToolbarTitle = null;
        target.tvToolbarRight = null;
        target.ivToolbarMenu = null;
        target.rlTopBar = null;
        target.tvOrderDetail = null;
        target.tvOffline = null;
        target.tvAddress = null;
        target.tvStation = null;
        target.ivHead = null;
        target.rlHead = null;
        target.tvAuthentication = null;
        target.ivPhone = null;
        target.tvName = null;
        target.tvScore = null;
        target.tvJudge = null;
        target.tvOwnHelperName = null;
        target.rlOwnHelper = null;
        target.tvCancelPerson = null;
        target.tvCancelReason = null;
        target.llCancelReason = null;
        target.tvPrice = null;
        target.tvTextJob = null;
        target.tvJobNumber = null;
        target.tvJobDays = null;
        target.rlJobDays = null;
        target.tvTotalPrice = null;
        target.btnLeft = null;
        target.tbRight = null;
        target.llBtnControl = null;
        target.tvOrderedPerson = null;
        target.tvOrderedPhone = null;
        target.tvOrderedNo = null;
        target.tvOrderedRemarks = null;
        target.swipeRefreshLayout = null;
        target.viewPop = null;
        target.ivQuality = null;
        target.line = null;
        target.rlPerson = null;
        target.mMapView = null;
        target.tvLookMap = null;
        target.rlTestMap = null;
        target.rlUpload = null;
        target.llMap = null;
        target.rlMap = null;
        target.rlLookMap = null;
        target.viewMap = null;
        target.tvFormulation = null;
        target.rlFormulation = null;
        target.tvStartDate = null;
        target.tvStartMouth = null;
        target.tvStartWeek = null;
        target.tvEndDate = null;
        target.tvEndMouth = null;
        target.tvEndWeek = null;
        target.rlSpell = null;
        target.tvSpell = null;
        target.tvOrderedCreateTime = null;
        target.tvOrderedTime = null;
        target.tvTestMap = null;

        // Each listener captured the activity, so detaching them drops the view-to-activity
        // references; the kept fields are then cleared too.
        toolbarLeftView.setOnClickListener(null);
        toolbarLeftView = null;
        toolbarMenuView.setOnClickListener(null);
        toolbarMenuView = null;
        phoneView.setOnClickListener(null);
        phoneView = null;
        leftButtonView.setOnClickListener(null);
        leftButtonView = null;
        tileRightView.setOnClickListener(null);
        tileRightView = null;
        personView.setOnClickListener(null);
        personView = null;
        testMapView.setOnClickListener(null);
        testMapView = null;
        uploadView.setOnClickListener(null);
        uploadView = null;
        lookMapView.setOnClickListener(null);
        lookMapView = null;
        mapOverlayView.setOnClickListener(null);
        mapOverlayView = null;
        formulationView.setOnClickListener(null);
        formulationView = null;
        // Last of the twelve removals, matching the last listener attached in the constructor.
        spellView.setOnClickListener(null);
        spellView = null;
    }
}
