/*
 * Connects RefuseApplyOrderActivity's annotated fields to its layout views and sends clicks on the
 * four reason rows and both buttons to its single onClick. The two-argument constructor looks up
 * each view by id through the required-view helpers, which fail when an id is missing or the view
 * has another type, casts it to the field's type and keeps the six clickable views in its own
 * fields. The four radio images are bound without listeners. unbind, allowed once, nulls the
 * activity's ten view fields, then removes the listeners from the six kept views.
 */
package com.sydalio.nhbbs.activities.ordermanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;

public class RefuseApplyOrderActivity_ViewBinding implements Unbinder {
  private RefuseApplyOrderActivity target;

  /**
   * These six references are kept only so unbind can remove the click listeners; the activity's
   * own fields are cleared separately.
   */
  private View rlOneView;
  private View rlTwoView;
  private View rlThreeView;
  private View rlFourView;
  private View cancelOrderView;
  private View cancelView;

  @UiThread
  public RefuseApplyOrderActivity_ViewBinding(RefuseApplyOrderActivity target) {
    // The one-argument form uses the decor view of the activity's window as the root for every id
    // lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefuseApplyOrderActivity_ViewBinding(final RefuseApplyOrderActivity target, View source) {
    this.target = target;

    // The description string names the field and method and appears in the exception thrown when
    // R.id.rl_one is not in the layout.
    View rlOneView = Utils.findRequiredView(source, R.id.rl_one, "field 'rlOne' and method 'onClick'");
    target.rlOne = Utils.castView(rlOneView, R.id.rl_one, "field 'rlOne'", RelativeLayout.class);
    this.rlOneView = rlOneView;
    // All six clickable views share one onClick, which tells them apart by view id; the debouncing
    // listener suppresses a second click delivered right after the first.
    rlOneView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View rlTwoView = Utils.findRequiredView(source, R.id.rl_two, "field 'rlTwo' and method 'onClick'");
    target.rlTwo = Utils.castView(rlTwoView, R.id.rl_two, "field 'rlTwo'", RelativeLayout.class);
    this.rlTwoView = rlTwoView;
    rlTwoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View rlThreeView = Utils.findRequiredView(source, R.id.rl_three, "field 'rlThree' and method 'onClick'");
    target.rlThree = Utils.castView(rlThreeView, R.id.rl_three, "field 'rlThree'", RelativeLayout.class);
    this.rlThreeView = rlThreeView;
    rlThreeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View rlFourView = Utils.findRequiredView(source, R.id.rl_four, "field 'rlFour' and method 'onClick'");
    target.rlFour = Utils.castView(rlFourView, R.id.rl_four, "field 'rlFour'", RelativeLayout.class);
    this.rlFourView = rlFourView;
    rlFourView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View cancelOrderView = Utils.findRequiredView(source, R.id.btn_cancel_order, "field 'btnCancelOrder' and method 'onClick'");
    target.btnCancelOrder = Utils.castView(cancelOrderView, R.id.btn_cancel_order, "field 'btnCancelOrder'", Button.class);
    this.cancelOrderView = cancelOrderView;
    cancelOrderView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View cancelView = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(cancelView, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    this.cancelView = cancelView;
    cancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The radio images are only looked up here; refreshRadios later swaps their icons.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv4'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    RefuseApplyOrderActivity target = this.target;
    // A second unbind throws here, because the first one set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlOne = null;
    target.rlTwo = null;
    target.rlThree = null;
    target.rlFour = null;
    target.btnCancelOrder = null;
    target.btnCancel = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;

    // Removing the listeners stops a later click from calling onClick on an activity whose view
    // fields are now null.
    rlOneView.setOnClickListener(null);
    rlOneView = null;
    rlTwoView.setOnClickListener(null);
    rlTwoView = null;
    rlThreeView.setOnClickListener(null);
    rlThreeView = null;
    rlFourView.setOnClickListener(null);
    rlFourView = null;
    cancelOrderView.setOnClickListener(null);
    cancelOrderView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
