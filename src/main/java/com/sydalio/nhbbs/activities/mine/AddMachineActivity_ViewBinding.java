/*
 * Connects AddMachineActivity's annotated fields to views found under a root view, and sends
 * clicks on six of those views to the activity's onClick. The constructor must run before the
 * activity touches those fields. unbind reverses it, nulling each field and detaching each
 * listener, and may be called only once. The clickable views are kept in their own fields because
 * unbind still needs them after the activity's fields are cleared.
 */
package com.sydalio.nhbbs.activities.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.views.TileButton;

/**
 * Holds the bound activity until unbind; a null target marks the binding as already cleared.
 */
public class AddMachineActivity_ViewBinding implements Unbinder {
  private AddMachineActivity target;

  private View viewToolbarLeft;

  private View viewEquipmentType;

  private View viewMinus;

  private View viewPlus;

  private View viewSave;

  private View viewMachine;

  /**
   * The one-argument form searches the activity's decor view, so every id below must be present in
   * its current layout.
   */
  @UiThread
  public AddMachineActivity_ViewBinding(AddMachineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMachineActivity target = this.target;
    // A second unbind throws instead of doing nothing. The target is cleared before the fields, so
    // this binding cannot be reused afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.rlTopBar = null;
    target.tvEquipmentType = null;
    target.llEquipmentType = null;
    target.rvBrand = null;
    target.ivMinus = null;
    target.editNumber = null;
    target.ivPlus = null;
    target.tbSave = null;
    target.textView = null;
    target.ivPic = null;
    target.ivMark = null;
    target.rlMachine = null;

    // Removing the listeners stops the views from reaching the activity through the anonymous
    // listener classes, which capture the target.
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
    viewEquipmentType.setOnClickListener(null);
    viewEquipmentType = null;
    viewMinus.setOnClickListener(null);
    viewMinus = null;
    viewPlus.setOnClickListener(null);
    viewPlus = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewMachine.setOnClickListener(null);
    viewMachine = null;
  }

  @UiThread
  public AddMachineActivity_ViewBinding(final AddMachineActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the description text when the id is missing, and castView checks
    // the view's type before it is stored in the activity.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    viewToolbarLeft = view;
    // Clicks go through ButterKnife's DebouncingOnClickListener, which drops rapid repeat clicks
    // before calling target.onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without click handlers are found and type-checked in a single call, and nothing else
    // keeps a reference to them.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.tvEquipmentType = Utils.findRequiredViewAsType(source, R.id.tv_equipment_type, "field 'tvEquipmentType'", TextView.class);
    // Each clickable view follows the same three steps: find and cast it, keep it for unbind, then
    // attach a listener that forwards to onClick.
    view = Utils.findRequiredView(source, R.id.ll_equipment_type, "field 'llEquipmentType' and method 'onClick'");
    target.llEquipmentType = Utils.castView(view, R.id.ll_equipment_type, "field 'llEquipmentType'", LinearLayout.class);
    viewEquipmentType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvBrand = Utils.findRequiredViewAsType(source, R.id.rv_brand, "field 'rvBrand'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_minus, "field 'ivMinus' and method 'onClick'");
    target.ivMinus = Utils.castView(view, R.id.iv_minus, "field 'ivMinus'", ImageView.class);
    viewMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The count field only gets a reference here; its text watcher is added by the activity itself
    // in initView.
    target.editNumber = Utils.findRequiredViewAsType(source, R.id.edit_number, "field 'editNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_plus, "field 'ivPlus' and method 'onClick'");
    target.ivPlus = Utils.castView(view, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
    viewPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_save, "field 'tbSave' and method 'onClick'");
    target.tbSave = Utils.castView(view, R.id.tb_save, "field 'tbSave'", TileButton.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.ivMark = Utils.findRequiredViewAsType(source, R.id.iv_mark, "field 'ivMark'", ImageView.class);
    // The picture area is the last clickable view, and its listener is detached last in unbind.
    view = Utils.findRequiredView(source, R.id.rl_machine, "field 'rlMachine' and method 'onClick'");
    target.rlMachine = Utils.castView(view, R.id.rl_machine, "field 'rlMachine'", RelativeLayout.class);
    viewMachine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }
}
