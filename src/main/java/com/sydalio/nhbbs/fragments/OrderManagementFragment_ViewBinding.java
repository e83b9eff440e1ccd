/*
 * Binds an OrderManagementFragment's title, search and check rows, arrow icon, pull-to-load list
 * and top bar from a source view. Debounced clicks on the two rows are routed to the fragment's
 * onClick(View), which receives the clicked view and can tell the rows apart by it. unbind() nulls
 * the same fields, detaches both listeners, and throws if called a second time.
 */
package com.sydalio.nhbbs.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;
import com.evnefen.widget.PullToLoadView;

public class OrderManagementFragment_ViewBinding implements Unbinder {
  private OrderManagementFragment target;

  /**
   * The search and check rows are held here so unbind() can remove exactly the listeners this
   * binding set, even after the fragment's fields are cleared.
   */
  private View viewSearch;

  private View viewCheck;

  @UiThread
  public OrderManagementFragment_ViewBinding(final OrderManagementFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    viewSearch = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, so a
    // quick double tap runs onClick(v) once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_check, "field 'llCheck' and method 'onClick'");
    target.llCheck = Utils.castView(view, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    viewCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pullToLoadView = Utils.findRequiredViewAsType(source, R.id.pullToLoadView, "field 'pullToLoadView'", PullToLoadView.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderManagementFragment target = this.target;
    // Checking target first makes a repeated unbind() fail loudly instead of dereferencing views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llSearch = null;
    target.tvCheck = null;
    target.ivArrow = null;
    target.llCheck = null;
    target.pullToLoadView = null;
    target.rlTopBar = null;

    // Listeners are removed through the saved references because the matching fragment fields were
    // nulled just above.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewCheck.setOnClickListener(null);
    viewCheck = null;
  }
}
