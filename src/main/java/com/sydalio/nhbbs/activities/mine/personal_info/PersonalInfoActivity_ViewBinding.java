/*
 * Binds PersonalInfoActivity's annotated fields to views and routes clicks for its six clickable
 * ids to onViewClicked. The constructor looks up each id under a root view, the window's decor
 * view by default, casts it to the field's type and assigns it on the target. For each clickable
 * id it keeps the view and installs a debouncing listener. unbind reverses this: it nulls the
 * target's fields, detaches those listeners and drops its own references, and a second call
 * throws.
 */
package com.sydalio.nhbbs.activities.mine.personal_info;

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

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is the guard against unbinding twice.
   */
  private PersonalInfoActivity target;

  /**
   * These view references exist only so unbind can remove the click listeners it installed.
   */
  private View viewToolbarLeft;

  private View viewHead;

  private View viewName;

  private View viewPhone;

  private View viewLocation;

  private View viewAuditStatus;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // Uses the decor view as root, so any id in the activity's content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, naming the field and method in its message;
    // castView throws if the view is not the expected type.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onViewClicked'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    viewToolbarLeft = view;
    // The debouncing listener ignores a second click before the first has been re-enabled on the
    // next main-thread pass, so a double tap cannot start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'onViewClicked'");
    target.rlHead = Utils.castView(view, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    viewHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNameText = Utils.findRequiredViewAsType(source, R.id.tv_name_text, "field 'tvNameText'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onViewClicked'");
    target.rlName = Utils.castView(view, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    viewName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The phone row gets a listener in both modes; onViewClicked is what ignores it for personal
    // accounts.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvExamineStatus = Utils.findRequiredViewAsType(source, R.id.tv_examine_status, "field 'tvExamineStatus'", TextView.class);
    target.rlExamineStatus = Utils.findRequiredViewAsType(source, R.id.rl_examine_status, "field 'rlExamineStatus'", RelativeLayout.class);
    target.tvAuditStatus = Utils.findRequiredViewAsType(source, R.id.tv_audit_status, "field 'tvAuditStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_audit_status, "field 'rlAuditStatus' and method 'onViewClicked'");
    target.rlAuditStatus = Utils.castView(view, R.id.rl_audit_status, "field 'rlAuditStatus'", RelativeLayout.class);
    viewAuditStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // A second unbind fails fast here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.rlTopBar = null;
    target.ivHead = null;
    target.rlHead = null;
    target.tvNameText = null;
    target.tvName = null;
    target.rlName = null;
    target.tvPhone = null;
    target.tvLocation = null;
    target.tvExamineStatus = null;
    target.rlExamineStatus = null;
    target.tvAuditStatus = null;
    target.rlAuditStatus = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer hold it.
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
    viewHead.setOnClickListener(null);
    viewHead = null;
    viewName.setOnClickListener(null);
    viewName = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewAuditStatus.setOnClickListener(null);
    viewAuditStatus = null;
  }
}
