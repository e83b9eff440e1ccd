/*
 * Connects FAQActivity's annotated fields and its back-button handler to the views of its layout.
 * The constructor looks up each required view by id, casts it to the field's type, and attaches a
 * debounced click listener that calls the Activity's no-argument onClick. unbind clears the fields
 * and that listener, and may be called only once.
 */
package com.sydalio.nhbbs.activities.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;

public class FAQActivity_ViewBinding implements Unbinder {
  private FAQActivity target;

  /**
   * Held so that unbind can remove the click listener from the back icon.
   */
  private View toolbarLeftView;

  @UiThread
  public FAQActivity_ViewBinding(FAQActivity target) {
    // Uses the decor view as the root for every lookup, so the layout must already be attached to
    // the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FAQActivity_ViewBinding(final FAQActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, naming both the field and the method in the error text.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    toolbarLeftView = view;
    // A debounced click means a rapid double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.webFaq = Utils.findRequiredViewAsType(source, R.id.web_faq, "field 'webFaq'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FAQActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.rlTopBar = null;
    target.webFaq = null;

    // The back icon is the only view here with a listener, so it is the only one detached.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
  }
}
