/*
 * Connects RegisterActivity's view fields to views under a root view, and routes clicks from
 * twelve of them to the activity's single onClick method. The constructor looks up each view by id
 * and type. It keeps each clickable view in a private field and attaches a debouncing listener to
 * it. unbind reverses this by nulling the activity's twenty-two view fields, then detaching and
 * dropping each stored listener view. Binding must happen before unbind, and unbind may run only
 * once, because the activity reference serves as the guard.
 */
package com.sydalio.nhbbs.activities;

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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it both as the target to clear and as the
   * guard against a second call.
   */
  private RegisterActivity activity;

  /**
   * Each of these twelve fields holds a clickable view only so unbind can remove its listener; the
   * activity's field for the same view is cleared separately.
   */
  private View deletePhoneView;

  private View displayView;

  private View deletePasswordView;

  private View registerView;

  private View userProtocolView;

  private View countDownView;

  private View personalAccountIconView;

  private View companyAccountIconView;

  private View personalAccountView;

  private View companyAccountView;

  private View addressView;

  private View toolbarLeftView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity activity) {
    // Binds against the whole window, so every id below must be found under the decor view.
    this(activity, activity.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {
    RegisterActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before any other step, so a repeat call is refused even if a later line throws.
    this.activity = null;

    // Nulling the activity's fields drops its references to the views; activity code that reads
    // them after unbind sees null.
    activity.tvToolbarTitle = null;
    activity.tvToolbarRight = null;
    activity.ivToolbarMenu = null;
    activity.editPhone = null;
    activity.ivDeletePhone = null;
    activity.tvDisplay = null;
    activity.editPassword = null;
    activity.ivDeletePassword = null;
    activity.editCode = null;
    activity.btnRegister = null;
    activity.tvUserProtocol = null;
    activity.llRegisterBg = null;
    activity.btnCountDown = null;
    activity.ivPersonalAccount = null;
    activity.ivCompanyAccount = null;
    activity.tvPersonalAccount = null;
    activity.tvCompanyAccount = null;
    activity.tvCreatePasswordText = null;
    activity.editName = null;
    activity.ivDeleteName = null;
    activity.tvAddress = null;
    activity.ivToolbarLeft = null;

    // These stored views are never null here, because the constructor throws on any missing one
    // and this code is reached only after a full bind.
    deletePhoneView.setOnClickListener(null);
    deletePhoneView = null;
    displayView.setOnClickListener(null);
    displayView = null;
    deletePasswordView.setOnClickListener(null);
    deletePasswordView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    userProtocolView.setOnClickListener(null);
    userProtocolView = null;
    countDownView.setOnClickListener(null);
    countDownView = null;
    personalAccountIconView.setOnClickListener(null);
    personalAccountIconView = null;
    companyAccountIconView.setOnClickListener(null);
    companyAccountIconView = null;
    personalAccountView.setOnClickListener(null);
    personalAccountView = null;
    companyAccountView.setOnClickListener(null);
    companyAccountView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.activity = target;

    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    // Reused for each clickable element: findRequiredView fetches it untyped, castView checks the
    // type for the activity field, and the untyped reference goes into the private field for
    // unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_delete_phone, "field 'ivDeletePhone' and method 'onClick'");
    target.ivDeletePhone = Utils.castView(view, R.id.iv_delete_phone, "field 'ivDeletePhone'", ImageView.class);
    deletePhoneView = view;
    // DebouncingOnClickListener passes a click to doClick and ignores clicks that arrive before it
    // re-enables itself, so a quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_display, "field 'tvDisplay' and method 'onClick'");
    target.tvDisplay = Utils.castView(view, R.id.tv_display, "field 'tvDisplay'", TextView.class);
    displayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are bound straight from source with findRequiredViewAsType and get no entry in
    // unbind's listener list.
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_password, "field 'ivDeletePassword' and method 'onClick'");
    target.ivDeletePassword = Utils.castView(view, R.id.iv_delete_password, "field 'ivDeletePassword'", ImageView.class);
    deletePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
    // castView fails unless the view is a TileButton, so changing the widget type in the layout
    // breaks binding when the activity binds.
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", TileButton.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_protocol, "field 'tvUserProtocol' and method 'onClick'");
    target.tvUserProtocol = Utils.castView(view, R.id.tv_user_protocol, "field 'tvUserProtocol'", TextView.class);
    userProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llRegisterBg = Utils.findRequiredViewAsType(source, R.id.ll_register_bg, "field 'llRegisterBg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_count_down, "field 'btnCountDown' and method 'onClick'");
    // The same type check applies here, against CountDownButton.
    target.btnCountDown = Utils.castView(view, R.id.btn_count_down, "field 'btnCountDown'", CountDownButton.class);
    countDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both the icon and the text of each account type get a listener, as does the company pair
    // below. Tapping either element reaches onClick, which receives the view that was actually
    // tapped.
    view = Utils.findRequiredView(source, R.id.iv_personal_account, "field 'ivPersonalAccount' and method 'onClick'");
    target.ivPersonalAccount = Utils.castView(view, R.id.iv_personal_account, "field 'ivPersonalAccount'", ImageView.class);
    personalAccountIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_company_account, "field 'ivCompanyAccount' and method 'onClick'");
    target.ivCompanyAccount = Utils.castView(view, R.id.iv_company_account, "field 'ivCompanyAccount'", ImageView.class);
    companyAccountIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_account, "field 'tvPersonalAccount' and method 'onClick'");
    target.tvPersonalAccount = Utils.castView(view, R.id.tv_personal_account, "field 'tvPersonalAccount'", TextView.class);
    personalAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company_account, "field 'tvCompanyAccount' and method 'onClick'");
    target.tvCompanyAccount = Utils.castView(view, R.id.tv_company_account, "field 'tvCompanyAccount'", TextView.class);
    companyAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A missing id here throws too, just as for the clickable views, so these three views must
    // exist in the layout used with this binding.
    target.tvCreatePasswordText = Utils.findRequiredViewAsType(source, R.id.tv_create_password_text, "field 'tvCreatePasswordText'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.ivDeleteName = Utils.findRequiredViewAsType(source, R.id.iv_delete_name, "field 'ivDeleteName'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound last, but its click goes to the same onClick as the others.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    toolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }
}
