/*
 * Binds the bank list screen's toolbar views and pull-to-load list into BankActivity's fields and
 * sends taps on the back and menu icons to its onClick. The constructor resolves each id under the
 * given root and fails if a view is missing or has the wrong type. unbind clears the fields,
 * removes both listeners, and throws if called a second time.
 */
package com.sydalio.nhbbs.activities.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;
import com.evnefen.widget.PullToLoadView;

public class BankActivity_ViewBinding implements Unbinder {
  private BankActivity target;

  /**
   * The two tappable views are kept so unbind can detach their listeners.
   */
  private View toolbarLeftView;

  private View toolbarMenuView;

  @UiThread
  public BankActivity_ViewBinding(BankActivity target) {
    // Searches the whole window, starting at its decor view, so every bound id must be in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankActivity_ViewBinding(final BankActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    toolbarLeftView = view;
    // Taps pass through ButterKnife's debouncing listener, which drops one that arrives too soon
    // after the last.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    // Looked up untyped first, since this view takes both the field and a click listener.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu' and method 'onClick'");
    target.ivToolbarMenu = Utils.castView(view, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    toolbarMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.pullToLoadView = Utils.findRequiredViewAsType(source, R.id.pullToLoadView, "field 'pullToLoadView'", PullToLoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankActivity target = this.target;
    // A cleared target marks the binding as already undone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.rlTopBar = null;
    target.pullToLoadView = null;

    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    toolbarMenuView.setOnClickListener(null);
    toolbarMenuView = null;
  }
}
