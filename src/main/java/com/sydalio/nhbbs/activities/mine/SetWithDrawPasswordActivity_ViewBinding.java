/*
 * Connects SetWithDrawPasswordActivity to its layout in the ButterKnife style. The constructor
 * looks up each view by id under a source view (by default the window's decor view) and assigns
 * the activity's fields. Six clickable views get a DebouncingOnClickListener that forwards to
 * target.onClick, and those six are also kept in fields so that unbind can detach the listeners.
 * unbind clears target and every field, and a second call throws IllegalStateException.
 */
package com.sydalio.nhbbs.activities.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.views.CountDownButton;
import com.sydalio.nhbbs.views.TileButton;

public class SetWithDrawPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private SetWithDrawPasswordActivity target;

  /**
   * This and the other view fields exist only so unbind can remove the click listeners.
   */
  private View viewIvToolbarLeft;

  private View viewIvDeletePhone;

  private View viewTvDisplay;

  private View viewIvDeletePassword;

  private View viewBtnCountDown;

  private View viewBtnReset;

  @UiThread
  public SetWithDrawPasswordActivity_ViewBinding(SetWithDrawPasswordActivity target) {
    // Uses the decor view as the search root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetWithDrawPasswordActivity_ViewBinding(final SetWithDrawPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method in that error. castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    viewIvToolbarLeft = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to onClick, here
    // and on the other five views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and type-checked in one findRequiredViewAsType call.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_phone, "field 'ivDeletePhone' and method 'onClick'");
    target.ivDeletePhone = Utils.castView(view, R.id.iv_delete_phone, "field 'ivDeletePhone'", ImageView.class);
    viewIvDeletePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_display, "field 'tvDisplay' and method 'onClick'");
    target.tvDisplay = Utils.castView(view, R.id.tv_display, "field 'tvDisplay'", TextView.class);
    viewTvDisplay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_password, "field 'ivDeletePassword' and method 'onClick'");
    target.ivDeletePassword = Utils.castView(view, R.id.iv_delete_password, "field 'ivDeletePassword'", ImageView.class);
    viewIvDeletePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_count_down, "field 'btnCountDown' and method 'onClick'");
    target.btnCountDown = Utils.castView(view, R.id.btn_count_down, "field 'btnCountDown'", CountDownButton.class);
    viewBtnCountDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onClick'");
    target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", TileButton.class);
    viewBtnReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llLlLoginBg = Utils.findRequiredViewAsType(source, R.id.ll_ll_login_bg, "field 'llLlLoginBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetWithDrawPasswordActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to its views.
    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.editPhone = null;
    target.ivDeletePhone = null;
    target.tvDisplay = null;
    target.editPassword = null;
    target.ivDeletePassword = null;
    target.btnCountDown = null;
    target.editCode = null;
    target.btnReset = null;
    target.llLlLoginBg = null;

    // Removes each forwarding listener so the views no longer call into the activity.
    viewIvToolbarLeft.setOnClickListener(null);
    viewIvToolbarLeft = null;
    viewIvDeletePhone.setOnClickListener(null);
    viewIvDeletePhone = null;
    viewTvDisplay.setOnClickListener(null);
    viewTvDisplay = null;
    viewIvDeletePassword.setOnClickListener(null);
    viewIvDeletePassword = null;
    viewBtnCountDown.setOnClickListener(null);
    viewBtnCountDown = null;
    viewBtnReset.setOnClickListener(null);
    viewBtnReset = null;
  }
}
