/*
 * Connects ChangMallOrderInfoActivity's form and toolbar views to its fields and routes three
 * views' clicks to its onViewClicked handler, in the form ButterKnife generates. The constructor
 * finds each required view under a root, stores it in the target, and keeps the three clickable
 * views in its own fields. unbind clears the target's view fields and then removes those
 * listeners. Each binding serves one target and may be unbound only once.
 */
package com.sydalio.nhbbs.activities.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;

public class ChangMallOrderInfoActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a later unbind call sees the null and throws.
     */
    private ChangMallOrderInfoActivity target;

    /**
     * Kept so that unbind can detach the click listeners; without these references the listeners
     * would stay attached to views that still point at the activity.
     */
    private View toolbarLeftView;
    private View addressView;
    private View saveView;

    @UiThread
    public ChangMallOrderInfoActivity_ViewBinding(ChangMallOrderInfoActivity target) {
        // Uses the decor view as the root, so ids are resolved across the whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangMallOrderInfoActivity_ViewBinding(final ChangMallOrderInfoActivity target, View source) {
        this.target = target;

        View view;
        // A view that is both a field and a click source is found once as a plain View, then cast
        // for the field. The description names both uses so that a missing id says which field and
        // which method needed it.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onViewClicked'");
        target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
        toolbarLeftView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a double tap on save or back does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three listeners call the same handler, which tells them apart by view id.
                target.onViewClicked(v);
            }
        });
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
        target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
        target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
        // The address row is bound the same way as the back icon: the same view serves as the text
        // field and as the click source.
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        addressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.editAddressDetail = Utils.findRequiredViewAsType(source, R.id.edit_address_detail, "field 'editAddressDetail'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
        saveView = view;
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
        ChangMallOrderInfoActivity target = this.target;
        // The target is read into a local and the field nulled first, so a second call finds null
        // and fails at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivToolbarLeft = null;
        target.tvToolbarTitle = null;
        target.tvToolbarRight = null;
        target.ivToolbarMenu = null;
        target.rlTopBar = null;
        target.editName = null;
        target.editPhone = null;
        target.tvAddress = null;
        target.editAddressDetail = null;
        target.btnSave = null;

        // Listeners are removed after the fields are cleared, using the view references kept here,
        // since the activity's fields are already null at this point.
        toolbarLeftView.setOnClickListener(null);
        toolbarLeftView = null;
        addressView.setOnClickListener(null);
        addressView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
