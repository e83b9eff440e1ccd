/* Stand-in for the UnionPay plug-in's touch listener of the bank support page's web view (not served): only the members its callers use. */
package com.unionpay.final_.do_.loginpay.view;

import android.view.MotionEvent;
import android.view.View;

final class TouchListener implements View.OnTouchListener {
    final BankSupportView page;

    TouchListener(BankSupportView page) {
        this.page = page;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
