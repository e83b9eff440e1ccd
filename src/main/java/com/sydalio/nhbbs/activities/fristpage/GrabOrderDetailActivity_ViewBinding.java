/*
 * Binds the views of a grab-order detail screen to fields of a GrabOrderDetailActivity and later
 * releases them. The constructor finds each view by resource id under a source view, casts it to
 * the field's declared type and stores it on the target. Three of these views also get a
 * debouncing click listener that forwards to target.onClick. unbind undoes all of this once: it
 * nulls every bound field, detaches the three listeners and clears the stored target, so a second
 * call throws.
 */
package com.sydalio.nhbbs.activities.fristpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.views.TileButton;

public class GrabOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is how unbind detects that
   * bindings were already cleared.
   */
  private GrabOrderDetailActivity target;

  /**
   * The three raw View fields keep the clickable views apart from the target's fields, so unbind
   * can still reach them to remove listeners after it has nulled the target's references.
   */
  private View viewIvToolbarLeft;

  private View viewTbRight;

  private View viewRlPerson;

  @UiThread
  public GrabOrderDetailActivity_ViewBinding(GrabOrderDetailActivity target) {
    // The window's decor view is used as the search root, so any id in the activity's inflated
    // layout can be found; the layout must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrabOrderDetailActivity_ViewBinding(final GrabOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used to build the error message if the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    viewIvToolbarLeft = view;
    // Butter Knife's debouncing listener drops clicks that arrive before it re-enables itself, so
    // a quick double tap reaches onClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        // All three clickable views call the same target.onClick, so the activity has to tell them
        // apart by the passed view, for example by its id.
        target.onClick(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which combines the lookup and the
    // cast in one call instead of keeping the raw view.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.tvOrderDetail = Utils.findRequiredViewAsType(source, R.id.tv_order_detail, "field 'tvOrderDetail'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvAuthentication = Utils.findRequiredViewAsType(source, R.id.tv_authentication, "field 'tvAuthentication'", TextView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvJudge = Utils.findRequiredViewAsType(source, R.id.tv_judge, "field 'tvJudge'", TextView.class);
    target.tvOwnHelperName = Utils.findRequiredViewAsType(source, R.id.tv_own_helper_name, "field 'tvOwnHelperName'", TextView.class);
    target.rlOwnHelper = Utils.findRequiredViewAsType(source, R.id.rl_own_helper, "field 'rlOwnHelper'", RelativeLayout.class);
    target.tvCancelPerson = Utils.findRequiredViewAsType(source, R.id.tv_cancel_person, "field 'tvCancelPerson'", TextView.class);
    target.tvCancelReason = Utils.findRequiredViewAsType(source, R.id.tv_cancel_reason, "field 'tvCancelReason'", TextView.class);
    target.llCancelReason = Utils.findRequiredViewAsType(source, R.id.ll_cancel_reason, "field 'llCancelReason'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTextJob = Utils.findRequiredViewAsType(source, R.id.tv_text_job, "field 'tvTextJob'", TextView.class);
    target.tvJobNumber = Utils.findRequiredViewAsType(source, R.id.tv_job_number, "field 'tvJobNumber'", TextView.class);
    target.tvJobDays = Utils.findRequiredViewAsType(source, R.id.tv_job_days, "field 'tvJobDays'", TextView.class);
    target.rlJobDays = Utils.findRequiredViewAsType(source, R.id.rl_job_days, "field 'rlJobDays'", RelativeLayout.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // Same pattern as the toolbar icon: the raw view is kept for unbind, cast to TileButton for
    // the field, and wired to onClick.
    view = Utils.findRequiredView(source, R.id.tb_right, "field 'tbRight' and method 'onClick'");
    target.tbRight = Utils.castView(view, R.id.tb_right, "field 'tbRight'", TileButton.class);
    viewTbRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onClick(v);
      }
    });
    target.tvOrderedPerson = Utils.findRequiredViewAsType(source, R.id.tv_ordered_person, "field 'tvOrderedPerson'", TextView.class);
    target.tvOrderedPhone = Utils.findRequiredViewAsType(source, R.id.tv_ordered_phone, "field 'tvOrderedPhone'", TextView.class);
    target.tvOrderedNo = Utils.findRequiredViewAsType(source, R.id.tv_ordered_no, "field 'tvOrderedNo'", TextView.class);
    target.tvOrderedRemarks = Utils.findRequiredViewAsType(source, R.id.tv_ordered_remarks, "field 'tvOrderedRemarks'", TextView.class);
    // The map view is only looked up and stored here; this class does no map setup of its own.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", TextureMapView.class);
    // Third and last clickable view, handled the same way as the two before it.
    view = Utils.findRequiredView(source, R.id.rl_person, "field 'rlPerson' and method 'onClick'");
    target.rlPerson = Utils.castView(view, R.id.rl_person, "field 'rlPerson'", RelativeLayout.class);
    viewRlPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onClick(v);
      }
    });
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvStartMouth = Utils.findRequiredViewAsType(source, R.id.tv_start_mouth, "field 'tvStartMouth'", TextView.class);
    target.tvStartWeek = Utils.findRequiredViewAsType(source, R.id.tv_start_week, "field 'tvStartWeek'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.tvEndMouth = Utils.findRequiredViewAsType(source, R.id.tv_end_mouth, "field 'tvEndMouth'", TextView.class);
    target.tvEndWeek = Utils.findRequiredViewAsType(source, R.id.tv_end_week, "field 'tvEndWeek'", TextView.class);
    target.tvOrderedCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_ordered_create_time, "field 'tvOrderedCreateTime'", TextView.class);
    target.tvOrderedTime = Utils.findRequiredViewAsType(source, R.id.tv_ordered_time, "field 'tvOrderedTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field cleared before anything else, so even if a
    // later step fails, a repeated unbind still throws instead of running twice.
    GrabOrderDetailActivity target = this.target;
    if(target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so after unbind the activity no longer
    // holds these views through them and any later access sees null.
    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.rlTopBar = null;
    target.tvOrderDetail = null;
    target.tvAddress = null;
    target.ivHead = null;
    target.rlHead = null;
    target.tvAuthentication = null;
    target.ivPhone = null;
    target.tvName = null;
    target.tvScore = null;
    target.tvJudge = null;
    target.tvOwnHelperName = null;
    target.rlOwnHelper = null;
    target.tvCancelPerson = null;
    target.tvCancelReason = null;
    target.llCancelReason = null;
    target.tvPrice = null;
    target.tvTextJob = null;
    target.tvJobNumber = null;
    target.tvJobDays = null;
    target.rlJobDays = null;
    target.tvTotalPrice = null;
    target.tbRight = null;
    target.tvOrderedPerson = null;
    target.tvOrderedPhone = null;
    target.tvOrderedNo = null;
    target.tvOrderedRemarks = null;
    target.mMapView = null;
    target.rlPerson = null;
    target.tvStartDate = null;
    target.tvStartMouth = null;
    target.tvStartWeek = null;
    target.tvEndDate = null;
    target.tvEndMouth = null;
    target.tvEndWeek = null;
    target.tvOrderedCreateTime = null;
    target.tvOrderedTime = null;

    // Listeners are removed through the saved views because the target's matching fields are
    // already null; clearing them also drops the anonymous listeners, which hold a reference to
    // the target.
    viewIvToolbarLeft.setOnClickListener(null);
    viewIvToolbarLeft = null;
    viewTbRight.setOnClickListener(null);
    viewTbRight = null;
    viewRlPerson.setOnClickListener(null);
    viewRlPerson = null;
  }
}
