/*
 * Attaches and detaches the three views of a WithDrawAlipayAdapter.ContentHolder as a ButterKnife
 * Unbinder. The constructor finds each view by id in the row and assigns it to the holder, and
 * unbind sets those fields back to null.
 */
package com.sydalio.nhbbs.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;

public class WithDrawAlipayAdapter$ContentHolder_ViewBinding implements Unbinder {
  private WithDrawAlipayAdapter.ContentHolder target;

  @UiThread
  public WithDrawAlipayAdapter$ContentHolder_ViewBinding(WithDrawAlipayAdapter.ContentHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is not of the requested type.
    target.ivBankImage = Utils.findRequiredViewAsType(source, R.id.iv_bank_image, "field 'ivBankImage'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawAlipayAdapter.ContentHolder target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBankImage = null;
    target.tvBankName = null;
    target.ivSelect = null;
  }
}
