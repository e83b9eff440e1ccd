/*
 * Wires an InputCityActivity's views to its fields and routes clicks on the left toolbar icon and
 * the delete icon to the activity's onClick. Construction does all lookups and listener setup in
 * one pass. unbind undoes it and may be called only once. After unbind the activity's view fields
 * are null.
 */
package com.sydalio.nhbbs.activities.fristpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;

public class InputCityActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it as the marker that bindings are
     * still live.
     */
    private InputCityActivity target;

    /**
     * Plain View references to the two clickable views, kept so unbind can detach their listeners
     * after the typed fields are cleared.
     */
    private View ivToolbarLeftView;
    private View ivDeleteView;

    @UiThread
    public InputCityActivity_ViewBinding(InputCityActivity target) {
        // Uses the window's decor view as the lookup root, so every id is searched across the
        // whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        InputCityActivity target = this.target;
        // A second unbind reaches here with target already null and fails instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.ivToolbarLeft = null;
        target.tvToolbarTitle = null;
        target.tvToolbarRight = null;
        target.ivToolbarMenu = null;
        target.autoLocation = null;
        target.editSearchContent = null;
        target.ivDelete = null;
        target.rvInputCity = null;
        target.rlBg = null;

        // The anonymous listeners capture target, so removing them drops the last references this
        // binding keeps to the activity.
        ivToolbarLeftView.setOnClickListener(null);
        ivToolbarLeftView = null;
        ivDeleteView.setOnClickListener(null);
        ivDeleteView = null;
    }

    @UiThread
    public InputCityActivity_ViewBinding(final InputCityActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is absent or the view has a different type; the quoted
        // text names the field in that error.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        // Looked up untyped first because the same view serves both as a typed field and as the
        // click source stored below.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
        target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
        ivToolbarLeftView = view;
        // The debouncing listener ignores further clicks until the current one's handling has been
        // reset, so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
        target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
        target.autoLocation = Utils.findRequiredViewAsType(source, R.id.auto_location, "field 'autoLocation'", TextView.class);
        target.editSearchContent = Utils.findRequiredViewAsType(source, R.id.edit_search_content, "field 'editSearchContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        ivDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvInputCity = Utils.findRequiredViewAsType(source, R.id.rv_input_city, "field 'rvInputCity'", RecyclerView.class);
        target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    }
}
