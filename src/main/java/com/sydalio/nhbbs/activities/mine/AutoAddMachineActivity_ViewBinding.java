/*
 * Binds the add-machine screen's views to its activity's fields and sends taps on the back icon
 * and the input tile to the activity's onClick. The constructor looks up every view under the
 * given root and fails if one is missing or has the wrong type. unbind clears those fields and
 * detaches the two click listeners. It may run only once per binding, since a second call finds
 * target already null and throws.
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

public class AutoAddMachineActivity_ViewBinding implements Unbinder {
  private AutoAddMachineActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the back icon; tbInputView does the
   * same job for the input tile.
   */
  private View toolbarLeftView;

  private View tbInputView;

  @UiThread
  public AutoAddMachineActivity_ViewBinding(AutoAddMachineActivity target) {
    // Uses the window's decor view as the search root, so every bound id must lie somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutoAddMachineActivity_ViewBinding(final AutoAddMachineActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    toolbarLeftView = view;
    // ButterKnife's debouncing listener ignores a tap that comes too soon after the previous one
    // before it reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.tvTextNumber = Utils.findRequiredViewAsType(source, R.id.tv_text_number, "field 'tvTextNumber'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.tvTextPhone = Utils.findRequiredViewAsType(source, R.id.tv_text_phone, "field 'tvTextPhone'", TextView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    // Found as a plain View first because the same view needs both the typed field and a click
    // listener.
    view = Utils.findRequiredView(source, R.id.tb_input, "field 'tbInput' and method 'onClick'");
    target.tbInput = Utils.castView(view, R.id.tb_input, "field 'tbInput'", TileButton.class);
    tbInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoAddMachineActivity target = this.target;
    // Clearing target first marks the binding as spent, so a later call fails here instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.rlTopBar = null;
    target.tvTextNumber = null;
    target.editName = null;
    target.tvTextPhone = null;
    target.editPhone = null;
    target.tbInput = null;

    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    tbInputView.setOnClickListener(null);
    tbInputView = null;
  }
}
