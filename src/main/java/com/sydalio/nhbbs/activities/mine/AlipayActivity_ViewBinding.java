/*
 * Binds AlipayActivity's toolbar and PullToLoadView fields from its layout, and routes clicks on
 * the back and add icons to the activity's onClick. unbind clears the six fields and detaches both
 * listeners, and may run only once per binding.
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

public class AlipayActivity_ViewBinding implements Unbinder {
  private AlipayActivity target;

  private View ivToolbarLeftView;
  /**
   * Only the two clickable icons are stored, so that unbind can remove their listeners.
   */
  private View ivToolbarMenuView;

  @UiThread
  public AlipayActivity_ViewBinding(AlipayActivity target) {
    // The decor view is the search root, so the content view must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlipayActivity_ViewBinding(final AlipayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    ivToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    // The menu icon gets the same forwarding listener as back; onClick distinguishes the two by
    // id.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu' and method 'onClick'");
    target.ivToolbarMenu = Utils.castView(view, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    ivToolbarMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.pullToLoadView = Utils.findRequiredViewAsType(source, R.id.pullToLoadView, "field 'pullToLoadView'", PullToLoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlipayActivity target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.rlTopBar = null;
    target.pullToLoadView = null;

    // Removing the listeners drops the references to the activity that the anonymous listeners
    // hold.
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    ivToolbarMenuView.setOnClickListener(null);
    ivToolbarMenuView = null;
  }
}
