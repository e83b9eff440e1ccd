/*
 * Shows a list of strings as a full-width menu placed at the bottom of the screen, with an
 * optional title and a cancel button. Constructors store the activity, items, listeners and title;
 * onCreate inflates the layout, sets the window's size and position, then wires the list and
 * buttons in initViews. Picking a row forwards the click to ItemClickListener and dismisses, and
 * the cancel button calls the optional CancelClickListener and dismisses. Row colors come from
 * setTextColors or, if it was never called, a default resource color.
 */
package com.sydalio.nhbbs.views;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.sydalio.nhbbs.R;

import java.util.List;

/**
 * 底部弹出菜单样dialog
 */
public class SelectDialog extends Dialog implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	public interface ItemClickListener {
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id);
	}

	public interface CancelClickListener {
		public void onClick2(View view);
	}

	private Activity activity;
	private ItemClickListener itemClickListener;
	private CancelClickListener cancelListener;
	private List<String> items;
	private Button cancelButton;
	private String title;
	private TextView titleView;
	private int topTextColor;
	private int bottomTextColor;
	/**
	 * Set by setTextColors; while false, getView loads both colors from the default resource each
	 * time a row is bound.
	 */
	private boolean colorsInitialized = false;

	public SelectDialog(Activity activity, int theme,
			ItemClickListener itemClickListener, List<String> items) {
		super(activity, theme);
		this.activity = activity;
		this.itemClickListener = itemClickListener;
		this.items = items;
		// Constructors let a touch outside close the menu, except the one taking a cancel listener
		// and no title, which turns this off.
		setCanceledOnTouchOutside(true);
	}

	public SelectDialog(Activity activity, int theme,
			ItemClickListener itemClickListener, List<String> items,
			String title) {
		super(activity, theme);
		this.activity = activity;
		this.itemClickListener = itemClickListener;
		this.items = items;
		this.title = title;
		setCanceledOnTouchOutside(true);
	}
	
	/**
	 * Takes effect for rows bound after this call, since getView reads these fields each time a
	 * row is drawn.
	 */
	public void setTextColors(int top, int bottom) {
		this.topTextColor = top;
		this.bottomTextColor = bottom;
		this.colorsInitialized = true;
	}

	public SelectDialog(Activity activity, int theme,
			ItemClickListener itemClickListener,
			CancelClickListener cancelListener, List<String> items,
			String title) {
		super(activity, theme);
		this.activity = activity;
		this.itemClickListener = itemClickListener;
		this.cancelListener = cancelListener;
		this.items = items;
		this.title = title;
		setCanceledOnTouchOutside(true);
	}

	public SelectDialog(Activity activity, int theme,
			ItemClickListener itemClickListener,
			CancelClickListener cancelListener, List<String> items) {
		super(activity, theme);
		this.activity = activity;
		this.itemClickListener = itemClickListener;
		this.cancelListener = cancelListener;
		this.items = items;
		setCanceledOnTouchOutside(false);
	}

	/**
	 * Dismisses whatever view reports the click.
	 */
	@Override
	public void onClick(View v) {
		dismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutInflater inflater = this.getLayoutInflater();
		View v = inflater.inflate(R.layout.view_dialog_select, null);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		setContentView(v, params);
		Window mWindow = this.getWindow();
		mWindow.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams lp = mWindow.getAttributes();
		lp.x = 0; // 新位置X坐标
		// With the width set to match parent, setting y to the display height moves the window
		// toward the bottom of the screen; onWindowAttributesChanged applies the new attributes.
		lp.y = activity.getWindowManager().getDefaultDisplay().getHeight(); // 新位置Y坐标
		lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
		lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
		this.onWindowAttributesChanged(lp);
		initViews();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The listener runs before dismiss, so it gets the position and view while the dialog is
		// still showing.
		itemClickListener.onItemClick(parent, view, position, id);
		dismiss();
	}

	private void initViews() {
		ItemListAdapter adapter = new ItemListAdapter(items);
		ListView lv = (ListView) findViewById(R.id.dialog_list);
		lv.setOnItemClickListener(this);
		lv.setAdapter(adapter);
		cancelButton = (Button) findViewById(R.id.mBtn_Cancel);
		titleView = (TextView) findViewById(R.id.mTv_Title);
		cancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cancelListener != null) {
					cancelListener.onClick2(v);
				}
				dismiss();
			}
		});
		// The title view is shown only for a non-empty title; a null or empty title hides it.
		if (!TextUtils.isEmpty(title) && titleView != null) {
			titleView.setVisibility(View.VISIBLE);
			titleView.setText(title);
		} else {
			titleView.setVisibility(View.GONE);
		}

	}

	private class ItemListAdapter extends BaseAdapter {
		private List<String> items;
		private ItemViewHolder holder;
		private LayoutInflater inflater;

		public ItemListAdapter(List<String> items) {
			this.items = items;
			this.inflater = activity.getLayoutInflater();
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Rows are recycled through a view holder stored as the tag. A single item gets the
		 * standalone background and the top color; with several, the first gets the top background
		 * and color, the last the bottom background, and the rest the center background, and all
		 * rows after the first use the bottom color. With three items, rows 0, 1 and 2 get top,
		 * center and bottom.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				holder = new ItemViewHolder();
				convertView = inflater.inflate(R.layout.view_dialog_item, null);
				holder.textView = (TextView) convertView
						.findViewById(R.id.dialog_item_bt);
				convertView.setTag(holder);
			} else {
				holder = (ItemViewHolder) convertView.getTag();
			}
			holder.textView.setText(items.get(position));
			if(!colorsInitialized){
				topTextColor = activity.getResources().getColor(R.color.text_color_3);
				bottomTextColor = activity.getResources().getColor(R.color.text_color_3);
			}
			if (1 == items.size()) {
				holder.textView.setTextColor(topTextColor);
				holder.textView
					.setBackgroundResource(R.drawable.dialog_item_bg_only);
			} else if (position == 0) {
				holder.textView.setTextColor(topTextColor);
				holder.textView
						.setBackgroundResource(R.drawable.select_dialog_item_bg_top);
			} else if (position == items.size() - 1) {
				holder.textView.setTextColor(bottomTextColor);
				holder.textView
						.setBackgroundResource(R.drawable.select_dialog_item_bg_buttom);
			} else {
				holder.textView.setTextColor(bottomTextColor);
				holder.textView
						.setBackgroundResource(R.drawable.select_dialog_item_bg_center);
			}
			return convertView;
		}

	}

	public static class ItemViewHolder {
		public TextView textView;
	}

}
