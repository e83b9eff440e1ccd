/* Stand-in for the UnionPay plug-in's pay activity (not served): only the members its callers use. Holds no services. */
package com.unionpay.uppay;

import com.unionpay.mobile.android.plugin.BaseActivity;

public class PayActivity extends BaseActivity {
    public Object getService(String name) {
        return null;
    }
}
