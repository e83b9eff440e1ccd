/*
 * ButterKnife binder for HelperSearchActivity. Its constructor finds the search box, tag flow,
 * history panel and pull list by id and stores them in the activity's fields. unbind() sets those
 * fields back to null and can run only once per binder.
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

public class HelperSearchActivity_ViewBinding implements Unbinder {
  private HelperSearchActivity target;

  @UiThread
  public HelperSearchActivity_ViewBinding(HelperSearchActivity target) {
    // With no root view given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelperSearchActivity_ViewBinding(HelperSearchActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is absent or the view has another type, so layout
    // mismatches fail at bind time.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.tagFlow = Utils.findRequiredViewAsType(source, R.id.tag_flow, "field 'tagFlow'", TagFlowLayout.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.pullToLoadView = Utils.findRequiredViewAsType(source, R.id.pullToLoadView, "field 'pullToLoadView'", PullToLoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelperSearchActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.tagFlow = null;
    target.llHistory = null;
    target.pullToLoadView = null;
  }
}
