/*
 * Puts the views of an inflated withdraw-to-bank layout into the fields of WithdrawBankFragment
 * and sends clicks on the delete icon, the add-bank text and the tile button to its one onClick
 * method. unbind undoes all of this. It may run only once, because clearing target makes a second
 * call throw IllegalStateException.
 */
package com.sydalio.nhbbs.fragments.withdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.views.TileButton;

public class WithdrawBankFragment_ViewBinding implements Unbinder {
  private WithdrawBankFragment target;

  /**
   * This view is kept here as well as in target.ivDelete, so unbind can still remove its listener
   * after the fragment's fields are set to null.
   */
  private View ivDeleteView;

  private View tvAddBankView;

  private View tbLoginView;

  @UiThread
  public WithdrawBankFragment_ViewBinding(final WithdrawBankFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no such id or the view is not an EditText, and
    // the quoted text names the field in that error.
    target.editPrice = Utils.findRequiredViewAsType(source, R.id.edit_price, "field 'editPrice'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    // All three listeners call the same target.onClick, which must tell the views apart by the v
    // it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_bank, "field 'tvAddBank' and method 'onClick'");
    target.tvAddBank = Utils.castView(view, R.id.tv_add_bank, "field 'tvAddBank'", TextView.class);
    tvAddBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_login, "field 'tbLogin' and method 'onClick'");
    target.tbLogin = Utils.castView(view, R.id.tb_login, "field 'tbLogin'", TileButton.class);
    tbLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvBank = Utils.findRequiredViewAsType(source, R.id.rv_bank, "field 'rvBank'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawBankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before the teardown makes any repeated unbind fail at the check
    // above, instead of running the teardown twice.
    this.target = null;

    target.editPrice = null;
    target.ivDelete = null;
    target.tvAddBank = null;
    target.tbLogin = null;
    target.rvBank = null;

    // The anonymous listeners refer to the fragment, so removing them stops the views from keeping
    // the fragment alive.
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    tvAddBankView.setOnClickListener(null);
    tvAddBankView = null;
    tbLoginView.setOnClickListener(null);
    tbLoginView = null;
  }
}
