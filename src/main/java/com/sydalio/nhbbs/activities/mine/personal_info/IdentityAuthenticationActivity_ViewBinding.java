/*
 * Binds the identity-authentication screen's views to fields of the target activity by looking
 * each one up by id under a root view and casting it to the expected widget type. Four of those
 * views also get click listeners that forward to the activity's onViewClicked: the toolbar back
 * icon, the two image views and the reset button. Their View references are kept here so that
 * unbind can remove the listeners later. unbind may run only once: it clears every bound field on
 * the activity, detaches the listeners, and throws if the bindings were already cleared.
 */
package com.sydalio.nhbbs.activities.mine.personal_info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;

/**
 * IdentityAuthenticationActivity 的ViewBinding
 */
public class IdentityAuthenticationActivity_ViewBinding implements Unbinder {

	/**
	 * 目标界面
	 */
	private IdentityAuthenticationActivity target;

	/**
	 * Only views that were given a click listener are stored here, so that unbind can detach the
	 * listener; plain bound views need no local reference.
	 */
	private View ivToolbarLeftView;
	private View ivOneView;
	private View ivTwoView;
	private View btnResetView;

	@UiThread
	public IdentityAuthenticationActivity_ViewBinding(IdentityAuthenticationActivity target) {
		// Uses the window's decor view as the search root, so every id below must exist somewhere
		// in the activity's inflated content.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public IdentityAuthenticationActivity_ViewBinding(IdentityAuthenticationActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView fails with the quoted field-and-method description when the id is
		// missing, instead of leaving the field null.
		view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onViewClicked'");
		target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
		ivToolbarLeftView = view;
		// A debounced listener ignores further clicks until the current one has been handled, so
		// onViewClicked sees one click per quick burst of taps.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// These views get no listener, so the activity field is the only reference and unbind only
		// has to null it.
		target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
		target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
		target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
		target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
		target.tvTextInfo = Utils.findRequiredViewAsType(source, R.id.tv_text_info, "field 'tvTextInfo'", TextView.class);
		// The two image views and the reset button below follow the same pattern as the back icon:
		// bind, remember, then attach the forwarding listener.
		view = Utils.findRequiredView(source, R.id.iv_1, "field 'iv1' and method 'onViewClicked'");
		target.iv1 = Utils.castView(view, R.id.iv_1, "field 'iv1'", ImageView.class);
		ivOneView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_2, "field 'iv2' and method 'onViewClicked'");
		target.iv2 = Utils.castView(view, R.id.iv_2, "field 'iv2'", ImageView.class);
		ivTwoView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onViewClicked'");
		target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", Button.class);
		btnResetView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// The card-number field is bound last and has no listener; the activity reads it directly.
		target.editCardNo = Utils.findRequiredViewAsType(source, R.id.edit_card_no, "field 'editCardNo'", EditText.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		IdentityAuthenticationActivity target = this.target;
		// Clearing target before anything else means a second unbind throws instead of touching
		// views that are already released.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivToolbarLeft = null;
		target.tvToolbarTitle = null;
		target.tvToolbarRight = null;
		target.ivToolbarMenu = null;
		target.rlTopBar = null;
		target.tvTextInfo = null;
		target.iv1 = null;
		target.iv2 = null;
		target.btnReset = null;
		target.editCardNo = null;

		// Removing each listener drops the anonymous class's hold on the activity, so the views no
		// longer keep it reachable.
		ivToolbarLeftView.setOnClickListener(null);
		ivToolbarLeftView = null;
		ivOneView.setOnClickListener(null);
		ivOneView = null;
		ivTwoView.setOnClickListener(null);
		ivTwoView = null;
		btnResetView.setOnClickListener(null);
		btnResetView = null;
	}
}
