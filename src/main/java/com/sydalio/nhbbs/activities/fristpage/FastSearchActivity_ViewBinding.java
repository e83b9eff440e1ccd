/*
 * Fills FastSearchActivity's four annotated view fields by id from a root view, failing when a
 * view is missing or of the wrong type, and clears them again on unbind.
 */
package com.sydalio.nhbbs.activities.fristpage;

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

public class FastSearchActivity_ViewBinding implements Unbinder {
    private FastSearchActivity target;

    @UiThread
    public FastSearchActivity_ViewBinding(FastSearchActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set when
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FastSearchActivity_ViewBinding(FastSearchActivity target, View source) {
        this.target = target;

        // Throws if the id is absent or the view is not of the given class; the quoted text names
        // the field in that error.
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
        target.tagFlow = Utils.findRequiredViewAsType(source, R.id.tag_flow, "field 'tagFlow'", TagFlowLayout.class);
        target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
        target.pullToLoadView = Utils.findRequiredViewAsType(source, R.id.pullToLoadView, "field 'pullToLoadView'", PullToLoadView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FastSearchActivity target = this.target;
        // Each binder unbinds once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchView = null;
        target.tagFlow = null;
        target.llHistory = null;
        target.pullToLoadView = null;
    }
}
