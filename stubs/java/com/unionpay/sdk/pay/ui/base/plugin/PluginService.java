/* Stand-in for the UnionPay plug-in's plug-in service (not served): only the members its callers use. */
package com.unionpay.sdk.pay.ui.base.plugin;

import android.os.Bundle;
import android.os.Handler;

import com.unionpay.model.state.Row;

import java.util.HashMap;

public interface PluginService {
    void verify(Handler handler, String password, String cvn2);

    Bundle query(Row row, String tag, String orderInfo, HashMap params, Bundle extras);
}
