/*
 * Connects RealTestActivity's annotated fields to the views of its layout and routes clicks on the
 * cancel and ensure buttons to its onClick. The constructor looks up each view by id through the
 * required-view helpers, which fail if a view is missing or of the wrong type, and keeps the two
 * clickable views so unbind can detach their listeners. unbind clears the activity's fields and
 * those listeners and may run once.
 */
package com.sydalio.nhbbs.activities.ordermanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;

public class RealTestActivity_ViewBinding implements Unbinder {
  private RealTestActivity target;

  private View cancelViiew;
  private View ensureView;

  @UiThread
  public RealTestActivity_ViewBinding(RealTestActivity target) {
    // The single-argument form searches the whole decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealTestActivity_ViewBinding(final RealTestActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View cancelViiew = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(cancelViiew, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    this.cancelViiew = cancelViiew;
    // The debouncing listener suppresses a second click delivered right after the first, so a
    // double tap does not run onClick twice.
    cancelViiew.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View ensureView = Utils.findRequiredView(source, R.id.btn_ensure, "field 'btnEnsure' and method 'onClick'");
    target.btnEnsure = Utils.castView(ensureView, R.id.btn_ensure, "field 'btnEnsure'", Button.class);
    this.ensureView = ensureView;
    ensureView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    RealTestActivity target = this.target;
    // Clearing target before anything else makes a second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btnCancel = null;
    target.btnEnsure = null;
    target.tvTotal = null;

    // Removing the listeners stops a later click from reaching onClick after the activity's view
    // fields were set to null.
    cancelViiew.setOnClickListener(null);
    cancelViiew = null;
    ensureView.setOnClickListener(null);
    ensureView = null;
  }
}
