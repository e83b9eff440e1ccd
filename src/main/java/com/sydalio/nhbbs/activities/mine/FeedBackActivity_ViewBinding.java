/*
 * Wires the feedback screen's views into FeedBackActivity's fields and sends clicks on five of
 * them to the activity's onClick(View). The constructor finds each id under a root view and casts
 * it to the field's type. For the clickable views it also keeps the view in a private field and
 * attaches a debouncing listener. unbind() reverses this once: it clears the activity's fields,
 * detaches those listeners and drops the kept views, and a second call throws.
 */
package com.sydalio.nhbbs.activities.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; it becomes null after unbind(), which is how a repeated
   * unbind() is detected.
   */
  private FeedBackActivity target;

  /**
   * Kept only so unbind() can remove the click listener set on this view; the next four fields do
   * the same for their views.
   */
  private View viewIvToolbarLeft;

  private View viewTvToolbarRight;

  private View viewIvFeedOne;

  private View viewIvFeedTwo;

  private View viewIvFeedThree;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting the description string, when the id
    // is absent; castView does the same when the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    viewIvToolbarLeft = view;
    // The listener captures target, so the view holds the activity until unbind() removes it;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handling are found and cast in one call and are not kept by the binding.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onClick'");
    target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    viewTvToolbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.editFeedBack = Utils.findRequiredViewAsType(source, R.id.edit_feed_back, "field 'editFeedBack'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_feed_one, "field 'ivFeedOne' and method 'onClick'");
    target.ivFeedOne = Utils.castView(view, R.id.iv_feed_one, "field 'ivFeedOne'", ImageView.class);
    viewIvFeedOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_feed_two, "field 'ivFeedTwo' and method 'onClick'");
    target.ivFeedTwo = Utils.castView(view, R.id.iv_feed_two, "field 'ivFeedTwo'", ImageView.class);
    viewIvFeedTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_feed_three, "field 'ivFeedThree' and method 'onClick'");
    target.ivFeedThree = Utils.castView(view, R.id.iv_feed_three, "field 'ivFeedThree'", ImageView.class);
    viewIvFeedThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.editFeedBackPhone = Utils.findRequiredViewAsType(source, R.id.edit_feed_back_phone, "field 'editFeedBackPhone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind() hits the check above and throws instead of clearing
    // twice.
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.rlTopBar = null;
    target.editFeedBack = null;
    target.ivFeedOne = null;
    target.ivFeedTwo = null;
    target.ivFeedThree = null;
    target.editFeedBackPhone = null;

    // Removing each listener releases the activity reference it captured; the kept view reference
    // is then dropped.
    viewIvToolbarLeft.setOnClickListener(null);
    viewIvToolbarLeft = null;
    viewTvToolbarRight.setOnClickListener(null);
    viewTvToolbarRight = null;
    viewIvFeedOne.setOnClickListener(null);
    viewIvFeedOne = null;
    viewIvFeedTwo.setOnClickListener(null);
    viewIvFeedTwo = null;
    viewIvFeedThree.setOnClickListener(null);
    viewIvFeedThree = null;
  }
}
