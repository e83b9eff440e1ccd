/*
 * Binds MainActivity's tab host and its two frame layouts from a root view, and unbind clears
 * those fields. The one-argument constructor uses the window's decor view as that root.
 */
package com.sydalio.nhbbs.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity activity;

  @UiThread
  public MainActivity_ViewBinding(MainActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {
    MainActivity activity = this.activity;
    // A second unbind throws, because the first call set activity to null before clearing the
    // fields.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.realtabcontent = null;
    activity.tabcontent = null;
    activity.mTabHost = null;
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity activity, View view) {
    this.activity = activity;

    // Each lookup throws if the id is missing or holds another type, so the layout must contain
    // all three.
    activity.realtabcontent = Utils.findRequiredViewAsType(view, R.id.realtabcontent, "field 'realtabcontent'", FrameLayout.class);
    activity.tabcontent = Utils.findRequiredViewAsType(view, android.R.id.tabcontent, "field 'tabcontent'", FrameLayout.class);
    activity.mTabHost = Utils.findRequiredViewAsType(view, android.R.id.tabhost, "field 'mTabHost'", FragmentTabHost.class);
  }
}
