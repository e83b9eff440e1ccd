/* Stand-in for the Alipay mRPC SDK's RPC client factory (obfuscated com.alipay.android.phone.mrpc.core.h, not served): no gateway, so it builds no service. */
package com.alipay.android.phone.mrpc.core;

import android.content.Context;

public class h implements w {

    public h(Context context) {
    }

    @Override
    public <T> T a(Class<T> service, aa options) {
        return null;
    }
}
