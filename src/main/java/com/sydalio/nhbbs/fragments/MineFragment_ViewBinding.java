/*
 * Connects MineFragment's fields to the views of its inflated layout and routes their clicks to
 * its two handlers, then undoes all of it in unbind. The constructor looks up each view by id,
 * which fails when a required view is missing or has another type. It then stores the view in the
 * fragment's field and keeps its own reference to each clickable view so its listener can be
 * removed later. Each listener is a DebouncingOnClickListener that forwards to onClick,
 * onViewClicked or both. unbind may run once, and afterwards the fragment's bound fields are null.
 */
package com.sydalio.nhbbs.fragments;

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

import com.sydalio.nhbbs.R;

/**
 * Provides unbinding from instances of {@link MineFragment}.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  private MineFragment target;

  /**
   * Clickable views are kept here as well as in the fragment, because unbind must detach listeners
   * even from tv_machine, which has no fragment field.
   */
  private View commissionView;

  private View personalInfoView;

  private View walletView;

  private View serviceTeamView;

  private View appriseView;

  private View mallOrderView;

  private View settingView;

  private View helpAndFeedbackView;

  private View machineView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the quoted text names the field in that error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Clickable views are found once, cast into the fragment field, and kept locally for unbind.
    view = Utils.findRequiredView(source, R.id.tv_commission, "field 'tvCommission' and method 'onClick'");
    target.tvCommission = Utils.castView(view, R.id.tv_commission, "field 'tvCommission'", TextView.class);
    commissionView = view;
    // DebouncingOnClickListener ignores further clicks until the next frame, so a quick double tap
    // triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCommission = Utils.findRequiredViewAsType(source, R.id.ll_commission, "field 'llCommission'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_personal_info, "field 'rlPersonalInfo', method 'onClick', and method 'onViewClicked'");
    target.rlPersonalInfo = Utils.castView(view, R.id.rl_personal_info, "field 'rlPersonalInfo'", RelativeLayout.class);
    personalInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // For this row both handlers run on one tap, onClick before onViewClicked.
        target.onClick(p0);
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet, "field 'tvWallet' and method 'onViewClicked'");
    target.tvWallet = Utils.castView(view, R.id.tv_wallet, "field 'tvWallet'", TextView.class);
    walletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_team, "field 'tvServiceTeam' and method 'onViewClicked'");
    target.tvServiceTeam = Utils.castView(view, R.id.tv_service_team, "field 'tvServiceTeam'", TextView.class);
    serviceTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apprise, "field 'tvApprise' and method 'onViewClicked'");
    target.tvApprise = Utils.castView(view, R.id.tv_apprise, "field 'tvApprise'", TextView.class);
    appriseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivPoint is only looked up, with no listener, because the fragment changes its visibility
    // from network replies.
    target.ivPoint = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'ivPoint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_mall_order, "field 'rlMallOrder' and method 'onViewClicked'");
    target.rlMallOrder = Utils.castView(view, R.id.rl_mall_order, "field 'rlMallOrder'", RelativeLayout.class);
    mallOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help_and_feedback, "field 'tvHelpAndFeedback' and method 'onViewClicked'");
    target.tvHelpAndFeedback = Utils.castView(view, R.id.tv_help_and_feedback, "field 'tvHelpAndFeedback'", TextView.class);
    helpAndFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_machine is looked up only for its click handler; no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.tv_machine, "method 'onViewClicked'");
    machineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields is what lets its late network callbacks see null and skip
    // updating views that are gone.
    target.ivHead = null;
    target.rlHead = null;
    target.tvName = null;
    target.tvCommission = null;
    target.llCommission = null;
    target.rlPersonalInfo = null;
    target.tvWallet = null;
    target.tvServiceTeam = null;
    target.tvApprise = null;
    target.ivPoint = null;
    target.rlMallOrder = null;
    target.tvSetting = null;
    target.tvHelpAndFeedback = null;

    // Each stored clickable view drops its listener, so the view no longer holds the fragment
    // through the anonymous listener.
    commissionView.setOnClickListener(null);
    commissionView = null;
    personalInfoView.setOnClickListener(null);
    personalInfoView = null;
    walletView.setOnClickListener(null);
    walletView = null;
    serviceTeamView.setOnClickListener(null);
    serviceTeamView = null;
    appriseView.setOnClickListener(null);
    appriseView = null;
    mallOrderView.setOnClickListener(null);
    mallOrderView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    helpAndFeedbackView.setOnClickListener(null);
    helpAndFeedbackView = null;
    machineView.setOnClickListener(null);
    machineView = null;
  }
}
