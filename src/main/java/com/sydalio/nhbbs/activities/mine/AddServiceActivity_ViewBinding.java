/*
 * Connects AddServiceActivity's view fields to the views in its layout and sends clicks on ten of
 * them to the activity. The constructor looks up each id under a root view, casts it to the
 * field's declared type and stores it on the target. Clickable views are also kept in this
 * object's own fields. Every click listener calls the same target.onClick, so the activity must
 * tell the views apart by id. unbind undoes this work once: it clears the target's fields, removes
 * the listeners and drops all references.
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

public class AddServiceActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, and that null is how a second unbind
   * call is detected.
   */
  private AddServiceActivity target;

  /**
   * The ten views that have click listeners are kept here so unbind can detach their listeners.
   * Fields that get no listener are not stored, because nothing needs to be undone on them.
   */
  private View viewToolbarLeft;
  private View viewStation;
  private View viewCultivation;
  private View viewSpray;
  private View viewHarvest;
  private View viewHire;
  private View viewCropType;
  private View viewServiceType;
  private View viewMachine;
  private View viewFinish;

  @UiThread
  public AddServiceActivity_ViewBinding(AddServiceActivity target) {
    // Uses the activity window's decor view as the search root, so each id below is looked up
    // across the whole content hierarchy. If the layout is not yet set, the required lookups
    // cannot find their views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddServiceActivity_ViewBinding(final AddServiceActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error that a required lookup raises when the id
    // is missing. castView then checks that the found view really is an ImageView before it is
    // assigned.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    viewToolbarLeft = view;
    // Each anonymous listener captures the final target, so the view keeps the activity reachable
    // until unbind removes the listener. DebouncingOnClickListener drops a repeated click that
    // arrives before the previous click has been handled, then passes the view to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call. It is used for views
    // that only need a field and get no click handler.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.tvTextName = Utils.findRequiredViewAsType(source, R.id.tv_text_name, "field 'tvTextName'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.tvTextStation = Utils.findRequiredViewAsType(source, R.id.tv_text_station, "field 'tvTextStation'", TextView.class);
    target.tvStation = Utils.findRequiredViewAsType(source, R.id.tv_station, "field 'tvStation'", TextView.class);
    // The station row follows the same pattern as the back icon. The view is found, cast, stored
    // for unbind and given a listener that calls onClick.
    view = Utils.findRequiredView(source, R.id.rl_station, "field 'rlStation' and method 'onClick'");
    target.rlStation = Utils.castView(view, R.id.rl_station, "field 'rlStation'", RelativeLayout.class);
    viewStation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCultivation = Utils.findRequiredViewAsType(source, R.id.iv_cultivation, "field 'ivCultivation'", ImageView.class);
    target.tvCultivation = Utils.findRequiredViewAsType(source, R.id.tv_cultivation, "field 'tvCultivation'", TextView.class);
    // The cultivation, spray, harvest and hire rows repeat this three-step pattern. Their icon and
    // label children are bound as plain fields, and only the surrounding LinearLayout is
    // clickable.
    view = Utils.findRequiredView(source, R.id.ll_cultivation, "field 'llCultivation' and method 'onClick'");
    target.llCultivation = Utils.castView(view, R.id.ll_cultivation, "field 'llCultivation'", LinearLayout.class);
    viewCultivation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSpray = Utils.findRequiredViewAsType(source, R.id.iv_spray, "field 'ivSpray'", ImageView.class);
    target.tvSpray = Utils.findRequiredViewAsType(source, R.id.tv_spray, "field 'tvSpray'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_spray, "field 'llSpray' and method 'onClick'");
    target.llSpray = Utils.castView(view, R.id.ll_spray, "field 'llSpray'", LinearLayout.class);
    viewSpray = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivHarvest = Utils.findRequiredViewAsType(source, R.id.iv_harvest, "field 'ivHarvest'", ImageView.class);
    target.tvHarvest = Utils.findRequiredViewAsType(source, R.id.tv_harvest, "field 'tvHarvest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_harvest, "field 'llHarvest' and method 'onClick'");
    target.llHarvest = Utils.castView(view, R.id.ll_harvest, "field 'llHarvest'", LinearLayout.class);
    viewHarvest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivHire = Utils.findRequiredViewAsType(source, R.id.iv_hire, "field 'ivHire'", ImageView.class);
    target.tvHire = Utils.findRequiredViewAsType(source, R.id.tv_hire, "field 'tvHire'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_hire, "field 'llHire' and method 'onClick'");
    target.llHire = Utils.castView(view, R.id.ll_hire, "field 'llHire'", LinearLayout.class);
    viewHire = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTextCropType = Utils.findRequiredViewAsType(source, R.id.tv_text_crop_type, "field 'tvTextCropType'", TextView.class);
    target.tvCropType = Utils.findRequiredViewAsType(source, R.id.tv_crop_type, "field 'tvCropType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_crop_type, "field 'rlCropType' and method 'onClick'");
    target.rlCropType = Utils.castView(view, R.id.rl_crop_type, "field 'rlCropType'", RelativeLayout.class);
    viewCropType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTextServiceType = Utils.findRequiredViewAsType(source, R.id.tv_text_service_type, "field 'tvTextServiceType'", TextView.class);
    target.tvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_service_type, "field 'rlServiceType' and method 'onClick'");
    target.rlServiceType = Utils.castView(view, R.id.rl_service_type, "field 'rlServiceType'", RelativeLayout.class);
    viewServiceType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTextPrice = Utils.findRequiredViewAsType(source, R.id.tv_text_price, "field 'tvTextPrice'", TextView.class);
    target.tvYuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tvYuan'", TextView.class);
    // Both price inputs are plain EditText fields with no listener. Reading and checking their
    // values is left to the activity.
    target.editMaxPrice = Utils.findRequiredViewAsType(source, R.id.edit_max_price, "field 'editMaxPrice'", EditText.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.editMinPrice = Utils.findRequiredViewAsType(source, R.id.edit_min_price, "field 'editMinPrice'", EditText.class);
    target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    target.tvTextMachine = Utils.findRequiredViewAsType(source, R.id.tv_text_machine, "field 'tvTextMachine'", TextView.class);
    target.tvMachine = Utils.findRequiredViewAsType(source, R.id.tv_machine, "field 'tvMachine'", TextView.class);
    // Only the rl_machine row is clickable. The RecyclerView and LinearLayout bound just after it
    // are fields only.
    view = Utils.findRequiredView(source, R.id.rl_machine, "field 'rlMachine' and method 'onClick'");
    target.rlMachine = Utils.castView(view, R.id.rl_machine, "field 'rlMachine'", RelativeLayout.class);
    viewMachine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvMachine = Utils.findRequiredViewAsType(source, R.id.rv_machine, "field 'rvMachine'", RecyclerView.class);
    target.llMachine = Utils.findRequiredViewAsType(source, R.id.ll_machine, "field 'llMachine'", LinearLayout.class);
    // The cast requires the view behind tb_finish to be a TileButton or a subclass, so a layout
    // that uses a plain button there fails at bind time.
    view = Utils.findRequiredView(source, R.id.tb_finish, "field 'tbFinish' and method 'onClick'");
    target.tbFinish = Utils.castView(view, R.id.tb_finish, "field 'tbFinish'", TileButton.class);
    viewFinish = view;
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
    // The target is copied to a local before the field is cleared, so the rest of the method can
    // still reach the activity's fields.
    AddServiceActivity target = this.target;
    // A second call finds target already null and throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so if a later step throws, the binding is still marked as
    // cleared.
    this.target = null;

    // Every bound field on the activity is set to null, including the ones without listeners, so
    // the activity stops holding its view hierarchy.
    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.rlTopBar = null;
    target.tvTextName = null;
    target.editName = null;
    target.tvTextStation = null;
    target.tvStation = null;
    target.rlStation = null;
    target.ivCultivation = null;
    target.tvCultivation = null;
    target.llCultivation = null;
    target.ivSpray = null;
    target.tvSpray = null;
    target.llSpray = null;
    target.ivHarvest = null;
    target.tvHarvest = null;
    target.llHarvest = null;
    target.ivHire = null;
    target.tvHire = null;
    target.llHire = null;
    target.tvTextCropType = null;
    target.tvCropType = null;
    target.rlCropType = null;
    target.tvTextServiceType = null;
    target.tvServiceType = null;
    target.rlServiceType = null;
    target.tvTextPrice = null;
    target.tvYuan = null;
    target.editMaxPrice = null;
    target.tvText = null;
    target.editMinPrice = null;
    target.rlPrice = null;
    target.tvTextMachine = null;
    target.tvMachine = null;
    target.rlMachine = null;
    target.rvMachine = null;
    target.llMachine = null;
    target.tbFinish = null;

    // The listener is removed before the reference is dropped, because the listener holds the
    // activity and the view could otherwise outlive the unbind.
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
    viewStation.setOnClickListener(null);
    viewStation = null;
    viewCultivation.setOnClickListener(null);
    viewCultivation = null;
    viewSpray.setOnClickListener(null);
    viewSpray = null;
    viewHarvest.setOnClickListener(null);
    viewHarvest = null;
    viewHire.setOnClickListener(null);
    viewHire = null;
    viewCropType.setOnClickListener(null);
    viewCropType = null;
    viewServiceType.setOnClickListener(null);
    viewServiceType = null;
    viewMachine.setOnClickListener(null);
    viewMachine = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
  }
}
