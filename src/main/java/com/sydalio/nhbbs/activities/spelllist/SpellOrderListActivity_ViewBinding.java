/*
 * Connects a SpellOrderListActivity to its layout. The constructor finds twelve views by resource
 * id, stores them in the activity's fields, and sends clicks on six of them to the activity's
 * onViewClicked, passing the clicked view. unbind undoes this: it nulls the fields and removes
 * those listeners. Call it at most once per binding, since a second call throws.
 */
package com.sydalio.nhbbs.activities.spelllist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;
import com.evnefen.widget.PullToLoadView;

public class SpellOrderListActivity_ViewBinding implements Unbinder {
  private SpellOrderListActivity target;

  /**
   * These six fields keep the clickable views so that unbind can still remove their listeners
   * after it has nulled the activity's own fields.
   */
  private View viewToolbarLeft;

  private View viewMySpell;

  private View viewToolbarMenu;

  private View viewSpell;

  private View viewSearch;

  private View viewCheck;

  @UiThread
  public SpellOrderListActivity_ViewBinding(SpellOrderListActivity target) {
    // The window's decor view is the search root here, so every id looked up below must be in the
    // activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpellOrderListActivity_ViewBinding(final SpellOrderListActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails when no view has this id, and the description string names the field and
    // method in that error. castView then checks that the view really is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onViewClicked'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    viewToolbarLeft = view;
    // All six listeners call the same onViewClicked, so the activity must tell the views apart by
    // the id of v. The debouncing base class drops a repeat click that comes while an earlier one
    // is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which finds and casts in one step,
    // so no extra field keeps them.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu' and method 'onViewClicked'");
    target.ivToolbarMenu = Utils.castView(view, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    viewToolbarMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_check, "field 'llCheck' and method 'onViewClicked'");
    target.llCheck = Utils.castView(view, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    viewCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTopBar = Utils.findRequiredViewAsType(source, R.id.ll_top_bar, "field 'llTopBar'", LinearLayout.class);
    target.pullToLoadView = Utils.findRequiredViewAsType(source, R.id.pullToLoadView, "field 'pullToLoadView'", PullToLoadView.class);
    view = Utils.findRequiredView(source, R.id.tv_spell, "field 'tvSpell' and method 'onViewClicked'");
    target.tvSpell = Utils.castView(view, R.id.tv_spell, "field 'tvSpell'", TextView.class);
    viewSpell = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_spell, "field 'tvMySpell' and method 'onViewClicked'");
    target.tvMySpell = Utils.castView(view, R.id.tv_my_spell, "field 'tvMySpell'", TextView.class);
    viewMySpell = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * A subclass that overrides unbind must call this version, or the fields and listeners below are
   * never cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Target goes into a local first, then the field is nulled. This makes a second unbind see
    // null and throw "Bindings already cleared." rather than clear things twice.
    SpellOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.llSearch = null;
    target.tvCheck = null;
    target.ivArrow = null;
    target.llCheck = null;
    target.llTopBar = null;
    target.pullToLoadView = null;
    target.tvSpell = null;
    target.tvMySpell = null;

    // Listeners are removed through the saved View references because the activity's fields above
    // are already null.
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
    viewToolbarMenu.setOnClickListener(null);
    viewToolbarMenu = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewCheck.setOnClickListener(null);
    viewCheck = null;
    viewSpell.setOnClickListener(null);
    viewSpell = null;
    viewMySpell.setOnClickListener(null);
    viewMySpell = null;
  }
}
