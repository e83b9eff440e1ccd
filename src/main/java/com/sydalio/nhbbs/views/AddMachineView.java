/*
 * Builds a composite view by inflating the add-machine item layout into this FrameLayout and
 * keeping references to its image and three text views.
 */
package com.sydalio.nhbbs.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydalio.nhbbs.R;

public class AddMachineView extends FrameLayout {

	private ImageView machineImage;
	private TextView typeView;
	private TextView numberView;
	private TextView nameView;

	public AddMachineView(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// Passing this as the root attaches the inflated layout as a child of this frame, so v is
		// this view itself and the lookups search the new children.
		View v = inflater.inflate(R.layout.item_add_machine, this);
		typeView = (TextView) v.findViewById(R.id.tv_machine_type);
		nameView = (TextView) v.findViewById(R.id.tv_machine_name);
		numberView = (TextView) v.findViewById(R.id.tv_machine_number);
		machineImage = (ImageView) v.findViewById(R.id.iv_machine);

	}
}
