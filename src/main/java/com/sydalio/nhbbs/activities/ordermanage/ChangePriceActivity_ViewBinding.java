/*
 * Connects ChangePriceActivity's view fields and click handler to a view tree, and later
 * disconnects them. The constructor finds each view by id and casts it to its field's type through
 * Utils, which fails when a required view is missing. Clicks on the confirm and cancel views go to
 * the activity's onClick through debouncing listeners. unbind clears every field and both
 * listeners, and throws if it is called a second time.
 */
package com.sydalio.nhbbs.activities.ordermanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.views.TileButton;

public class ChangePriceActivity_ViewBinding implements Unbinder {
  private ChangePriceActivity activity;

  private View ensureView;
  private View cancelView;

  @UiThread
  public ChangePriceActivity_ViewBinding(ChangePriceActivity activity) {
    // Uses the activity window's decor view as the root for every lookup.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ChangePriceActivity_ViewBinding(ChangePriceActivity target, View source) {
    this.activity = target;

    View view;
    target.editPrice = Utils.findRequiredViewAsType(source, R.id.edit_price, "field 'editPrice'", EditText.class);
    target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
    target.tvTextArea = Utils.findRequiredViewAsType(source, R.id.tv_text_area, "field 'tvTextArea'", TextView.class);
    target.editArea = Utils.findRequiredViewAsType(source, R.id.edit_area, "field 'editArea'", EditText.class);
    target.tvAreaUnit = Utils.findRequiredViewAsType(source, R.id.tv_area_unit, "field 'tvAreaUnit'", TextView.class);
    target.editPerson = Utils.findRequiredViewAsType(source, R.id.edit_person, "field 'editPerson'", EditText.class);
    target.llPerson = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
    // line is declared as a plain View, so no cast is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvOldOne = Utils.findRequiredViewAsType(source, R.id.tv_old_one, "field 'tvOldOne'", TextView.class);
    target.tvOldTwo = Utils.findRequiredViewAsType(source, R.id.tv_old_two, "field 'tvOldTwo'", TextView.class);
    target.tvOldThree = Utils.findRequiredViewAsType(source, R.id.tv_old_three, "field 'tvOldThree'", TextView.class);
    target.tvOldFour = Utils.findRequiredViewAsType(source, R.id.tv_old_four, "field 'tvOldFour'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tb_ensure, "field 'tbEnsure' and method 'onClick'");
    target.tbEnsure = Utils.castView(view, R.id.tb_ensure, "field 'tbEnsure'", TileButton.class);
    // The confirm and cancel views are kept so unbind can remove their listeners.
    ensureView = view;
    // A debouncing listener ignores a rapid second tap before it reaches onClick, which works
    // alongside the clickable guard in submitPriceChange.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePriceActivity target = this.activity;
    // A null activity means unbind has already run, so a repeat call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.editPrice = null;
    target.tvPriceUnit = null;
    target.tvTextArea = null;
    target.editArea = null;
    target.tvAreaUnit = null;
    target.editPerson = null;
    target.llPerson = null;
    target.line = null;
    target.tvTotalPrice = null;
    target.tvOldOne = null;
    target.tvOldTwo = null;
    target.tvOldThree = null;
    target.tvOldFour = null;
    target.tbEnsure = null;
    target.tvCancel = null;

    // Removing the listeners keeps these views from calling back into an activity whose fields are
    // now null.
    ensureView.setOnClickListener(null);
    ensureView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
