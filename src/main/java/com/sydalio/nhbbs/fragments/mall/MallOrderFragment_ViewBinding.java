/*
 * Binds the fragment's pull-to-load list view from the given root view when constructed, and
 * clears that field again on unbind. unbind can run only once, because the first call nulls the
 * target and a second call then throws.
 */
package com.sydalio.nhbbs.fragments.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;
import com.evnefen.widget.PullToLoadView;

public class MallOrderFragment_ViewBinding implements Unbinder {
  private MallOrderFragment target;

  @UiThread
  public MallOrderFragment_ViewBinding(MallOrderFragment target, View source) {
    this.target = target;

    target.pullToLoadView = Utils.findRequiredViewAsType(source, R.id.pullToLoadViews, "field 'pullToLoadView'", PullToLoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToLoadView = null;
  }
}
