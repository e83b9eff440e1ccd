/*
 * Connects the three views of a ContentHolder row to its fields and releases them again. The
 * constructor finds each view by id under source and casts it to the field's type, and unbind
 * nulls the fields. A binding can be released only once, because a second unbind finds the target
 * already cleared and throws.
 */
package com.sydalio.nhbbs.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;

public class BindingFormulationAdapter$ContentHolder_ViewBinding implements Unbinder {
  private BindingFormulationAdapter.ContentHolder target;

  @UiThread
  public BindingFormulationAdapter$ContentHolder_ViewBinding(BindingFormulationAdapter.ContentHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used in the error message when the view with that id is missing or
    // has the wrong type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindingFormulationAdapter.ContentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivCheck = null;
    target.llBg = null;
  }
}
