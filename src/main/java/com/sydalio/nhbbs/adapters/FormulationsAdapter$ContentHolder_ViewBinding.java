/*
 * Binds the three view fields of a FormulationsAdapter.ContentHolder to their views in the item
 * layout by id, and clears them on unbind. The constructor throws if any id is missing or belongs
 * to another view type. Unbind throws if it is called a second time, because it nulls the stored
 * target.
 */
package com.sydalio.nhbbs.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;

public class FormulationsAdapter$ContentHolder_ViewBinding implements Unbinder {
  private FormulationsAdapter.ContentHolder target;

  @UiThread
  public FormulationsAdapter$ContentHolder_ViewBinding(FormulationsAdapter.ContentHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormulationsAdapter.ContentHolder target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.btnDelete = null;
    target.llBg = null;
  }
}
