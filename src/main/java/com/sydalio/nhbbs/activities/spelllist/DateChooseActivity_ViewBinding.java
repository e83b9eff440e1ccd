/*
 * Connects DateChooseActivity's six view fields to views found by id in a layout, and disconnects
 * them again. The one-argument constructor searches the activity window's decor view. Each lookup
 * requires the id to exist with the expected type, and the quoted field name appears in the error
 * when it does not. unbind sets every field back to null and may run only once.
 */
package com.sydalio.nhbbs.activities.spelllist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.views.TileButton;
import com.sydalio.nhbbs.views.widget.views.WheelView;

public class DateChooseActivity_ViewBinding implements Unbinder {
  private DateChooseActivity target;

  @UiThread
  public DateChooseActivity_ViewBinding(DateChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DateChooseActivity_ViewBinding(DateChooseActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tbFinish = Utils.findRequiredViewAsType(source, R.id.tb_finish, "field 'tbFinish'", TileButton.class);
    target.wvYear = Utils.findRequiredViewAsType(source, R.id.wv_year, "field 'wvYear'", WheelView.class);
    target.wvMonth = Utils.findRequiredViewAsType(source, R.id.wv_month, "field 'wvMonth'", WheelView.class);
    target.wvDay = Utils.findRequiredViewAsType(source, R.id.wv_day, "field 'wvDay'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateChooseActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTime = null;
    target.tbFinish = null;
    target.wvYear = null;
    target.wvMonth = null;
    target.wvDay = null;
  }
}
