/*
 * Binds the help screen's toolbar and row views into HelpActivity's fields. Clicks on the back
 * arrow and the three rows go to HelpActivity.onClick(View). The constructor finds each id under a
 * root view and casts it to the field's type. Clickable views are also held here, each with a
 * debouncing listener that captures the activity. unbind() may run only once: it nulls the
 * activity reference, then every bound field, then removes the four listeners.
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

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  /**
   * Held so unbind() can detach this view's listener; the three fields below do the same for the
   * rows.
   */
  private View viewIvToolbarLeft;

  private View viewRlUserKown;

  private View viewRlFaq;

  private View viewRlFadeback;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    // Defaults the search root to the window's decor view, which covers all the content the
    // activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException quoting this description if the id is missing, and castView
    // does the same if the view is not an ImageView, so a layout change fails at bind time instead
    // of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    viewIvToolbarLeft = view;
    // Passes the clicked view to onClick, whose switch on getId() picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_kown, "field 'rlUserKown' and method 'onClick'");
    target.rlUserKown = Utils.castView(view, R.id.rl_user_kown, "field 'rlUserKown'", RelativeLayout.class);
    viewRlUserKown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_faq, "field 'rlFaq' and method 'onClick'");
    target.rlFaq = Utils.castView(view, R.id.rl_faq, "field 'rlFaq'", RelativeLayout.class);
    viewRlFaq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_fadeback, "field 'rlFadeback' and method 'onClick'");
    target.rlFadeback = Utils.castView(view, R.id.rl_fadeback, "field 'rlFadeback'", RelativeLayout.class);
    viewRlFadeback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpActivity target = this.target;
    // target doubles as the bound flag: null means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.rlTopBar = null;
    target.tv1 = null;
    target.rlUserKown = null;
    target.tv2 = null;
    target.rlFaq = null;
    target.tv3 = null;
    target.rlFadeback = null;

    // Detaching the listeners drops the activity reference each anonymous listener captured, so
    // the views no longer keep the activity alive.
    viewIvToolbarLeft.setOnClickListener(null);
    viewIvToolbarLeft = null;
    viewRlUserKown.setOnClickListener(null);
    viewRlUserKown = null;
    viewRlFaq.setOnClickListener(null);
    viewRlFaq = null;
    viewRlFadeback.setOnClickListener(null);
    viewRlFadeback = null;
  }
}
