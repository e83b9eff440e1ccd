/*
 * Shows a loading dialog whose image plays a frame animation from creation until the dialog stops.
 */
package com.sydalio.nhbbs.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.sydalio.nhbbs.R;

public class LoadingDialog extends Dialog {

	private AnimationDrawable animation;

	@Override
	public void dismiss() {
		super.dismiss();
	}

	@Override
	public void show() {
		super.show();
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_loading);
		
		ImageView image = (ImageView) findViewById(R.id.iv_loading);
		image.setBackgroundResource(R.drawable.animation_loading);
		// The animation is read back from the background just set, so the drawable resource must
		// be an animation list for this cast to hold; onStop stops it.
		animation = (AnimationDrawable) image.getBackground();
		animation.start();
	}

	@Override
	protected void onStop() {
		super.onStop();
		animation.stop();
	}

	public LoadingDialog(Context context) {
		super(context, R.style.loading_dialog);
	}

}
