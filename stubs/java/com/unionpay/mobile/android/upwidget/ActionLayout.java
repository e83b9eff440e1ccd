/* Stand-in for the UnionPay plug-in's action row (not served): only the members its callers use. Makes no row. */
package com.unionpay.mobile.android.upwidget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import org.json.JSONObject;

public class ActionLayout extends LinearLayout {
    ActionLayout(Context context) {
        super(context);
    }

    public static ActionLayout create(Context context, JSONObject extra, Drawable icon) {
        return null;
    }

    public String getAction() {
        return null;
    }

    public void setActionListener(View.OnClickListener listener) {
    }
}
