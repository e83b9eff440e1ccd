/*
 * Same tag switch for a JsonCallback owner: the string tag becomes selectedTag before refreshTags
 * runs, then loadTag is called with an empty second argument.
 */
package com.unionpay.final_.do_.char_.click;

import android.view.View;

final class TagSelectClickListener implements View.OnClickListener {
	final JsonCallback owner;

	TagSelectClickListener(JsonCallback bankcardlist) {
		owner = bankcardlist;
	}

	@Override
	public final void onClick(View view) {
		String s = (String) view.getTag();
		owner.selectedTag = s;
		owner.refreshTags();
		owner.loadTag(s, "");
	}
}
