/*
 * Butter Knife binding for the delete-list row: the constructor fills the holder's background,
 * name and checkbox fields with the views found under their ids in the row, and unbind drops those
 * references.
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

public class DeleteMappingLandAdapter$ContentHolder_ViewBinding implements Unbinder {
  private DeleteMappingLandAdapter.ContentHolder target;

  @UiThread
  public DeleteMappingLandAdapter$ContentHolder_ViewBinding(DeleteMappingLandAdapter.ContentHolder target,
      View source) {
    this.target = target;

    // If a view is not found or has the wrong class, this call throws with the quoted field name
    // in its message.
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeleteMappingLandAdapter.ContentHolder target = this.target;
    // Calling unbind a second time throws, since the target reference is gone after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBg = null;
    target.tvName = null;
    target.ivSelect = null;
  }
}
