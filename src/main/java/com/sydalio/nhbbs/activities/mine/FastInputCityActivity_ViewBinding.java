/*
 * Wires FastInputCityActivity's @BindView fields to views under a root view and routes clicks on
 * the back icon and the delete icon to its onClick. The constructor looks up every view, failing
 * if any is missing, and keeps the two clickable views. unbind reverses this once: it nulls each
 * field and detaches both listeners.
 */
package com.sydalio.nhbbs.activities.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;

public class FastInputCityActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private FastInputCityActivity target;

  /**
   * The back icon view, kept so unbind can remove its click listener.
   */
  private View view2131296536;

  /**
   * The delete icon view, kept for the same reason.
   */
  private View view2131296473;

  @UiThread
  public FastInputCityActivity_ViewBinding(FastInputCityActivity target) {
    // With no root given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FastInputCityActivity_ViewBinding(final FastInputCityActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: an absent id raises an exception whose message uses the quoted
    // field description.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    view2131296536 = view;
    // The debouncing listener filters rapid repeat clicks before it forwards the view to
    // target.onClick, which switches on the view's id.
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
    target.editSearchContent = Utils.findRequiredViewAsType(source, R.id.edit_search_content, "field 'editSearchContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    view2131296473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvInputCity = Utils.findRequiredViewAsType(source, R.id.rv_input_city, "field 'rvInputCity'", RecyclerView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FastInputCityActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.autoLocation = null;
    target.editSearchContent = null;
    target.ivDelete = null;
    target.rvInputCity = null;
    target.rlBg = null;

    // Removing the listeners drops their references to the activity, along with the fields nulled
    // above.
    view2131296536.setOnClickListener(null);
    view2131296536 = null;
    view2131296473.setOnClickListener(null);
    view2131296473 = null;
  }
}
