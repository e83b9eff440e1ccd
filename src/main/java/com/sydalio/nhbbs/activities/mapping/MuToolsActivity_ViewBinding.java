/*
 * Binds MuToolsActivity's map, control and toolbar views to its fields and sends taps on 22 ids to
 * the screen's single onClick. The constructor first finds and casts every field under the source
 * view. It then sets one debouncing listener on each clickable id and records that view in
 * clickViews. unbind() nulls every field and then takes the listener off each recorded view; a
 * second call throws.
 */
package com.sydalio.nhbbs.activities.mapping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.baidu.mapapi.map.MapView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;

/**
 * Binds each view id to its field and sends taps on the ids of MuToolsActivity's @OnClick to onClick. Every id
 * must exist in the layout, or findRequiredView throws.
 */
public class MuToolsActivity_ViewBinding implements Unbinder {
  /**
   * Nulled at the start of unbind(), and that null is how a repeated unbind() is detected.
   */
  private MuToolsActivity target;

  /**
   * Filled in the same order as the id array in the constructor, one entry per id, 22 in all.
   */
  private final java.util.List<View> clickViews = new java.util.ArrayList<>();

  @UiThread
  public MuToolsActivity_ViewBinding(MuToolsActivity target) {
    // Searches from the window's decor view, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MuToolsActivity_ViewBinding(final MuToolsActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is absent, and it also
    // fails when the view has a different class. The layout must therefore hold every one of these
    // ids with the listed type.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.llTestStyle = Utils.findRequiredViewAsType(source, R.id.ll_test_style, "field 'llTestStyle'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.ivList = Utils.findRequiredViewAsType(source, R.id.iv_list, "field 'ivList'", ImageView.class);
    target.rlTopControl = Utils.findRequiredViewAsType(source, R.id.rl_top_control, "field 'rlTopControl'", RelativeLayout.class);
    target.ivEnlarge = Utils.findRequiredViewAsType(source, R.id.iv_enlarge, "field 'ivEnlarge'", ImageView.class);
    target.ivNarrow = Utils.findRequiredViewAsType(source, R.id.iv_narrow, "field 'ivNarrow'", ImageView.class);
    target.rlBottomControl = Utils.findRequiredViewAsType(source, R.id.rl_bottom_control, "field 'rlBottomControl'", RelativeLayout.class);
    target.tvPerimeter = Utils.findRequiredViewAsType(source, R.id.tv_perimeter, "field 'tvPerimeter'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.ivRevoke = Utils.findRequiredViewAsType(source, R.id.iv_revoke, "field 'ivRevoke'", ImageView.class);
    target.ivFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    target.llSave = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    target.llMapControl = Utils.findRequiredViewAsType(source, R.id.ll_map_control, "field 'llMapControl'", LinearLayout.class);
    // iv1 to iv6 are bound only as fields. Of these numbered pairs, only ll_1 to ll_6 also get the
    // click listener below.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", LinearLayout.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv4'", ImageView.class);
    target.ll4 = Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'll4'", LinearLayout.class);
    target.llHasObstacle = Utils.findRequiredViewAsType(source, R.id.ll_has_obstacle, "field 'llHasObstacle'", LinearLayout.class);
    target.llMapping = Utils.findRequiredViewAsType(source, R.id.ll_mapping, "field 'llMapping'", LinearLayout.class);
    target.ivMapping = Utils.findRequiredViewAsType(source, R.id.iv_mapping, "field 'ivMapping'", ImageView.class);
    target.tvMapping = Utils.findRequiredViewAsType(source, R.id.tv_mapping, "field 'tvMapping'", TextView.class);
    target.llObstacle = Utils.findRequiredViewAsType(source, R.id.ll_obstacle, "field 'llObstacle'", LinearLayout.class);
    target.ivObstacle = Utils.findRequiredViewAsType(source, R.id.iv_obstacle, "field 'ivObstacle'", ImageView.class);
    target.tvObstacle = Utils.findRequiredViewAsType(source, R.id.tv_obstacle, "field 'tvObstacle'", TextView.class);
    // iv_start and iv_mark are also in the click list below, unlike the llHasObstacle and
    // rlTopControl containers bound around them.
    target.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'ivStart'", ImageView.class);
    target.ivMark = Utils.findRequiredViewAsType(source, R.id.iv_mark, "field 'ivMark'", ImageView.class);
    target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv_5, "field 'iv5'", ImageView.class);
    target.ll5 = Utils.findRequiredViewAsType(source, R.id.ll_5, "field 'll5'", LinearLayout.class);
    target.iv6 = Utils.findRequiredViewAsType(source, R.id.iv_6, "field 'iv6'", ImageView.class);
    target.ll6 = Utils.findRequiredViewAsType(source, R.id.ll_6, "field 'll6'", LinearLayout.class);
    target.llBottomTest = Utils.findRequiredViewAsType(source, R.id.ll_bottom_test, "field 'llBottomTest'", LinearLayout.class);
    target.ivBackBlack = Utils.findRequiredViewAsType(source, R.id.iv_back_black, "field 'ivBackBlack'", ImageView.class);
    target.rlTopView = Utils.findRequiredViewAsType(source, R.id.rl_top_view, "field 'rlTopView'", RelativeLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    // A single listener serves all 22 ids, so onClick has to branch on the view it receives. The
    // debouncing base class drops taps that arrive before the previous one has been handled.
    View.OnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // iv_list_w has no field of its own and is looked up here only for its click. Every other id
    // in this list is also bound as a field above.
    for (int id : new int[]{R.id.iv_back, R.id.iv_location, R.id.iv_list, R.id.iv_enlarge, R.id.iv_narrow, R.id.iv_delete, R.id.iv_revoke, R.id.iv_finish, R.id.ll_save, R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.ll_mapping, R.id.ll_obstacle, R.id.iv_start, R.id.iv_mark, R.id.ll_5, R.id.ll_6, R.id.iv_list_w, R.id.iv_back_black, R.id.ll_search}) {
      // A missing id throws with the message "method 'onClick'". A layout without iv_list_w
      // therefore fails here, even though no field needs that view.
      View view = Utils.findRequiredView(source, id, "method 'onClick'");
      view.setOnClickListener(click);
      clickViews.add(view);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MuToolsActivity target = this.target;
    // Calling unbind() a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before the listeners. The local target keeps the screen reachable for the
    // whole method even though this.target is already null.
    target.mMapView = null;
    target.llTestStyle = null;
    target.ivBack = null;
    target.ivLocation = null;
    target.ivList = null;
    target.rlTopControl = null;
    target.ivEnlarge = null;
    target.ivNarrow = null;
    target.rlBottomControl = null;
    target.tvPerimeter = null;
    target.tvArea = null;
    target.ivDelete = null;
    target.ivRevoke = null;
    target.ivFinish = null;
    target.llSave = null;
    target.llMapControl = null;
    target.iv1 = null;
    target.ll1 = null;
    target.iv2 = null;
    target.ll2 = null;
    target.iv3 = null;
    target.ll3 = null;
    target.iv4 = null;
    target.ll4 = null;
    target.llHasObstacle = null;
    target.llMapping = null;
    target.ivMapping = null;
    target.tvMapping = null;
    target.llObstacle = null;
    target.ivObstacle = null;
    target.tvObstacle = null;
    target.ivStart = null;
    target.ivMark = null;
    target.iv5 = null;
    target.ll5 = null;
    target.iv6 = null;
    target.ll6 = null;
    target.llBottomTest = null;
    target.ivBackBlack = null;
    target.rlTopView = null;
    target.llSearch = null;
    // Detaches the shared listener, which captures target, from each saved view. Clearing the list
    // then drops this binding's last references to the screen's views.
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews.clear();
  }
}
