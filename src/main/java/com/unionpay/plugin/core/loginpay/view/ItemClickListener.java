/*
 * Click handler that passes the string captured at construction to ItemPage.select, so each item
 * view carries its own value.
 */
package com.unionpay.plugin.core.loginpay.view;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
    final ItemPage page;
    final String value;

    ItemClickListener(ItemPage page, String str) {
        this.page = page;
        this.value = str;
    }

    @Override
    public final void onClick(View view) {
        this.page.select(this.value);
    }
}
