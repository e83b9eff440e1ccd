/*
 * Binds the views of a SpellOrderMapActivity into the activity's fields and wires click handling,
 * then undoes both on unbind. The constructor looks up each required view by id under the given
 * root, casts it and assigns it to the target. For four views (the toolbar left icon, the toolbar
 * menu icon, the search row and the check row) it also keeps its own reference and installs a
 * debouncing listener that forwards to target.onViewClicked. unbind is meant to be called exactly
 * once after construction; it nulls the target's fields and detaches those four listeners.
 */
package com.sydalio.nhbbs.activities.spelllist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.sydalio.nhbbs.R;

public class SpellOrderMapActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private SpellOrderMapActivity target;

  /**
   * Separate references to the clickable views, needed because unbind nulls the target's fields
   * before it detaches listeners.
   */
  private View viewIvToolbarLeft;

  private View viewIvToolbarMenu;

  private View viewLlSearch;

  private View viewLlCheck;

  @UiThread
  public SpellOrderMapActivity_ViewBinding(SpellOrderMapActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpellOrderMapActivity_ViewBinding(final SpellOrderMapActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // field name only feeds that error message.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", TextureMapView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llHorList = Utils.findRequiredViewAsType(source, R.id.ll_hor_list, "field 'llHorList'", LinearLayout.class);
    // The view is fetched and cast in two steps because the same instance is both stored in the
    // target and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onViewClicked'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    viewIvToolbarLeft = view;
    // All four listeners call the same onViewClicked, so the activity must tell them apart by the
    // clicked view v; the debouncing base class filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu' and method 'onViewClicked'");
    target.ivToolbarMenu = Utils.castView(view, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    viewIvToolbarMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    viewLlSearch = view;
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
    viewLlCheck = view;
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
    SpellOrderMapActivity target = this.target;
    // A second unbind, or one after the target was cleared, fails here instead of touching nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.recyclerView = null;
    target.llHorList = null;
    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.llSearch = null;
    target.tvCheck = null;
    target.ivArrow = null;
    target.llCheck = null;

    // Listeners are removed through the locally kept views, since target.ivToolbarLeft and the
    // others are already null at this point.
    viewIvToolbarLeft.setOnClickListener(null);
    viewIvToolbarLeft = null;
    viewIvToolbarMenu.setOnClickListener(null);
    viewIvToolbarMenu = null;
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
    viewLlCheck.setOnClickListener(null);
    viewLlCheck = null;
  }
}
