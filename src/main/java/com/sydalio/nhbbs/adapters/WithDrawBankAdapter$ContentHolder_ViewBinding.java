/*
 * Binds and unbinds the three views of a WithDrawBankAdapter.ContentHolder as a ButterKnife
 * Unbinder. The constructor fetches each view by id from the row and stores it in the holder, and
 * unbind clears those fields.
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

public class WithDrawBankAdapter$ContentHolder_ViewBinding implements Unbinder {
  private WithDrawBankAdapter.ContentHolder target;

  @UiThread
  public WithDrawBankAdapter$ContentHolder_ViewBinding(WithDrawBankAdapter.ContentHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of a different type, makes the lookup throw with the field name in
    // the message.
    target.ivBankImage = Utils.findRequiredViewAsType(source, R.id.iv_bank_image, "field 'ivBankImage'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawBankAdapter.ContentHolder target = this.target;
    // A repeated unbind throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBankImage = null;
    target.tvBankName = null;
    target.ivSelect = null;
  }
}
