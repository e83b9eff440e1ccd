/*
 * Connects the views of the formulation supply layout to the fields of a FormulationSupplyActivity
 * and sends clicks on the back icon, tb_login and tv_order to its onViewClicked handler. Lookups
 * and type checks all run in the constructor. The three clickable views are also kept here so
 * unbind can remove their listeners. unbind clears everything once and throws if called again.
 */
package com.sydalio.nhbbs.activities.dispensing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.views.TileButton;

public class FormulationSupplyActivity_ViewBinding implements Unbinder {
    private FormulationSupplyActivity target;

    /**
     * These three fields keep the clickable views so unbind can detach their listeners after the
     * activity's own fields have been cleared.
     */
    private View viewIvToolbarLeft;

    private View viewTbLogin;

    private View viewTvOrder;

    @UiThread
    public FormulationSupplyActivity_ViewBinding(FormulationSupplyActivity target) {
        // The decor view is the search root, so the activity's content view must be set before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FormulationSupplyActivity_ViewBinding(final FormulationSupplyActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong class fails here, with the quoted description naming
        // the field and handler.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onViewClicked'");
        target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
        viewIvToolbarLeft = view;
        // The debouncing listener ignores a second click that arrives while the first is still
        // being dispatched, so one fast double tap on tb_login sends a single save request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without handlers are found and type-checked in one call, and no extra reference is
        // kept.
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
        target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
        target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
        target.editHeight = Utils.findRequiredViewAsType(source, R.id.edit_height, "field 'editHeight'", EditText.class);
        target.editSpeed = Utils.findRequiredViewAsType(source, R.id.edit_speed, "field 'editSpeed'", EditText.class);
        target.editWith = Utils.findRequiredViewAsType(source, R.id.edit_with, "field 'editWith'", EditText.class);
        target.editConsumption = Utils.findRequiredViewAsType(source, R.id.edit_consumption, "field 'editConsumption'", EditText.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tb_login, "field 'tbLogin' and method 'onViewClicked'");
        target.tbLogin = Utils.castView(view, R.id.tb_login, "field 'tbLogin'", TileButton.class);
        viewTbLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onViewClicked'");
        target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
        viewTvOrder = view;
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
        FormulationSupplyActivity target = this.target;
        // The target is nulled before the fields, so a repeated unbind hits this check and throws
        // instead of clearing views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivToolbarLeft = null;
        target.tvToolbarTitle = null;
        target.tvToolbarRight = null;
        target.ivToolbarMenu = null;
        target.rlTopBar = null;
        target.editHeight = null;
        target.editSpeed = null;
        target.editWith = null;
        target.editConsumption = null;
        target.tvText = null;
        target.tbLogin = null;
        target.tvOrder = null;

        // Removing each listener releases the anonymous class that captured the activity, so a
        // view that outlives the screen no longer holds it.
        viewIvToolbarLeft.setOnClickListener(null);
        viewIvToolbarLeft = null;
        viewTbLogin.setOnClickListener(null);
        viewTbLogin = null;
        viewTvOrder.setOnClickListener(null);
        viewTvOrder = null;
    }
}
