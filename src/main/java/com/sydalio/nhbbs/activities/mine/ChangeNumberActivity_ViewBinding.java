/*
 * Looks up the two annotated views of ChangeNumberActivity in a root view and stores them in its
 * fields, then nulls them again on unbind. The one-argument constructor uses the window's decor
 * view as that root.
 */
package com.sydalio.nhbbs.activities.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;

public class ChangeNumberActivity_ViewBinding implements Unbinder {
  private ChangeNumberActivity target;

  @UiThread
  public ChangeNumberActivity_ViewBinding(ChangeNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeNumberActivity_ViewBinding(ChangeNumberActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout; this one also throws if the view is
    // not an EditText.
    target.editArea = Utils.findRequiredViewAsType(source, R.id.edit_area, "field 'editArea'", EditText.class);
    target.viewDismissBg = Utils.findRequiredView(source, R.id.view_dismiss_bg, "field 'viewDismissBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeNumberActivity target = this.target;
    // Once target has been nulled, a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editArea = null;
    target.viewDismissBg = null;
  }
}
