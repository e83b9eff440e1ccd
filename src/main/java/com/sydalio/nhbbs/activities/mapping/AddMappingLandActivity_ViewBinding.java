/*
 * Connects an AddMappingLandActivity to the views of its layout. The constructor looks up each
 * required view by id in a source view, casts it and stores it in a field of the target. For four
 * of those views it also keeps the view and installs a debounced click listener that forwards to
 * target.onClick. unbind reverses all of this, and a binding can be unbound only once because the
 * target reference is cleared first.
 */
package com.sydalio.nhbbs.activities.mapping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.views.TileButton;

public class AddMappingLandActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is set to null by unbind, and that null is how a second
   * unbind call is detected.
   */
  private AddMappingLandActivity target;

  /**
   * The clickable views are kept here as well as in the target, so unbind can still detach their
   * listeners after the target's fields have been nulled.
   */
  private View ivToolbarLeftView;

  private View tvToolbarRightView;

  private View rlTestView;

  private View tbFinishView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be in
   * place when this runs; otherwise each required lookup fails.
   */
  @UiThread
  public AddMappingLandActivity_ViewBinding(AddMappingLandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id or wrong view type fails with an exception whose message contains the
   * description string naming the field.
   */
  @UiThread
  public AddMappingLandActivity_ViewBinding(final AddMappingLandActivity target, View source) {
    this.target = target;

    // Holds each raw lookup so that one instance can be cast into the target, kept in a listener
    // field and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    ivToolbarLeftView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four clickable views call the same target.onClick and pass it the clicked view,
        // which is what it must branch on.
        target.onClick(v);
      }
    });
    // Views that need no click handler are found and cast in one step and are not kept by the
    // binding.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onClick'");
    target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    tvToolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.tvTest = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tvTest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_test, "field 'rlTest' and method 'onClick'");
    target.rlTest = Utils.castView(view, R.id.rl_test, "field 'rlTest'", RelativeLayout.class);
    rlTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.tvMu = Utils.findRequiredViewAsType(source, R.id.tv_mu, "field 'tvMu'", TextView.class);
    target.editArea = Utils.findRequiredViewAsType(source, R.id.edit_area, "field 'editArea'", EditText.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.editRemarks = Utils.findRequiredViewAsType(source, R.id.edit_remarks, "field 'editRemarks'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tb_finish, "field 'tbFinish' and method 'onClick'");
    target.tbFinish = Utils.castView(view, R.id.tb_finish, "field 'tbFinish'", TileButton.class);
    tbFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local and clearing the field before anything else makes a repeated
    // call throw instead of running the nulling twice.
    AddMappingLandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.rlTopBar = null;
    target.editName = null;
    target.tvTest = null;
    target.rlTest = null;
    target.mMapView = null;
    target.tvMu = null;
    target.editArea = null;
    target.tvLocation = null;
    target.tvAddress = null;
    target.editRemarks = null;
    target.tbFinish = null;
    target.editPhone = null;

    // Listeners are removed through the kept views rather than through the target's fields, which
    // were already set to null above.
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    tvToolbarRightView.setOnClickListener(null);
    tvToolbarRightView = null;
    rlTestView.setOnClickListener(null);
    rlTestView = null;
    tbFinishView.setOnClickListener(null);
    tbFinishView = null;
  }
}
