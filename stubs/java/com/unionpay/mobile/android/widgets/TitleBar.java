/* Stand-in for the UnionPay plug-in's page title bar (not served): only the members its callers use. */
package com.unionpay.mobile.android.widgets;

import android.content.Context;
import android.widget.LinearLayout;

public class TitleBar extends LinearLayout {
    public TitleBar(Context context, String title, Object owner) {
        super(context);
    }

    public TitleBar(Context context, String title, String subtitle, int iconSize, Object owner) {
        super(context);
    }

    public void setTitle(String title) {
    }
}
