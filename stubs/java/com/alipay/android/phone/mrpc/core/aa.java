/* Stand-in for the Alipay mRPC SDK's RPC options (obfuscated com.alipay.android.phone.mrpc.core.aa, not served): keeps the key it is given. */
package com.alipay.android.phone.mrpc.core;

public class aa {
    private String key;

    public void a(String key) {
        this.key = key;
    }
}
