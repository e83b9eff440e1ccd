/*
 * Wires and releases the four views of a TradeRecordAdapter.TradeHoler as a ButterKnife Unbinder.
 * The constructor looks up each view by id in the row and stores it in the holder's field, and
 * unbind sets those fields back to null.
 */
package com.sydalio.nhbbs.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;

public class TradeRecordAdapter$TradeHoler_ViewBinding implements Unbinder {
  private TradeRecordAdapter.TradeHoler target;

  @UiThread
  public TradeRecordAdapter$TradeHoler_ViewBinding(TradeRecordAdapter.TradeHoler target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has a different
    // type, and the message names the field.
    target.tvPaymentContent = Utils.findRequiredViewAsType(source, R.id.tv_payment_content, "field 'tvPaymentContent'", TextView.class);
    target.tvPaymentTime = Utils.findRequiredViewAsType(source, R.id.tv_payment_time, "field 'tvPaymentTime'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvPaymentTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_payment_total_price, "field 'tvPaymentTotalPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeRecordAdapter.TradeHoler target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPaymentContent = null;
    target.tvPaymentTime = null;
    target.llContent = null;
    target.tvPaymentTotalPrice = null;
  }
}
