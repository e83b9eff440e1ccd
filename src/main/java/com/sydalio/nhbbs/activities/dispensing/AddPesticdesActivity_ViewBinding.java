/*
 * Connects AddPesticdesActivity's annotated fields to views in its layout, and its click handler
 * to two of those views. The constructor looks up each view by ID under a source view, casts it to
 * the field's type, and assigns it straight into the activity's fields. The back icon and the
 * confirm button forward clicks to onViewClicked. unbind clears the fields and detaches those
 * listeners, and the binder is unusable after that.
 */
package com.sydalio.nhbbs.activities.dispensing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.views.TileButton;

public class AddPesticdesActivity_ViewBinding implements Unbinder {
  private AddPesticdesActivity target;

  /**
   * Kept so unbind can remove this view's click listener after the activity's own field has been
   * set to null.
   */
  private View ivToolbarLeftView;

  private View tbLoginView;

  @UiThread
  public AddPesticdesActivity_ViewBinding(AddPesticdesActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPesticdesActivity_ViewBinding(final AddPesticdesActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this ID; the description string only appears in that error.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onViewClicked'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    ivToolbarLeftView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // is handled, so a double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers are found and cast in one step.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editNumber = Utils.findRequiredViewAsType(source, R.id.edit_number, "field 'editNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tb_login, "field 'tbLogin' and method 'onViewClicked'");
    target.tbLogin = Utils.castView(view, R.id.tb_login, "field 'tbLogin'", TileButton.class);
    tbLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPesticdesActivity target = this.target;
    // A second call fails here instead of running the cleanup again on already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.rlTopBar = null;
    target.editName = null;
    target.editNumber = null;
    target.tbLogin = null;
    target.spinner = null;

    // Uses the saved references, because target.ivToolbarLeft and target.tbLogin were nulled just
    // above.
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    tbLoginView.setOnClickListener(null);
    tbLoginView = null;
  }
}
