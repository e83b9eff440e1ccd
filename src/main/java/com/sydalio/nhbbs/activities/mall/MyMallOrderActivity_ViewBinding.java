/*
 * Binds MyMallOrderActivity's seven view fields from a root view and routes clicks on the back
 * arrow to the activity's no-argument onViewClicked. The back-arrow view is kept so unbind can
 * clear its listener. unbind nulls all seven fields, and a second call throws because the target
 * has already been cleared.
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
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.evnefen.widget.PullToLoadView;

public class MyMallOrderActivity_ViewBinding implements Unbinder {
  private MyMallOrderActivity target;

  private View ivToolbarLeftView;

  @UiThread
  public MyMallOrderActivity_ViewBinding(MyMallOrderActivity target) {
    // Searches from the window's decor view so every view in the activity's content is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMallOrderActivity_ViewBinding(final MyMallOrderActivity target, View source) {
    this.target = target;

    View view;
    // The back arrow is looked up once and used both for the field and for the click listener. A
    // missing id throws with this description in the message.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onViewClicked'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    ivToolbarLeftView = view;
    // The listener is debounced, so a rapid double tap calls onViewClicked only once.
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
    target.singleTabFixedIndicatorView = Utils.findRequiredViewAsType(source, R.id.singleTab_fixedIndicatorView, "field 'singleTabFixedIndicatorView'", FixedIndicatorView.class);
    target.pullToLoadView = Utils.findRequiredViewAsType(source, R.id.pullToLoadView, "field 'pullToLoadView'", PullToLoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMallOrderActivity target = this.target;
    // target is cleared on the first unbind, so this check makes any later call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.rlTopBar = null;
    target.singleTabFixedIndicatorView = null;
    target.pullToLoadView = null;

    // The listener captures the activity, so detaching it stops the view from keeping a reference
    // to the unbound activity.
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
  }
}
