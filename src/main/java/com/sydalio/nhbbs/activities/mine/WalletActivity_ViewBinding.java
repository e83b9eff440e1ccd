/*
 * Connects WalletActivity's annotated view fields to views found by id under a root view, and
 * routes clicks on six of those views to the activity's onClick. The constructor looks up each
 * view and casts it to the field's type. For each clickable view it also keeps a reference in a
 * private field, so that unbind can detach the listener later. unbind nulls every field in the
 * activity and every kept reference, and it can run only once per binding.
 */
package com.sydalio.nhbbs.activities.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.views.TileButton;

public class WalletActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private WalletActivity target;

    @UiThread
    public WalletActivity_ViewBinding(WalletActivity target) {
        // Without an explicit root it searches the window's decor view, so the activity's content
        // must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletActivity_ViewBinding(final WalletActivity target, View source) {
        this.target = target;

        // A temporary reused for each view that both fills a field and takes a click listener.
        View view;
        // Finding and casting are separate steps here because the raw view is also needed to
        // attach the listener and to be stored for unbind.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
        target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
        toolbarLeftView = view;
        // The debouncing listener suppresses a repeat click that arrives before it re-enables, so
        // a quick double tap opens a screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six listeners forward to the same onClick, which switches on the view id.
                target.onClick(v);
            }
        });
        // Views without click handling use the combined find-and-cast helper, so no raw reference
        // is kept for them.
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu' and method 'onClick'");
        target.ivToolbarMenu = Utils.castView(view, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
        toolbarMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTotalBalance = Utils.findRequiredViewAsType(source, R.id.tv_total_balance, "field 'tvTotalBalance'", TextView.class);
        target.tvMonthlyIncome = Utils.findRequiredViewAsType(source, R.id.tv_monthly_income, "field 'tvMonthlyIncome'", TextView.class);
        target.tvReceivable = Utils.findRequiredViewAsType(source, R.id.tv_receivable, "field 'tvReceivable'", TextView.class);
        target.ivVoucher = Utils.findRequiredViewAsType(source, R.id.iv_voucher, "field 'ivVoucher'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_my_bank, "field 'rlMyBank' and method 'onClick'");
        target.rlMyBank = Utils.castView(view, R.id.rl_my_bank, "field 'rlMyBank'", RelativeLayout.class);
        bankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_my_alipay, "field 'rlMyAlipay' and method 'onClick'");
        target.rlMyAlipay = Utils.castView(view, R.id.rl_my_alipay, "field 'rlMyAlipay'", RelativeLayout.class);
        alipayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivPassword = Utils.findRequiredViewAsType(source, R.id.iv_password, "field 'ivPassword'", ImageView.class);
        target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_my_password, "field 'rlMyPassword' and method 'onClick'");
        target.rlMyPassword = Utils.castView(view, R.id.rl_my_password, "field 'rlMyPassword'", RelativeLayout.class);
        passwordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The cast checks that the view really is a TileButton; any other type throws.
        view = Utils.findRequiredView(source, R.id.tb_withdrawals, "field 'tbWithdrawals' and method 'onClick'");
        target.tbWithdrawals = Utils.castView(view, R.id.tb_withdrawals, "field 'tbWithdrawals'", TileButton.class);
        withdrawalsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletActivity target = this.target;
        // A second call throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding's reference is cleared before the fields, so a repeated call hits the check
        // above.
        this.target = null;

        // Nulling the activity's fields releases its references to the views; any later use of
        // these fields in the activity then throws a NullPointerException.
        target.ivToolbarLeft = null;
        target.tvToolbarTitle = null;
        target.tvToolbarRight = null;
        target.ivToolbarMenu = null;
        target.tvTotalBalance = null;
        target.tvMonthlyIncome = null;
        target.tvReceivable = null;
        target.ivVoucher = null;
        target.rlMyBank = null;
        target.ivAlipay = null;
        target.rlMyAlipay = null;
        target.ivPassword = null;
        target.tvPassword = null;
        target.rlMyPassword = null;
        target.tbWithdrawals = null;

        // The listeners capture the activity, so removing them stops clicks from reaching it after
        // unbind and drops the views' path back to it.
        toolbarLeftView.setOnClickListener(null);
        toolbarLeftView = null;
        toolbarMenuView.setOnClickListener(null);
        toolbarMenuView = null;
        bankView.setOnClickListener(null);
        bankView = null;
        alipayView.setOnClickListener(null);
        alipayView = null;
        passwordView.setOnClickListener(null);
        passwordView = null;
        withdrawalsView.setOnClickListener(null);
        withdrawalsView = null;
    }

    /**
     * These references are kept only for unbind. They are ordinary instance fields, so they are
     * null until the constructor assigns them.
     */
    private View toolbarLeftView;
    private View toolbarMenuView;
    private View bankView;
    private View alipayView;
    private View passwordView;
    private View withdrawalsView;
}
