/*
 * Resolves the four row views of a ServiceStationAdapter.ContentHolder by resource id into its
 * fields, and clears those fields again on unbind.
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

public class ServiceStationAdapter$ContentHolder_ViewBinding implements Unbinder {
  private ServiceStationAdapter.ContentHolder target;

  @UiThread
  public ServiceStationAdapter$ContentHolder_ViewBinding(ServiceStationAdapter.ContentHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception if the layout lacks the id or the view has another type, so
    // the row layout must contain all four ids.
    target.ivManagement = Utils.findRequiredViewAsType(source, R.id.iv_management, "field 'ivManagement'", ImageView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceStationAdapter.ContentHolder target = this.target;
    // Unbinding works only once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivManagement = null;
    target.ivCheck = null;
    target.tvDetail = null;
    target.llItem = null;
  }
}
