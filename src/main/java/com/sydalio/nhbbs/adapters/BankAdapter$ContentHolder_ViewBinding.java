/*
 * Fills the seven view fields of a BankAdapter.ContentHolder from a card item view and nulls them
 * on unbind. ButterKnife.bind in the holder's constructor is what creates this binding. The
 * adapter attaches click listeners itself, so none are set here.
 */
package com.sydalio.nhbbs.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;

public class BankAdapter$ContentHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; null once unbind has run.
   */
  private BankAdapter.ContentHolder target;

  @UiThread
  public BankAdapter$ContentHolder_ViewBinding(BankAdapter.ContentHolder target, View source) {
    this.target = target;

    // Throws when the id is missing from the inflated item layout or the view has a different
    // type.
    target.ivManagement = Utils.findRequiredViewAsType(source, R.id.iv_management, "field 'ivManagement'", ImageView.class);
    target.ivBankImage = Utils.findRequiredViewAsType(source, R.id.iv_bank_image, "field 'ivBankImage'", ImageView.class);
    target.rlBankImage = Utils.findRequiredViewAsType(source, R.id.rl_bank_image, "field 'rlBankImage'", RelativeLayout.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankType = Utils.findRequiredViewAsType(source, R.id.tv_bank_type, "field 'tvBankType'", TextView.class);
    target.tvBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tvBankNumber'", TextView.class);
    target.cvBank = Utils.findRequiredViewAsType(source, R.id.cv_bank, "field 'cvBank'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankAdapter.ContentHolder target = this.target;
    // A repeated unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivManagement = null;
    target.ivBankImage = null;
    target.rlBankImage = null;
    target.tvBankName = null;
    target.tvBankType = null;
    target.tvBankNumber = null;
    target.cvBank = null;
  }
}
