/* Stand-in for the UnionPay plug-in's bundle loading worker (not served): only the members its callers use. */
package com.unionpay.final_.do_.char_.click;

import android.os.Bundle;
import android.os.Handler;

import java.util.HashMap;

abstract class TaskWorker {
    Handler handler;
    PayView.Config config = new PayView.Config();

    Bundle loadBundle(String key, HashMap params) {
        return null;
    }
}
