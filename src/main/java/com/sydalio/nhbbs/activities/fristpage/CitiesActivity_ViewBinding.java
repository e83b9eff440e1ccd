/*
 * Connects CitiesActivity's annotated fields to views in its layout and sends clicks on the close
 * icon, the search box and the locate label to its onClick. The constructor looks up every view by
 * id and casts it to the field's type. It also keeps the three clickable views so unbind can
 * detach their listeners. unbind clears every field and listener and can run only once per
 * binding.
 */
package com.sydalio.nhbbs.activities.fristpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.quicksidebar.QuickSideBarView;
import com.sydalio.nhbbs.R;

public class CitiesActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private CitiesActivity target;

  private View ivToolbarLeftView;

  private View tvSearchContentView;

  private View autoLocationView;

  @UiThread
  public CitiesActivity_ViewBinding(CitiesActivity target) {
    // With no explicit root, views are searched under the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CitiesActivity_ViewBinding(final CitiesActivity target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    View view;
    // The quoted descriptions only feed the error message ButterKnife raises when a required view
    // is missing or has a different type.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    ivToolbarLeftView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly on one another, so a rapid
    // double tap does not call onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_search_content, "field 'tvSearchContent' and method 'onClick'");
    target.tvSearchContent = Utils.castView(view, R.id.tv_search_content, "field 'tvSearchContent'", TextView.class);
    tvSearchContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTopView = Utils.findRequiredViewAsType(source, R.id.ll_top_view, "field 'llTopView'", LinearLayout.class);
    target.rvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rvCity'", RecyclerView.class);
    target.quickSideBarView = Utils.findRequiredViewAsType(source, R.id.quickSideBarView, "field 'quickSideBarView'", QuickSideBarView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.auto_location, "field 'autoLocation' and method 'onClick'");
    target.autoLocation = Utils.castView(view, R.id.auto_location, "field 'autoLocation'", TextView.class);
    autoLocationView = view;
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
    CitiesActivity target = this.target;
    // Guards against unbinding twice, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.tvSearchContent = null;
    target.llTopView = null;
    target.rvCity = null;
    target.quickSideBarView = null;
    target.rlBg = null;
    target.autoLocation = null;

    // Listeners are removed before the references are dropped, so the views stop holding callbacks
    // into the activity.
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    tvSearchContentView.setOnClickListener(null);
    tvSearchContentView = null;
    autoLocationView.setOnClickListener(null);
    autoLocationView = null;
  }
}
