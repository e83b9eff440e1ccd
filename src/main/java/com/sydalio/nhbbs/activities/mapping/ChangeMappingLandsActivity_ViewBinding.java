/*
 * Binds ChangeMappingLandsActivity's fields to their views and sends four of them to one click
 * handler. Each field is looked up and cast under the source view. The four clickable ids share a
 * single debouncing listener that passes the tapped view to target.onClick. Those views are saved
 * in clickViews so unbind() can remove the listener after the fields are nulled.
 */
package com.sydalio.nhbbs.activities.mapping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.baidu.mapapi.map.MapView;
import com.sydalio.nhbbs.views.TileButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;

/**
 * Binds each view id to its field and sends taps on the ids of ChangeMappingLandsActivity's @OnClick to onClick. Every id
 * must exist in the layout, or findRequiredView throws.
 */
public class ChangeMappingLandsActivity_ViewBinding implements Unbinder {
  private ChangeMappingLandsActivity target;

  /**
   * Holds the views that carry the shared listener. The constructor's loop fills it and unbind()
   * empties it.
   */
  private final java.util.List<View> clickViews = new java.util.ArrayList<>();

  @UiThread
  public ChangeMappingLandsActivity_ViewBinding(ChangeMappingLandsActivity target) {
    // The decor view is the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeMappingLandsActivity_ViewBinding(final ChangeMappingLandsActivity target, View source) {
    this.target = target;

    // iv_toolbar_left is bound as a field here and is also a click source in the loop below. A
    // later initToolbar call therefore finds its listener already set and adds no finish() of its
    // own.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tbFinish = Utils.findRequiredViewAsType(source, R.id.tb_finish, "field 'tbFinish'", TileButton.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rlTest = Utils.findRequiredViewAsType(source, R.id.rl_test, "field 'rlTest'", RelativeLayout.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", TextView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editRemarks = Utils.findRequiredViewAsType(source, R.id.edit_remarks, "field 'editRemarks'", EditText.class);
    target.tvTest = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tvTest'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    // One listener instance serves all four ids, and onClick tells them apart by the view it
    // receives. The debouncing base class drops taps that arrive before the previous one has been
    // handled.
    View.OnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // The loop looks each id up again instead of using the fields. A missing id throws with the
    // message "method 'onClick'".
    for (int id : new int[]{R.id.iv_toolbar_left, R.id.rl_test, R.id.tb_finish, R.id.tv_toolbar_right}) {
      View view = Utils.findRequiredView(source, id, "method 'onClick'");
      view.setOnClickListener(click);
      clickViews.add(view);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeMappingLandsActivity target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tbFinish = null;
    target.ivToolbarMenu = null;
    target.rlTopBar = null;
    target.mMapView = null;
    target.tvLocation = null;
    target.tvAddress = null;
    target.rlTest = null;
    target.tvArea = null;
    target.editName = null;
    target.editPhone = null;
    target.editRemarks = null;
    target.tvTest = null;
    target.tvToolbarRight = null;
    // Only the views saved at bind time are detached. The shared listener captures target, so
    // removing it ends that reference.
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews.clear();
  }
}
