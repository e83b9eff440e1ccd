/*
 * Wires the views of the service-station form's layout into AddServiceStationActivity, and later
 * releases them. The constructor looks up each required id under a root view, casts it and assigns
 * it to the activity's field. For the toolbar back icon, the city, district and street rows and
 * the finish button, it also installs a click listener that forwards to the activity's single
 * onClick. unbind must follow one successful construction: it nulls the activity's fields and
 * detaches those five listeners.
 */
package com.sydalio.nhbbs.activities.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class AddServiceStationActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; once it is null, the bindings count as already cleared.
   */
  private AddServiceStationActivity target;

  /**
   * Only views that received click listeners are kept here, so that unbind can detach them; views
   * bound without a listener need no such field.
   */
  private View ivToolbarLeftView;
  private View llCityView;
  private View llDistrctView;
  private View llStreetView;
  private View tbFinishView;

  @UiThread
  public AddServiceStationActivity_ViewBinding(AddServiceStationActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddServiceStationActivity_ViewBinding(final AddServiceStationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, naming the field and method in its message,
    // and castView throws if the view is not an ImageView. The uncast view is kept so unbind can
    // clear its listener.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    ivToolbarLeftView = view;
    // ButterKnife's debouncing listener filters clicks that follow one another too quickly, across
    // all debounced views, before forwarding to onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are looked up and cast in one step by findRequiredViewAsType.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    // Each label (tvCity, tvDistrct, tvStreet) is bound as a plain TextView, while the
    // LinearLayout row around it carries the click listener.
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onClick'");
    target.llCity = Utils.castView(view, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    llCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDistrct = Utils.findRequiredViewAsType(source, R.id.tv_distrct, "field 'tvDistrct'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_distrct, "field 'llDistrct' and method 'onClick'");
    target.llDistrct = Utils.castView(view, R.id.ll_distrct, "field 'llDistrct'", LinearLayout.class);
    llDistrctView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvStreet = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'tvStreet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_street, "field 'llStreet' and method 'onClick'");
    target.llStreet = Utils.castView(view, R.id.ll_street, "field 'llStreet'", LinearLayout.class);
    llStreetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    // The view at tb_finish must be a TileButton; any other view type there makes construction
    // fail.
    view = Utils.findRequiredView(source, R.id.tb_finish, "field 'tbFinish' and method 'onClick'");
    target.tbFinish = Utils.castView(view, R.id.tb_finish, "field 'tbFinish'", TileButton.class);
    tbFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddServiceStationActivity target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the remaining steps means the binding counts as cleared even if a
    // later line throws.
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.rlTopBar = null;
    target.tvCity = null;
    target.llCity = null;
    target.tvDistrct = null;
    target.llDistrct = null;
    target.tvStreet = null;
    target.llStreet = null;
    target.editAddress = null;
    target.llAddress = null;
    target.tbFinish = null;

    // Detaching the listeners removes the views' references to the activity, which the anonymous
    // listeners hold.
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    llCityView.setOnClickListener(null);
    llCityView = null;
    llDistrctView.setOnClickListener(null);
    llDistrctView = null;
    llStreetView.setOnClickListener(null);
    llStreetView = null;
    tbFinishView.setOnClickListener(null);
    tbFinishView = null;
  }
}
