/*
 * Connects DeleteMappingLandActivity's annotated fields and click handler to views found in a view
 * tree, and undoes that link in unbind. The constructor looks up each required view by id and
 * stores it into the activity field. For the three clickable views it also installs a debouncing
 * listener that forwards the click to the activity's single onClick, which tells them apart by
 * view id. Those three views are kept here so unbind can detach their listeners.
 */
package com.sydalio.nhbbs.activities.mapping;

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

public class DeleteMappingLandActivity_ViewBinding implements Unbinder {
  private DeleteMappingLandActivity target;

  private View tvDeleteView;
  private View btnCancelView;
  private View btnDeleteView;

  @UiThread
  public DeleteMappingLandActivity_ViewBinding(DeleteMappingLandActivity target) {
    // Uses the activity window's decor view as the search root, so binding must happen after the
    // content view is set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeleteMappingLandActivity_ViewBinding(final DeleteMappingLandActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field and method if the id is absent; castView does
    // the same if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClick'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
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
    DeleteMappingLandActivity target = this.target;
    // A second unbind call fails here; clearing target first marks the binding as released before
    // the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDelete = null;
    target.recyclerView = null;
    target.btnCancel = null;
    target.btnDelete = null;

    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
