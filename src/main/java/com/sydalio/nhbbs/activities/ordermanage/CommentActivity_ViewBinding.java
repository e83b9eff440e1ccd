/*
 * Binds the comment screen's views onto a CommentActivity's fields and sends clicks on the back
 * icon, the three image slots and the upload button to its single onClick method. The constructor
 * looks up each view by id in the source tree, throwing if one is missing or has the wrong type,
 * and keeps its own reference to every clickable view. unbind must run once, after binding, to
 * null the activity's fields and detach those listeners; a second call throws.
 */
package com.sydalio.nhbbs.activities.ordermanage;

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
import com.sydalio.nhbbs.views.TileButton;
import com.sydalio.nhbbs.views.ratingbar.XLHRatingBar;

/**
 * Separate view references are kept only for the clickable views, so unbind can still remove their
 * listeners after the activity's own fields have been nulled.
 */
public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  private View ivToolbarLeftView;

  private View ivOneView;

  private View ivTwoView;

  private View ivThreeView;

  private View tbUploadView;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view is set, or the required lookups fail.
   */
  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The required-view lookup throws IllegalStateException naming the quoted field when an id is
   * absent, so a layout missing any of these ids fails here instead of leaving a null field to
   * fail later.
   */
  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    ivToolbarLeftView = view;
    // Debounced listener, so rapid repeated taps reach onClick once; all five clickable views
    // share the same onClick, which has to tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    // The rating bar is found under the id ratingBar4 while the field is named ratingBar.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar4, "field 'ratingBar'", XLHRatingBar.class);
    target.editComment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'editComment'", EditText.class);
    target.tvTextLength = Utils.findRequiredViewAsType(source, R.id.tv_text_length, "field 'tvTextLength'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_one, "field 'ivOne' and method 'onClick'");
    target.ivOne = Utils.castView(view, R.id.iv_one, "field 'ivOne'", ImageView.class);
    ivOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_two, "field 'ivTwo' and method 'onClick'");
    target.ivTwo = Utils.castView(view, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    ivTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_three, "field 'ivThree' and method 'onClick'");
    target.ivThree = Utils.castView(view, R.id.iv_three, "field 'ivThree'", ImageView.class);
    ivThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_upload, "field 'tbUpload' and method 'onClick'");
    // The upload control must be a TileButton; castView throws if the view with this id has
    // another type.
    target.tbUpload = Utils.castView(view, R.id.tb_upload, "field 'tbUpload'", TileButton.class);
    tbUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvJudge = Utils.findRequiredViewAsType(source, R.id.tv_judge, "field 'tvJudge'", TextView.class);
  }

  /**
   * Clearing target first means a second call hits the null check and throws, rather than running
   * the clean-up twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.rlTopBar = null;
    target.ratingBar = null;
    target.editComment = null;
    target.tvTextLength = null;
    target.ivOne = null;
    target.ivTwo = null;
    target.ivThree = null;
    target.tbUpload = null;
    target.tvJudge = null;

    // Detaching the listeners stops these views from keeping callbacks that reach the unbound
    // activity.
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    ivOneView.setOnClickListener(null);
    ivOneView = null;
    ivTwoView.setOnClickListener(null);
    ivTwoView = null;
    ivThreeView.setOnClickListener(null);
    ivThreeView = null;
    tbUploadView.setOnClickListener(null);
    tbUploadView = null;
  }
}
