/*
 * Connects the annotated fields and the click handler of LoginActivity to the views in its layout.
 * The constructor finds each view by id under source, casts it to the field's type and fails with
 * the quoted field description if it is absent. It also gives each of the seven clickable views a
 * debouncing listener that forwards to target.onClick. unbind reverses this by nulling every bound
 * field, removing each listener and dropping the view references, and it can run only once.
 */
package com.sydalio.nhbbs.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.views.TileButton;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target means the bindings were already removed.
     */
    private LoginActivity target;

    /**
     * The clickable views are kept only so unbind can remove their listeners.
     */
    private View toolbarRightView;
    private View displayView;
    private View loginView;
    private View registeredView;
    private View phoneDeleteView;
    private View passwordDeleteView;
    private View toolbarLeftView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the activity window's decor view as the search root, so views anywhere in the
        // window are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        // Reused for each clickable view: found as a plain View, cast into the field, stored for
        // unbind, then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onClick'");
        target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
        toolbarRightView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks and forwards the rest to the
        // activity's onClick switch, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_display, "field 'tvDisplay' and method 'onClick'");
        target.tvDisplay = Utils.castView(view, R.id.tv_display, "field 'tvDisplay'", TextView.class);
        displayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tb_login, "field 'btnLogin' and method 'onClick'");
        target.btnLogin = Utils.castView(view, R.id.tb_login, "field 'btnLogin'", TileButton.class);
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_registered, "field 'btnRegistered' and method 'onClick'");
        target.btnRegistered = Utils.castView(view, R.id.tv_registered, "field 'btnRegistered'", TextView.class);
        registeredView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llLoginBg = Utils.findRequiredViewAsType(source, R.id.ll_login_bg, "field 'llLoginBg'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_delete_phone, "field 'ivDeletePhone' and method 'onClick'");
        target.ivDeletePhone = Utils.castView(view, R.id.iv_delete_phone, "field 'ivDeletePhone'", ImageView.class);
        phoneDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete_password, "field 'ivDeletePassword' and method 'onClick'");
        target.ivDeletePassword = Utils.castView(view, R.id.iv_delete_password, "field 'ivDeletePassword'", ImageView.class);
        passwordDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
        target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
        toolbarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // Reads target and then clears it, so a second call throws IllegalStateException instead
        // of touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding views after unbinding; the
        // non-clickable fields such as ivToolbarMenu need only this step.
        target.tvToolbarTitle = null;
        target.tvToolbarRight = null;
        target.ivToolbarMenu = null;
        target.editPhone = null;
        target.tvDisplay = null;
        target.editPassword = null;
        target.btnLogin = null;
        target.btnRegistered = null;
        target.llLoginBg = null;
        target.ivDeletePhone = null;
        target.ivDeletePassword = null;
        target.ivToolbarLeft = null;

        // Each stored click view loses its listener, which holds the target, before the reference
        // to it is dropped.
        toolbarRightView.setOnClickListener(null);
        toolbarRightView = null;
        displayView.setOnClickListener(null);
        displayView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        registeredView.setOnClickListener(null);
        registeredView = null;
        phoneDeleteView.setOnClickListener(null);
        phoneDeleteView = null;
        passwordDeleteView.setOnClickListener(null);
        passwordDeleteView = null;
        toolbarLeftView.setOnClickListener(null);
        toolbarLeftView = null;
    }
}
