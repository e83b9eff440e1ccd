/*
 * Binds ServiceTypeActivity's toolbar, the two FlowLayout tag containers, the free-text input row
 * and both confirm buttons to views found under a root view. Clicks on the toolbar back icon,
 * btn_ensure and tb_ensure go to the activity's onClick(View), which switches on the view id. The
 * clickable views are also stored here so unbind() can detach their listeners after it nulls every
 * bound activity field. Each binding allows one unbind, and a second call throws.
 */
package com.sydalio.nhbbs.activities.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.views.FlowLayout;
import com.sydalio.nhbbs.views.TileButton;

public class ServiceTypeActivity_ViewBinding implements Unbinder {
  private ServiceTypeActivity target;

  private View ivToolbarLeftView;

  private View btnEnsureView;

  private View tbEnsureView;

  @UiThread
  public ServiceTypeActivity_ViewBinding(ServiceTypeActivity target) {
    // Uses the decor view as the root, so the activity's content view must be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceTypeActivity_ViewBinding(final ServiceTypeActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    ivToolbarLeftView = view;
    // Each wrapper passes on the tapped view itself, so onClick can tell the three sources apart
    // by id; rapid repeat taps are debounced before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without click handlers are found and cast in one step, and a layout widget of the
    // wrong type makes this throw.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.flCrop = Utils.findRequiredViewAsType(source, R.id.fl_crop, "field 'flCrop'", FlowLayout.class);
    target.flCropAll = Utils.findRequiredViewAsType(source, R.id.fl_crop_all, "field 'flCropAll'", FlowLayout.class);
    target.tvTextOther = Utils.findRequiredViewAsType(source, R.id.tv_text_other, "field 'tvTextOther'", TextView.class);
    target.editCrop = Utils.findRequiredViewAsType(source, R.id.edit_crop, "field 'editCrop'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ensure, "field 'btnEnsure' and method 'onClick'");
    target.btnEnsure = Utils.castView(view, R.id.btn_ensure, "field 'btnEnsure'", Button.class);
    btnEnsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llText = Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'llText'", LinearLayout.class);
    target.rlOtherCrop = Utils.findRequiredViewAsType(source, R.id.rl_other_crop, "field 'rlOtherCrop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tb_ensure, "field 'tbEnsure' and method 'onClick'");
    target.tbEnsure = Utils.castView(view, R.id.tb_ensure, "field 'tbEnsure'", TileButton.class);
    tbEnsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw before it touches the fields.
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.rlTopBar = null;
    target.flCrop = null;
    target.flCropAll = null;
    target.tvTextOther = null;
    target.editCrop = null;
    target.btnEnsure = null;
    target.llText = null;
    target.rlOtherCrop = null;
    target.tbEnsure = null;

    // Listeners are removed through the saved views, since the activity's fields are already null
    // at this point.
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    btnEnsureView.setOnClickListener(null);
    btnEnsureView = null;
    tbEnsureView.setOnClickListener(null);
    tbEnsureView = null;
  }
}
