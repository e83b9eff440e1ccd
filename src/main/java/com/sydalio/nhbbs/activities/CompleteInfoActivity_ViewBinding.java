/*
 * Connects CompleteInfoActivity's fields to the views in its layout and sends clicks on seven of
 * those views to the activity's single onClick(View) method. The constructor finds each view by id
 * under the source root, checks its type and stores it in the matching activity field. For each
 * clickable view it also adds a debouncing listener that passes the clicked view on. It keeps its
 * own reference to each clickable view so unbind() can remove those listeners later. unbind() may
 * run only once after binding; it nulls every bound activity field and clears the listeners.
 */
package com.sydalio.nhbbs.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.views.TileButton;

/**
 * Holds the bound activity in target until unbind() clears it, so a null target means the bindings
 * are already released.
 */
public class CompleteInfoActivity_ViewBinding implements Unbinder {
  private CompleteInfoActivity target;

  /**
   * These view references exist only so unbind() can remove the click listeners, because unbind()
   * nulls the activity's own fields before it reaches the listeners.
   */
  private View ivToolbarLeftView;

  private View ivDeleteNameView;

  private View ivDeleteIdView;

  private View btnNextStepView;

  private View tvPositiveView;

  private View tvNegativeView;

  private View tvAddressView;

  @UiThread
  public CompleteInfoActivity_ViewBinding(CompleteInfoActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteInfoActivity_ViewBinding(final CompleteInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this field and method when the id is
    // absent, so a layout missing any of these views fails at bind time instead of with a later
    // null pointer.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    // castView checks that the found view is an ImageView, and a view of another type at this id
    // also throws here.
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    ivToolbarLeftView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // released, so a quick double tap reaches onClick once. All seven clickable views share the
    // same onClick, which must tell them apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that take no listener are found and type-checked in a single call, with the same
    // exception on a missing id.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.tvInfoName = Utils.findRequiredViewAsType(source, R.id.tv_info_name, "field 'tvInfoName'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_name, "field 'ivDeleteName' and method 'onClick'");
    target.ivDeleteName = Utils.castView(view, R.id.iv_delete_name, "field 'ivDeleteName'", ImageView.class);
    ivDeleteNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvIdInfo = Utils.findRequiredViewAsType(source, R.id.tv_id_info, "field 'tvIdInfo'", TextView.class);
    target.editIdInfo = Utils.findRequiredViewAsType(source, R.id.edit_id_info, "field 'editIdInfo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_id, "field 'ivDeleteId' and method 'onClick'");
    target.ivDeleteId = Utils.castView(view, R.id.iv_delete_id, "field 'ivDeleteId'", ImageView.class);
    ivDeleteIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onClick'");
    // The cast here checks against the project's TileButton class rather than a framework widget.
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", TileButton.class);
    btnNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llRegisterBg = Utils.findRequiredViewAsType(source, R.id.ll_register_bg, "field 'llRegisterBg'", LinearLayout.class);
    target.tvChangePicture = Utils.findRequiredViewAsType(source, R.id.tv_change_picture, "field 'tvChangePicture'", TextView.class);
    target.llPersonalText = Utils.findRequiredViewAsType(source, R.id.ll_personal_text, "field 'llPersonalText'", LinearLayout.class);
    target.llCompanyText = Utils.findRequiredViewAsType(source, R.id.ll_company_text, "field 'llCompanyText'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_positive, "field 'tvPositive' and method 'onClick'");
    target.tvPositive = Utils.castView(view, R.id.tv_positive, "field 'tvPositive'", TextView.class);
    tvPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_negative, "field 'tvNegative' and method 'onClick'");
    target.tvNegative = Utils.castView(view, R.id.tv_negative, "field 'tvNegative'", TextView.class);
    tvNegativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llPersonalBottom = Utils.findRequiredViewAsType(source, R.id.ll_personal_bottom, "field 'llPersonalBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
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
    // Copies target to a local before clearing the field, so the activity fields can still be
    // nulled below. A second call then hits the exception instead of reaching the view references,
    // which are already null.
    CompleteInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references into the view tree.
    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.tvInfoName = null;
    target.editName = null;
    target.ivDeleteName = null;
    target.tvIdInfo = null;
    target.editIdInfo = null;
    target.ivDeleteId = null;
    target.viewpager = null;
    target.btnNextStep = null;
    target.llRegisterBg = null;
    target.tvChangePicture = null;
    target.llPersonalText = null;
    target.llCompanyText = null;
    target.tvPositive = null;
    target.tvNegative = null;
    target.llPersonalBottom = null;
    target.tvAddress = null;

    // Listeners are removed through this class's own references because the activity fields were
    // just nulled. Each reference is released right after.
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    ivDeleteNameView.setOnClickListener(null);
    ivDeleteNameView = null;
    ivDeleteIdView.setOnClickListener(null);
    ivDeleteIdView = null;
    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
    tvPositiveView.setOnClickListener(null);
    tvPositiveView = null;
    tvNegativeView.setOnClickListener(null);
    tvNegativeView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
  }
}
