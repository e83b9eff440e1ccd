/*
 * Connects the views of the formulation detail layout to the matching fields of a
 * FormulationDetailActivity and routes clicks on six of them to the activity's single
 * onViewClicked handler. Lookup and typing happen once, in the constructor, in layout-field order.
 * References to the clickable views are kept so that unbind can later remove their listeners.
 * unbind clears every field exactly once; a second call throws, so the binding must not be reused
 * after it.
 */
package com.sydalio.nhbbs.activities.dispensing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.views.TileButton;

/**
 * Owns the link between one activity instance and its views; the target reference is also the
 * "still bound" flag checked by unbind.
 */
public class FormulationDetailActivity_ViewBinding implements Unbinder {
    private FormulationDetailActivity target;

    /**
     * The six view* fields hold the clickable views only so unbind can clear their listeners after
     * the target's own fields have been nulled.
     */
    private View viewTbSave;

    private View viewIvToolbarLeft;

    private View viewTvToolbarRight;

    private View viewTvOrder;

    private View viewTbChange;

    private View viewBtnAdd;

    @UiThread
    public FormulationDetailActivity_ViewBinding(FormulationDetailActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set when this runs, or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FormulationDetailActivity_ViewBinding(final FormulationDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from the layout, and uses the quoted
        // description to name the field and method in the error.
        view = Utils.findRequiredView(source, R.id.tb_save, "field 'tbSave' and method 'onViewClicked'");
        // castView checks the found view against the declared type, so a layout that changes
        // tb_save to another widget class fails here rather than later.
        target.tbSave = Utils.castView(view, R.id.tb_save, "field 'tbSave'", TileButton.class);
        viewTbSave = view;
        // The debouncing listener drops a second click that arrives before the first one's
        // dispatch has finished, so a fast double tap on save produces only one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six clickable views call the same method, which has to tell them apart by
                // view id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onViewClicked'");
        target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
        viewIvToolbarLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler use findRequiredViewAsType, which does the lookup and the
        // type check in one call and keeps no extra reference.
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onViewClicked'");
        target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
        viewTvToolbarRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
        target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
        target.rvPesticide = Utils.findRequiredViewAsType(source, R.id.rv_pesticide, "field 'rvPesticide'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onViewClicked'");
        target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
        viewTvOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.editHeight = Utils.findRequiredViewAsType(source, R.id.edit_height, "field 'editHeight'", EditText.class);
        target.editSpeed = Utils.findRequiredViewAsType(source, R.id.edit_speed, "field 'editSpeed'", EditText.class);
        target.editWith = Utils.findRequiredViewAsType(source, R.id.edit_with, "field 'editWith'", EditText.class);
        target.editConsumption = Utils.findRequiredViewAsType(source, R.id.edit_consumption, "field 'editConsumption'", EditText.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tb_change, "field 'tbChange' and method 'onViewClicked'");
        target.tbChange = Utils.castView(view, R.id.tb_change, "field 'tbChange'", TileButton.class);
        viewTbChange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
        target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
        viewBtnAdd = view;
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
        // Reads the field into a local, then nulls it before clearing anything, so the null check
        // below rejects a second unbind.
        FormulationDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields releases its references to the view tree; the order of
        // these assignments does not matter.
        target.tbSave = null;
        target.ivToolbarLeft = null;
        target.tvToolbarTitle = null;
        target.tvToolbarRight = null;
        target.ivToolbarMenu = null;
        target.rlTopBar = null;
        target.editName = null;
        target.rvPesticide = null;
        target.tvOrder = null;
        target.editHeight = null;
        target.editSpeed = null;
        target.editWith = null;
        target.editConsumption = null;
        target.tvText = null;
        target.tbChange = null;
        target.llBottom = null;
        target.btnAdd = null;

        // Removing each listener drops the anonymous class that captured the activity, so a view
        // that outlives the screen no longer holds it.
        viewTbSave.setOnClickListener(null);
        viewTbSave = null;
        viewIvToolbarLeft.setOnClickListener(null);
        viewIvToolbarLeft = null;
        viewTvToolbarRight.setOnClickListener(null);
        viewTvToolbarRight = null;
        viewTvOrder.setOnClickListener(null);
        viewTvOrder = null;
        viewTbChange.setOnClickListener(null);
        viewTbChange = null;
        viewBtnAdd.setOnClickListener(null);
        viewBtnAdd = null;
    }
}
