/*
 * Binds the crop-type screen's toolbar, both tag layouts, the custom-entry input and row, and both
 * confirm buttons into AddCorpTypeActivity. Clicks on the back icon, the custom-entry button and
 * the final confirm button go to its onClick, which tells them apart by view ID. All lookups
 * happen in the constructor, so a missing or mistyped view fails immediately. unbind may run only
 * once; it clears the activity's fields and removes the three click listeners.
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

public class AddCorpTypeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a repeated unbind is detected.
   */
  private AddCorpTypeActivity target;

  /**
   * Separate references to the three clickable views let unbind detach their listeners after the
   * activity's fields are cleared.
   */
  private View ivToolbarLeftView;

  private View btnEnsureView;

  private View tbEnsureView;

  @UiThread
  public AddCorpTypeActivity_ViewBinding(AddCorpTypeActivity target) {
    // Uses the decor view as the root, so the layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCorpTypeActivity_ViewBinding(final AddCorpTypeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the ID is not found, and castView checks the expected type; the description
    // strings appear in that error text.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    ivToolbarLeftView = view;
    // Debounced so that a burst of taps produces one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.flCrop = Utils.findRequiredViewAsType(source, R.id.fl_crop, "field 'flCrop'", FlowLayout.class);
    target.flCropAll = Utils.findRequiredViewAsType(source, R.id.fl_crop_all, "field 'flCropAll'", FlowLayout.class);
    target.tvTextOther = Utils.findRequiredViewAsType(source, R.id.tv_text_other, "field 'tvTextOther'", TextView.class);
    target.editCrop = Utils.findRequiredViewAsType(source, R.id.edit_crop, "field 'editCrop'", EditText.class);
    // Clicks here reach the same onClick, which switches on view.getId() to tell this button from
    // the others.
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
    AddCorpTypeActivity target = this.target;
    // Throws on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as cleared before the fields are nulled.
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

    // Detaching the listeners releases the references they hold to the activity.
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    btnEnsureView.setOnClickListener(null);
    btnEnsureView = null;
    tbEnsureView.setOnClickListener(null);
    tbEnsureView = null;
  }
}
