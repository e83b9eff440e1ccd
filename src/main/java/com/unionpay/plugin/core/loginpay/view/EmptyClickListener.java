/*
 * Click listener tied to a ResultPage whose onClick does nothing, so clicks have no effect.
 */
package com.unionpay.plugin.core.loginpay.view;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {
    final ResultPage page;

    EmptyClickListener(ResultPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
    }
}
