/*
 * Binds the search widget, the tag flow layout, the history container and the pull-to-load list of
 * OrderSearchActivity by id into its fields, and nulls them again on unbind. No click listeners
 * are attached, so unbind only clears fields.
 */
package com.sydalio.nhbbs.activities.ordermanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.views.flexboxlayout.widget.TagFlowLayout;
import com.sydalio.nhbbs.views.searchclearview.SearchView;
import com.evnefen.widget.PullToLoadView;

public class OrderSearchActivity_ViewBinding implements Unbinder {
    private OrderSearchActivity target;

    @UiThread
    public OrderSearchActivity_ViewBinding(OrderSearchActivity target) {
        // Searches from the decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderSearchActivity_ViewBinding(OrderSearchActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is missing or the view is not of
        // the given class.
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
        target.tagFlow = Utils.findRequiredViewAsType(source, R.id.tag_flow, "field 'tagFlow'", TagFlowLayout.class);
        target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
        target.pullToLoadView = Utils.findRequiredViewAsType(source, R.id.pullToLoadView, "field 'pullToLoadView'", PullToLoadView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderSearchActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first makes any repeated unbind call throw above.
        this.target = null;

        target.searchView = null;
        target.tagFlow = null;
        target.llHistory = null;
        target.pullToLoadView = null;
    }
}
