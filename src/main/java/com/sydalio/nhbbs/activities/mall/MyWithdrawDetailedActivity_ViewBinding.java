/*
 * Binds a MyWithdrawDetailedActivity's toolbar and pull-to-load views from a view tree, wires the
 * back icon's click to onViewClicked, and undoes all of it on unbind. The one-argument constructor
 * hands off to the two-argument one, using the window's decor view as the source. Each lookup
 * throws if its required view id is missing or has the wrong type. unbind clears the target's
 * fields and the kept click view, and it can succeed only once.
 */
package com.sydalio.nhbbs.activities.mall;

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

public class MyWithdrawDetailedActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  private MyWithdrawDetailedActivity target;

  /**
   * Kept so unbind can detach the click listener after the target's own field has been nulled.
   */
  private View viewIvToolbarLeft;

  @UiThread
  public MyWithdrawDetailedActivity_ViewBinding(MyWithdrawDetailedActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWithdrawDetailedActivity_ViewBinding(final MyWithdrawDetailedActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing id produces an error that
    // points at both.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onViewClicked'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    viewIvToolbarLeft = view;
    // The debouncing listener suppresses rapid repeat taps, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.pullToLoadView = Utils.findRequiredViewAsType(source, R.id.pullToLoadView, "field 'pullToLoadView'", PullToLoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWithdrawDetailedActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.rlTopBar = null;
    target.pullToLoadView = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    viewIvToolbarLeft.setOnClickListener(null);
    viewIvToolbarLeft = null;
  }
}
