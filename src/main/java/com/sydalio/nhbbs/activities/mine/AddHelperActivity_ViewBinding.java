/*
 * Connects AddHelperActivity's annotated fields to the views with matching ids and sends clicks on
 * the back icon, the delete text and the save button to its onClick. Binding happens in the
 * constructor against a root view, which defaults to the window's decor view. unbind later nulls
 * every field and removes the three listeners, and it may be called only once.
 */
package com.sydalio.nhbbs.activities.mine;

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

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.views.TileButton;

public class AddHelperActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; setting it to null there marks the binding as
   * released.
   */
  private AddHelperActivity target;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View ivToolbarLeftView;

  private View tvToolbarRightView;

  private View tbSaveView;

  @UiThread
  public AddHelperActivity_ViewBinding(AddHelperActivity target) {
    // Searches the activity's whole window, so every bound id must be present in the content the
    // activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddHelperActivity_ViewBinding(final AddHelperActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView checks the view's type. The
    // description string is used only in that error message.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    ivToolbarLeftView = view;
    // DebouncingOnClickListener drops clicks that follow another too closely, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onClick'");
    target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    tvToolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.tvTextName = Utils.findRequiredViewAsType(source, R.id.tv_text_name, "field 'tvTextName'", TextView.class);
    target.editHelperName = Utils.findRequiredViewAsType(source, R.id.edit_helper_name, "field 'editHelperName'", EditText.class);
    target.tvTextPhone = Utils.findRequiredViewAsType(source, R.id.tv_text_phone, "field 'tvTextPhone'", TextView.class);
    target.editHelperPhone = Utils.findRequiredViewAsType(source, R.id.edit_helper_phone, "field 'editHelperPhone'", EditText.class);
    target.tvTextCardNo = Utils.findRequiredViewAsType(source, R.id.tv_text_cardNo, "field 'tvTextCardNo'", TextView.class);
    target.editHelperCardNo = Utils.findRequiredViewAsType(source, R.id.edit_helper_cardNo, "field 'editHelperCardNo'", EditText.class);
    target.tvTextPassword = Utils.findRequiredViewAsType(source, R.id.tv_text_password, "field 'tvTextPassword'", TextView.class);
    target.editHelperPassword = Utils.findRequiredViewAsType(source, R.id.edit_helper_password, "field 'editHelperPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tb_save, "field 'tbSave' and method 'onClick'");
    target.tbSave = Utils.castView(view, R.id.tb_save, "field 'tbSave'", TileButton.class);
    tbSaveView = view;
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
    AddHelperActivity target = this.target;
    // A second unbind throws, because the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.rlTopBar = null;
    target.tvTextName = null;
    target.editHelperName = null;
    target.tvTextPhone = null;
    target.editHelperPhone = null;
    target.tvTextCardNo = null;
    target.editHelperCardNo = null;
    target.tvTextPassword = null;
    target.editHelperPassword = null;
    target.tbSave = null;

    // Removing the listeners stops the views from holding references back to the activity.
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    tvToolbarRightView.setOnClickListener(null);
    tvToolbarRightView = null;
    tbSaveView.setOnClickListener(null);
    tbSaveView = null;
  }
}
