/*
 * Presents a single wheel of strings in a dialog and reports the user's choice. onCreate binds a
 * DateWheelAdapter over the given list to the wheel, starts selected at the first entry, and keeps
 * it in step with the wheel through a change listener that also restyles the visible rows. Confirm
 * reports selected through DateSelectListener, while cancel and the dismiss area report onCancel,
 * and then the dialog closes.
 */
package com.sydalio.nhbbs.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.views.TextWheelAdapter;
import com.sydalio.nhbbs.views.widget.views.OnWheelChangedListener;
import com.sydalio.nhbbs.views.widget.views.OnWheelScrollListener;
import com.sydalio.nhbbs.views.widget.views.WheelView;

import java.util.ArrayList;

public class DateSelectDialog extends Dialog implements View.OnClickListener {

	private Context context;
	private WheelView hoursWheel;
	private TextView cancelButton;
	private TextView confirmButton;
	private View dismissView;
	DateWheelAdapter adapter;
	private ArrayList<String> items = new ArrayList<>();
	private String selected = null;
	private int textSize = 24;

	public DateSelectDialog(Context context, ArrayList<String> items) {
		super(context, R.style.ShareDialog);
		this.context = context;
		this.items = items;

	}

	/**
	 * The three checks are independent, each matching the clicked view by identity; confirm does
	 * nothing while selected is null. setListener must be called before any of these views is
	 * clicked.
	 */
	@Override
	public void onClick(View v) {
		if (v == confirmButton) {
			if (selected != null) {
				listener.onDateSelected(selected);
				dismiss();
			}
		}
		if (v == cancelButton) {
			listener.onCancel();
			dismiss();
		}
		if (v == dismissView) {
			listener.onCancel();
			dismiss();
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_date_select);

		dismissView = findViewById(R.id.View_dismiss_dialog);
		hoursWheel = (WheelView) findViewById(R.id.wv_hours);
		adapter = new DateWheelAdapter(context, items);
		hoursWheel.setViewAdapter(adapter);

		confirmButton = (TextView) findViewById(R.id.tv_sure);
		cancelButton = (TextView) findViewById(R.id.tv_cancel);

		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		dismissView.setOnClickListener(this);

		// A null list leaves nothing selected, which keeps confirm inert; otherwise the first
		// entry is preselected before any scrolling.
		selected = items == null ? null : (String) adapter.getItemText(0);

		hoursWheel.addChangingListener(new OnWheelChangedListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				selected = (String) adapter.getItemText(wheel.getCurrentItem());
				updateTextColors(selected, adapter);

			}
		});

		hoursWheel.addScrollingListener(new OnWheelScrollListener() {
			@Override
			public void onScrollingStarted(WheelView wheel) {
				// This local selected shadows the field, so starting a scroll only restyles rows
				// and does not change what confirm reports.
				String selected = (String) adapter.getItemText(wheel.getCurrentItem());
				updateTextColors(selected, adapter);
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
			}
		});

	}

	/**
	 * Rows are matched by text: with items "09:00" and "10:00", scrolling to index 1 gives the
	 * "10:00" row the main tone color and the selected size while the other row gets the normal
	 * color, and duplicate strings would all be highlighted. Sizes of unselected rows are not
	 * changed here.
	 */
	public void updateTextColors(String selected, DateWheelAdapter adapter) {
		ArrayList<View> itemsViews = adapter.getTextViews();
		int count = itemsViews.size();
		for (int i = 0; i < count; i++) {
			TextView itemTextView = (TextView) itemsViews.get(i);
			if (selected.equals(itemTextView.getText().toString())) {
				itemTextView.setTextSize(textSize);
				itemTextView.setTextColor(context.getResources().getColor(R.color.main_tone_1));
			} else {
				itemTextView.setTextColor(context.getResources().getColor(R.color.text_color_1));
			}
		}
	}

	class DateWheelAdapter extends TextWheelAdapter {
		ArrayList<String> items;
		Context context;

		DateWheelAdapter(Context ctx, ArrayList<String> items) {
			super(ctx, R.layout.item_date_select);
			this.context = ctx;
			this.items = items;
			// Item text is bound to the view with id tempValue inside the item layout.
			setTextViewResourceId(R.id.tempValue);
		}

		@Override
		public View getItemView(int index, View cachedView, ViewGroup parent) {
			return super.getItemView(index, cachedView, parent);
		}

		@Override
		protected CharSequence getItemText(int index) {
			return (CharSequence) items.get(index);
		}

		@Override
		public int getItemsCount() {
			return items.size();
		}
	}

	private DateSelectListener listener;

	public void setListener(DateSelectListener listener) {
		this.listener = listener;
	}

	public interface DateSelectListener {
		void onDateSelected(String selected);

		void onCancel();

	}
}
