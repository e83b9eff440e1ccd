/*
 * Connects MallOrderDetailActivity's view fields to views found by id under a root view, and wires
 * two of them to the activity's click handler. The constructor looks up each view and casts it to
 * its field's type. It keeps the two clickable views so unbind can detach their listeners later.
 * unbind reverses the binding once: it nulls every field on the activity and clears both
 * listeners, and a second call throws. The constructors are marked for the UI thread, and
 * construction must come before unbind.
 */
package com.sydalio.nhbbs.activities.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;

public class MallOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MallOrderDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the back-arrow view; tvInfoView below
   * serves the same purpose for tv_info.
   */
  private View ivToolbarLeftView;

  private View tvInfoView;

  @UiThread
  public MallOrderDetailActivity_ViewBinding(MallOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallOrderDetailActivity_ViewBinding(final MallOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException when no view with this id exists under source, naming the field
    // and method in the message. The view is looked up once and used both as the field value and
    // as the holder of the click listener.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onViewClicked'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    ivToolbarLeftView = view;
    // The debouncing listener ignores further clicks until the main thread has run its re-enable
    // post, so a quick double tap calls onViewClicked once. The clicked view is passed so the
    // activity can tell this view from tv_info.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each remaining field is required: a missing id, or a view of the wrong class, fails here
    // with the quoted field name in the message.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.ivProductImg = Utils.findRequiredViewAsType(source, R.id.iv_product_img, "field 'ivProductImg'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductContent = Utils.findRequiredViewAsType(source, R.id.tv_product_content, "field 'tvProductContent'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvOrderSpecs = Utils.findRequiredViewAsType(source, R.id.tv_order_specs, "field 'tvOrderSpecs'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderConsignee = Utils.findRequiredViewAsType(source, R.id.tv_order_consignee, "field 'tvOrderConsignee'", TextView.class);
    target.tvOrderPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_phone, "field 'tvOrderPhone'", TextView.class);
    target.tvOrderReceivingAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_receiving_address, "field 'tvOrderReceivingAddress'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOtherInfo = Utils.findRequiredViewAsType(source, R.id.tv_other_info, "field 'tvOtherInfo'", TextView.class);
    // Second clickable view. It shares onViewClicked with the back arrow, which receives the
    // clicked view so the two can be told apart.
    view = Utils.findRequiredView(source, R.id.tv_info, "field 'tvInfo' and method 'onViewClicked'");
    target.tvInfo = Utils.castView(view, R.id.tv_info, "field 'tvInfo'", TextView.class);
    tvInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.ivStateImage = Utils.findRequiredViewAsType(source, R.id.iv_state_image, "field 'ivStateImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallOrderDetailActivity target = this.target;
    // Guards against a second unbind, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so the instance counts as unbound even if a later
    // step throws.
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.tvOrderNo = null;
    target.tvOrderState = null;
    target.ivProductImg = null;
    target.tvProductName = null;
    target.tvProductContent = null;
    target.tvOrderPrice = null;
    target.tvOrderSpecs = null;
    target.tvOrderNumber = null;
    target.tvOrderConsignee = null;
    target.tvOrderPhone = null;
    target.tvOrderReceivingAddress = null;
    target.tvOrderTime = null;
    target.tvOtherInfo = null;
    target.tvInfo = null;
    target.llBottom = null;
    target.swipeRefreshLayout = null;
    target.tvTotalPrice = null;
    target.ivStateImage = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // keeping a reference to it.
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    tvInfoView.setOnClickListener(null);
    tvInfoView = null;
  }
}
