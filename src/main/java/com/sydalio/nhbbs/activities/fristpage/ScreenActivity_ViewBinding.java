/*
 * Binds the views of ScreenActivity's layout to the activity's fields with ButterKnife helpers,
 * and routes clicks on nine of those views to the activity's single onClick method. The
 * constructor looks up every view by id, casts it to the field's declared type and stores it on
 * the target. For clickable views it also keeps the untyped View in a private field. unbind()
 * later uses those fields to detach the listeners after the target's own fields have been nulled.
 * Bind once after the layout is set, and unbind once; a second unbind throws.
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

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.views.TileButton;

public class ScreenActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; setting it to null is also how a repeated unbind is
   * detected.
   */
  private ScreenActivity target;

  /**
   * Each private View field below keeps the clickable view itself, separate from the activity's
   * typed field, so unbind can still reach it to clear its listener.
   */
  private View ivToolbarLeftView;

  private View tvToolbarRightView;

  private View rlDistructView;

  private View rlTotalView;

  private View rlFarmView;

  private View rlDrugView;

  private View rlHarvestView;

  private View rlPersonalView;

  private View btnSortFinishView;

  @UiThread
  public ScreenActivity_ViewBinding(ScreenActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity layout;
    // it only finds views once the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreenActivity_ViewBinding(final ScreenActivity target, View source) {
    this.target = target;

    // Reused for every clickable view so the same object can be cast for the field, stored for
    // unbinding and given a listener.
    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // Lookup and cast are split here because the untyped view is needed again for the listener and
    // the unbind reference.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    ivToolbarLeftView = view;
    // The debouncing listener suppresses rapid repeat clicks. It forwards to target.onClick, which
    // every clickable view here shares, so the activity must tell the views apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onClick'");
    target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    tvToolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvSearchContent = Utils.findRequiredViewAsType(source, R.id.tv_search_content, "field 'tvSearchContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_distruct, "field 'rlDistruct' and method 'onClick'");
    target.rlDistruct = Utils.castView(view, R.id.rl_distruct, "field 'rlDistruct'", RelativeLayout.class);
    rlDistructView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.ivTotal = Utils.findRequiredViewAsType(source, R.id.iv_total, "field 'ivTotal'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_total, "field 'rlTotal' and method 'onClick'");
    target.rlTotal = Utils.castView(view, R.id.rl_total, "field 'rlTotal'", RelativeLayout.class);
    rlTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvFarm = Utils.findRequiredViewAsType(source, R.id.tv_farm, "field 'tvFarm'", TextView.class);
    target.ivFarm = Utils.findRequiredViewAsType(source, R.id.iv_farm, "field 'ivFarm'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_farm, "field 'rlFarm' and method 'onClick'");
    target.rlFarm = Utils.castView(view, R.id.rl_farm, "field 'rlFarm'", RelativeLayout.class);
    rlFarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDrug = Utils.findRequiredViewAsType(source, R.id.tv_drug, "field 'tvDrug'", TextView.class);
    target.ivDrug = Utils.findRequiredViewAsType(source, R.id.iv_drug, "field 'ivDrug'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_drug, "field 'rlDrug' and method 'onClick'");
    target.rlDrug = Utils.castView(view, R.id.rl_drug, "field 'rlDrug'", RelativeLayout.class);
    rlDrugView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvHarvest = Utils.findRequiredViewAsType(source, R.id.tv_harvest, "field 'tvHarvest'", TextView.class);
    target.ivHarvest = Utils.findRequiredViewAsType(source, R.id.iv_harvest, "field 'ivHarvest'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_harvest, "field 'rlHarvest' and method 'onClick'");
    target.rlHarvest = Utils.castView(view, R.id.rl_harvest, "field 'rlHarvest'", RelativeLayout.class);
    rlHarvestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPersonal = Utils.findRequiredViewAsType(source, R.id.tv_personal, "field 'tvPersonal'", TextView.class);
    target.ivPersonal = Utils.findRequiredViewAsType(source, R.id.iv_personal, "field 'ivPersonal'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_personal, "field 'rlPersonal' and method 'onClick'");
    target.rlPersonal = Utils.castView(view, R.id.rl_personal, "field 'rlPersonal'", RelativeLayout.class);
    rlPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvSort = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'rvSort'", RecyclerView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_sort_finish, "field 'btnSortFinish' and method 'onClick'");
    // The layout view must be a TileButton, not just any button, or this cast throws.
    target.btnSortFinish = Utils.castView(view, R.id.btn_sort_finish, "field 'btnSortFinish'", TileButton.class);
    btnSortFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last lookup; if any earlier required view is missing, the constructor stops there and
    // this field is never set.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views of the old layout.
    target.imageView = null;
    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.ivArrow = null;
    target.tvSearchContent = null;
    target.rlDistruct = null;
    target.tvTotal = null;
    target.ivTotal = null;
    target.rlTotal = null;
    target.tvFarm = null;
    target.ivFarm = null;
    target.rlFarm = null;
    target.tvDrug = null;
    target.ivDrug = null;
    target.rlDrug = null;
    target.tvHarvest = null;
    target.ivHarvest = null;
    target.rlHarvest = null;
    target.tvPersonal = null;
    target.ivPersonal = null;
    target.rlPersonal = null;
    target.rvSort = null;
    target.rlBg = null;
    target.btnSortFinish = null;
    target.llContent = null;

    // Each anonymous listener captures the final target, so removing it breaks the
    // view-to-activity reference; the stored View is then dropped as well.
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    tvToolbarRightView.setOnClickListener(null);
    tvToolbarRightView = null;
    rlDistructView.setOnClickListener(null);
    rlDistructView = null;
    rlTotalView.setOnClickListener(null);
    rlTotalView = null;
    rlFarmView.setOnClickListener(null);
    rlFarmView = null;
    rlDrugView.setOnClickListener(null);
    rlDrugView = null;
    rlHarvestView.setOnClickListener(null);
    rlHarvestView = null;
    rlPersonalView.setOnClickListener(null);
    rlPersonalView = null;
    btnSortFinishView.setOnClickListener(null);
    btnSortFinishView = null;
  }
}
