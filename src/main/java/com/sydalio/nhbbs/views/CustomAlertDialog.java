/*
 * Shows a themed two-button alert whose texts, title and click handlers are first collected in the
 * nested Builder and handed to the constructor. When the dialog is created, initViews looks up the
 * layout's views and copies the builder's values into them, choosing between a titled and an
 * untitled layout. Button taps go back to the builder's DialogButtonListener callbacks, which
 * receive the dialog itself so they can dismiss it.
 */
package com.sydalio.nhbbs.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydalio.nhbbs.R;

/**
 * 自定义dialog
 * 
 */
public class CustomAlertDialog extends Dialog {

	Context context;

	public CustomAlertDialog(Context context, Builder builder) {
		super(context, R.style.theme_dialog);
		this.context = context;
		// Kept as a DialogInterface so the anonymous click handlers can pass this dialog to the
		// listeners.
		this.dialog = this;
		this.builder = builder;
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_custom_alert);
		initViews();
	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.title);
		subtitleView = (TextView) findViewById(R.id.subTitle);
		leftButton = (Button) findViewById(R.id.leftBtn);
		rightButton = (Button) findViewById(R.id.rightBtn);
		noTitleLayout = (LinearLayout) findViewById(R.id.linear_no_title);
		hasTitleLayout = (LinearLayout) findViewById(R.id.linear_has_title);
		extraSubtitleView = (TextView) findViewById(R.id.subTitle1);
		// With no builder, the layout keeps its default texts and neither button gets a click
		// handler.
		if (builder != null) {

			// 是否有标题
			if (builder.getTitle() != null && builder.getTitle().length() > 0) {
				titleView.setText(builder.getTitle());
				hasTitleLayout.setVisibility(View.VISIBLE);
				noTitleLayout.setVisibility(View.GONE);
			} else {
				hasTitleLayout.setVisibility(View.GONE);
				noTitleLayout.setVisibility(View.VISIBLE);
			}

			// The message is written to both subtitle views because only one of the two layouts is
			// visible, and either may be the one showing.
			subtitleView.setText(builder.getMessage());
			extraSubtitleView.setText(builder.getMessage());
			leftButton.setText(builder.getLeftText());
			rightButton.setText(builder.getRightText());

			leftButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					builder.leftListener.onClick3(dialog);

				}
			});
			// A hidden right button is removed from layout with GONE and gets no click handler;
			// otherwise it receives the text and the right listener.
			if (!builder.isRightHidden()) {
				rightButton.setText(builder.getRightText());
				rightButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						builder.rightListener.onClick3(dialog);
					}
				});
			} else {
				rightButton.setVisibility(View.GONE);
			}
		}

	}

	/**
	 * 设置副标题
	 * 
	 * @param message
	 */
	public void setMessage(String message) {
		// Only the builder changes here; the views read the message inside initViews, so the new
		// text appears only when initViews runs again on creation.
		builder.setMessage(message);
	}

	/**
	 * Collects texts and listeners through chained setters that each return this; the resource-id
	 * variants resolve their strings at call time through the builder's context.
	 */
	public static class Builder {
		// 左按钮，右按钮，对话框消息的文字
		private String leftButtonText, rightButtonText, message;
		private DialogButtonListener leftListener, rightListener;
		private Context context;
		private String title;
		private boolean rightHidden = false;

		public Builder(Context context) {
			this.context = context;
		}

		public boolean isRightHidden() {
			return rightHidden;
		}

		public DialogButtonListener getRightListener() {
			return rightListener;
		}

		public String getRightText() {
			return rightButtonText;
		}

		public String getMessage() {
			return message;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		public String getTitle() {
			return title;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		/**
		 * 设置message
		 * 
		 * @param textRes
		 * @return
		 */
		public Builder setMessageRes(int textRes) {
			this.message = context.getResources().getString(textRes);
			return this;
		}

		/**
		 * dialog title
		 * 
		 * @param textRes
		 * @return
		 */
		public Builder setTitleRes(int textRes) {
			this.title = context.getResources().getString(textRes);
			return this;
		}

		/**
		 * 设置左边按钮的文字和事件
		 * 
		 * @param textRes
		 * @return
		 */
		public Builder setLeftButton(int textRes, DialogButtonListener listener) {
			this.leftButtonText = context.getResources().getString(textRes);
			this.leftListener = listener;
			return this;
		}

		/**
		 * 设置右边按钮的文字和事件
		 * 
		 * @param textRes
		 * @return
		 */
		public Builder setRightButton(int textRes, DialogButtonListener listener) {
			this.rightButtonText = context.getResources().getString(textRes);
			this.rightListener = listener;
			return this;
		}

		public Builder setLeftButton(String text, DialogButtonListener listener) {
			this.leftButtonText = text;
			this.leftListener = listener;
			return this;
		}

		public Builder setRightButton(String text,
				DialogButtonListener listener) {
			this.rightButtonText = text;
			this.rightListener = listener;
			return this;
		}

		public DialogButtonListener getLeftListener() {
			return leftListener;
		}

		public String getLeftText() {
			return leftButtonText;
		}

		/**
		 * 是否隐藏右边按钮
		 * 
		 * @param right
		 * @return
		 */
		public Builder setRightHidden(boolean right) {
			this.rightHidden = right;
			return this;
		}

	}

	private TextView titleView;
	private TextView subtitleView;
	private TextView extraSubtitleView;
	private Button leftButton, rightButton;
	private LinearLayout noTitleLayout, hasTitleLayout;
	private Builder builder;
	private DialogInterface dialog;

	/**
	 * CustomAlertDialog.Builder listener
	 * 
	 */
	public interface DialogButtonListener {
		/**
		 * Called with the dialog when its button is tapped; the dialog does not dismiss itself on
		 * a tap, so the listener decides whether to close it.
		 */
		void onClick3(DialogInterface dialog);
	}

}
