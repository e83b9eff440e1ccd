/*
 * Binds DetailAddressActivity's view fields to views in its layout and sends clicks on four of
 * them to the activity's onClick. The constructor looks up each id under a root view, casts the
 * result to the field's type and stores it in the activity. For the clickable views it also keeps
 * the raw View here, so unbind can remove their listeners later. unbind must run after
 * construction and only once: it clears every field it set and every listener it installed, and a
 * second call throws.
 */
package com.sydalio.nhbbs.activities.fristpage;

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

public class DetailAddressActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, and that is how it detects a
   * repeated call.
   */
  private DetailAddressActivity target;
  /**
   * Views kept only so unbind can detach their click listeners. The activity's own fields for the
   * same views are cleared separately.
   */
  private View viewBtnInputAddressFinish;
  private View viewIvToolbarLeft;
  private View viewIvDelete;
  private View viewIvAddressDelete;

  @UiThread
  public DetailAddressActivity_ViewBinding(DetailAddressActivity target) {
    // Uses the window's decor view as the search root, so every id below must already be in the
    // activity's content view when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailAddressActivity_ViewBinding(final DetailAddressActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with the quoted field description when the id is missing or the
    // view has another type, rather than leaving the field null.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // The view is looked up once, then cast for the field, stored for unbind and given a listener,
    // so all three refer to the same instance.
    view = Utils.findRequiredView(source, R.id.btn_input_address_finish, "field 'btnInputAddressFinish' and method 'onClick'");
    target.btnInputAddressFinish = Utils.castView(view, R.id.btn_input_address_finish, "field 'btnInputAddressFinish'", TileButton.class);
    viewBtnInputAddressFinish = view;
    // The debouncing listener ignores a repeat click that arrives before the first one has been
    // handled. It then passes the view to onClick, which tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    viewIvToolbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.autoLocation = Utils.findRequiredViewAsType(source, R.id.auto_location, "field 'autoLocation'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    viewIvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name differs from the id, and the description string names the field so any lookup
    // error points at editContentAddress.
    target.editContentAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editContentAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_address_delete, "field 'ivAddressDelete' and method 'onClick'");
    target.ivAddressDelete = Utils.castView(view, R.id.iv_address_delete, "field 'ivAddressDelete'", ImageView.class);
    viewIvAddressDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailAddressActivity target = this.target;
    // Because target is cleared right after this check, a second unbind always ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.btnInputAddressFinish = null;
    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.autoLocation = null;
    target.tvContent = null;
    target.ivDelete = null;
    target.editContentAddress = null;
    target.ivAddressDelete = null;
    target.rlBg = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    viewBtnInputAddressFinish.setOnClickListener(null);
    viewBtnInputAddressFinish = null;
    viewIvToolbarLeft.setOnClickListener(null);
    viewIvToolbarLeft = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
    viewIvAddressDelete.setOnClickListener(null);
    viewIvAddressDelete = null;
  }
}
