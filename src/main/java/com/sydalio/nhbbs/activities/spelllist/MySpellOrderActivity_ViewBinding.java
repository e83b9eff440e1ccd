/*
 * Wires a MySpellOrderActivity's views to its fields and routes clicks on four of them to its
 * onViewClicked, then undoes all of it in unbind. The constructor looks up each view by id under
 * the source view, which is the window's decor view when only the activity is given. A lookup
 * throws when a required view is missing or has the wrong type. For every view that got a
 * listener, the constructor also keeps a private reference. unbind may run only once, and
 * afterwards the activity's bound fields are null.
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

public class MySpellOrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here is how a second unbind call is detected.
   */
  private MySpellOrderActivity target;

  /**
   * These four references exist only so unbind can detach the click listeners the constructor set,
   * since the activity's own fields are nulled before that happens.
   */
  private View viewToolbarLeft;

  private View viewSearch;

  private View viewCheck;

  private View viewSpell;

  @UiThread
  public MySpellOrderActivity_ViewBinding(MySpellOrderActivity target) {
    // Searches the whole window, so every required id must exist somewhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySpellOrderActivity_ViewBinding(final MySpellOrderActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message when the id is absent, naming both
    // the field and the handler that needed it.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onViewClicked'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    viewToolbarLeft = view;
    // A debouncing listener, so a burst of repeated taps does not call onViewClicked several times
    // in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no handler are found and cast in one step, and no listener reference is kept for
    // them.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    MySpellOrderActivity target = this.target;
    // Throws on a second unbind, because the first one already cleared target and the view
    // references.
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

    // Listeners are detached through the private references, because the activity's fields were
    // nulled just above.
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewCheck.setOnClickListener(null);
    viewCheck = null;
    viewSpell.setOnClickListener(null);
    viewSpell = null;
  }
}
