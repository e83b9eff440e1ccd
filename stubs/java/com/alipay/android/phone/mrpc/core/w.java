/* Stand-in for the Alipay mRPC SDK's RPC factory interface (obfuscated com.alipay.android.phone.mrpc.core.w, not served). */
package com.alipay.android.phone.mrpc.core;

public interface w {
    <T> T a(Class<T> service, aa options);
}
