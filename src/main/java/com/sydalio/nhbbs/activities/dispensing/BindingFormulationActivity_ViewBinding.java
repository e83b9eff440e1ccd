/*
 * Connects BindingFormulationActivity's annotated fields to views in its layout, and routes three
 * of them to onViewClicked. The constructor finds each required view by ID under the source view,
 * casts it, and writes it into the activity's fields. The back icon, the add icon and the save
 * button each get a debouncing click listener that forwards to the activity. unbind nulls every
 * field and removes those three listeners, and may be called only once.
 */
package com.sydalio.nhbbs.activities.dispensing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.views.TileButton;
import com.evnefen.widget.PullToLoadView;

public class BindingFormulationActivity_ViewBinding implements Unbinder {
  private BindingFormulationActivity target;

  /**
   * These three references let unbind detach the click listeners after the activity's fields have
   * been cleared.
   */
  private View ivToolbarLeftView;

  private View ivToolbarMenuView;

  private View tbSaveView;

  @UiThread
  public BindingFormulationActivity_ViewBinding(BindingFormulationActivity target) {
    // Defaults the search root to the window's decor view, which requires the content view to be
    // set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingFormulationActivity_ViewBinding(final BindingFormulationActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout has no such view; the description string identifies the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onViewClicked'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    ivToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    // The add icon gets the same handler as the back icon, and onViewClicked tells them apart by
    // view ID.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu' and method 'onViewClicked'");
    target.ivToolbarMenu = Utils.castView(view, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    ivToolbarMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    // Bound without a click listener; the activity sets its callback itself in initView.
    target.pullToLoadView = Utils.findRequiredViewAsType(source, R.id.pullToLoadView, "field 'pullToLoadView'", PullToLoadView.class);
    // The save button's listener is the only route to the bind request.
    view = Utils.findRequiredView(source, R.id.tb_save, "field 'tbSave' and method 'onViewClicked'");
    target.tbSave = Utils.castView(view, R.id.tb_save, "field 'tbSave'", TileButton.class);
    tbSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindingFormulationActivity target = this.target;
    // Clearing target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.rlTopBar = null;
    target.pullToLoadView = null;
    target.tbSave = null;

    // Listeners are removed through the saved views, because the matching activity fields are
    // already null.
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    ivToolbarMenuView.setOnClickListener(null);
    ivToolbarMenuView = null;
    tbSaveView.setOnClickListener(null);
    tbSaveView = null;
  }
}
