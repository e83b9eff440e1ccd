/* Stand-in for the UnionPay plug-in's base activity (not served): only the members its callers use. */
package com.unionpay.mobile.android.plugin;

import android.app.Activity;

public class BaseActivity extends Activity {
}
