/*
 * Binds each view of CreateSpellOrderActivity's layout to its field, routes clicks on nine of
 * those views to onViewClicked, and undoes both in unbind. The constructor looks up every view by
 * id under the source view and casts it to the field's type. It also keeps its own reference to
 * each clickable view, so unbind can detach the listener after the target's fields are cleared.
 * Binding must happen before any use of the activity's view fields, and unbind can run only once.
 */
package com.sydalio.nhbbs.activities.spelllist;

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

/**
 * Each clickable view is bound by the same three steps: look up, cast into the target field, then
 * attach a listener that forwards to onViewClicked.
 */
public class CreateSpellOrderActivity_ViewBinding implements Unbinder {
    /**
     * The activity receiving the views; unbind sets it to null, and that is how a second unbind is
     * detected.
     */
    private CreateSpellOrderActivity target;

    /**
     * These references exist so unbind can remove the click listeners after the target's fields
     * have been nulled.
     */
    private View toolbarLeftView;
    private View tvAddressView;
    private View tvCropTypeView;
    private View tv1View;
    private View tv2View;
    private View tv3View;
    private View tv4View;
    private View rlTimeView;
    private View tbSpellView;

    @UiThread
    public CreateSpellOrderActivity_ViewBinding(CreateSpellOrderActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateSpellOrderActivity_ViewBinding(final CreateSpellOrderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception whose message includes this description if the id
        // is absent from the layout; castView does the same if the view is not the expected type.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onViewClicked'");
        target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
        toolbarLeftView = view;
        // DebouncingOnClickListener ignores clicks that arrive in very quick succession after one
        // it has just handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }


        });
        // Views without click handling are found and cast in one step and are not kept locally,
        // since unbind has no listener to remove from them.
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
        target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
        target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        tvAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }


        });
        target.editAddressDetail = Utils.findRequiredViewAsType(source, R.id.edit_address_detail, "field 'editAddressDetail'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_crop_type, "field 'tvCropType' and method 'onViewClicked'");
        target.tvCropType = Utils.castView(view, R.id.tv_crop_type, "field 'tvCropType'", TextView.class);
        tvCropTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }


        });
        view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onViewClicked'");
        target.tv1 = Utils.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
        tv1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }


        });
        view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onViewClicked'");
        target.tv2 = Utils.castView(view, R.id.tv_2, "field 'tv2'", TextView.class);
        tv2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }


        });
        view = Utils.findRequiredView(source, R.id.tv_3, "field 'tv3' and method 'onViewClicked'");
        target.tv3 = Utils.castView(view, R.id.tv_3, "field 'tv3'", TextView.class);
        tv3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }


        });
        view = Utils.findRequiredView(source, R.id.tv_4, "field 'tv4' and method 'onViewClicked'");
        target.tv4 = Utils.castView(view, R.id.tv_4, "field 'tv4'", TextView.class);
        tv4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }


        });
        // editArea and tvTime are plain lookups; the time is picked by clicking the surrounding
        // rlTime layout, not the label.
        target.editArea = Utils.findRequiredViewAsType(source, R.id.edit_area, "field 'editArea'", EditText.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_time, "field 'rlTime' and method 'onViewClicked'");
        target.rlTime = Utils.castView(view, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
        rlTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The submit button, a TileButton, is bound the same way; its clicks reach the tb_spell
        // branch of onViewClicked.
        view = Utils.findRequiredView(source, R.id.tb_spell, "field 'tbSpell' and method 'onViewClicked'");
        target.tbSpell = Utils.castView(view, R.id.tb_spell, "field 'tbSpell'", TileButton.class);
        tbSpellView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }


        });
    }


    @CallSuper
    @Override
    public void unbind() {
        CreateSpellOrderActivity target = this.target;
        // A second call throws because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the activity's references to its views.
        target.ivToolbarLeft = null;
        target.tvToolbarTitle = null;
        target.tvToolbarRight = null;
        target.ivToolbarMenu = null;
        target.rlTopBar = null;
        target.editName = null;
        target.editPhone = null;
        target.tvAddress = null;
        target.editAddressDetail = null;
        target.tvCropType = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
        target.editArea = null;
        target.tvTime = null;
        target.rlTime = null;
        target.tbSpell = null;

        // Listeners are removed through the locally kept views because the target's fields are
        // already null at this point.
        toolbarLeftView.setOnClickListener(null);
        toolbarLeftView = null;

        tvAddressView.setOnClickListener(null);
        tvAddressView = null;

        tvCropTypeView.setOnClickListener(null);
        tvCropTypeView = null;

        tv1View.setOnClickListener(null);
        tv1View = null;

        tv2View.setOnClickListener(null);
        tv2View = null;

        tv3View.setOnClickListener(null);
        tv3View = null;

        tv4View.setOnClickListener(null);
        tv4View = null;

        rlTimeView.setOnClickListener(null);
        rlTimeView = null;

        tbSpellView.setOnClickListener(null);
        tbSpellView = null;
    }
}
