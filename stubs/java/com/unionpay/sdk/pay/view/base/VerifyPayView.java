/* Stand-in for the UnionPay plug-in's password/CVN2 verify-and-pay page (not served): only the members its callers use. */
package com.unionpay.sdk.pay.view.base;

import android.content.Context;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.unionpay.model.state.Marker2;
import com.unionpay.model.state.SimpleRow;

public abstract class VerifyPayView extends RelativeLayout {
    protected final Context context;
    public final Marker2 state;

    public VerifyPayView(Context context, Marker2 state) {
        super(context);
        this.context = context;
        this.state = state;
    }

    protected abstract void unbindServices();

    protected abstract void startPay(Handler handler);

    protected abstract boolean isNativeSupported();

    protected abstract void verifyAndPay(String password, String cvn2);

    protected void notifyError(String message, boolean exit) {
    }

    public void onPayResult(SimpleRow row) {
    }

    public void onUserCancel() {
    }

    public void reportResult(String message, String status) {
    }
}
