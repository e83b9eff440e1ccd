/*
 * Connects ChangePhonesActivity to its layout. It finds each annotated view by id in a root view
 * and stores it in the activity's field. For the toolbar back icon, the delete icon, the countdown
 * button and the change button it also installs a debouncing listener that forwards to the
 * activity's single onClick. Those four views are kept here so unbind can detach their listeners
 * after nulling every field. The one-argument constructor uses the window's decor view as root,
 * and unbind may run only once.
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

public class ChangePhonesActivity_ViewBinding implements Unbinder {
  private ChangePhonesActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same holds for the three fields below.
   */
  private View toolbarLeftView;

  private View deleteView;

  private View countDownView;

  private View changeView;

  @UiThread
  public ChangePhonesActivity_ViewBinding(ChangePhonesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhonesActivity_ViewBinding(final ChangePhonesActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, and it appears in the exception
    // thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    toolbarLeftView = view;
    // Ignores a click that follows another one too quickly. Every accepted click goes to the
    // activity's onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_phone, "field 'ivDeletePhone' and method 'onClick'");
    target.ivDeletePhone = Utils.castView(view, R.id.iv_delete_phone, "field 'ivDeletePhone'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_count_down, "field 'btnCountDown' and method 'onClick'");
    target.btnCountDown = Utils.castView(view, R.id.btn_count_down, "field 'btnCountDown'", CountDownButton.class);
    countDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_change, "field 'tbChange' and method 'onClick'");
    target.tbChange = Utils.castView(view, R.id.tb_change, "field 'tbChange'", TileButton.class);
    changeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llRegisterBg only gets its field set; it has no click handler.
    target.llRegisterBg = Utils.findRequiredViewAsType(source, R.id.ll_register_bg, "field 'llRegisterBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhonesActivity target = this.target;
    // Throws on a second call because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.editPhone = null;
    target.ivDeletePhone = null;
    target.editCode = null;
    target.btnCountDown = null;
    target.tbChange = null;
    target.llRegisterBg = null;

    // The listeners are removed so these views no longer reference the activity through them.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    countDownView.setOnClickListener(null);
    countDownView = null;
    changeView.setOnClickListener(null);
    changeView = null;
  }
}
