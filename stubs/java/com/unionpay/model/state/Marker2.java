/* Stand-in for the UnionPay plug-in's pay page state (not served): only the members its callers use. */
package com.unionpay.model.state;

import android.os.Bundle;

import java.util.HashMap;

public final class Marker2 {
    public boolean isEnabled;
    public int displayMode;
    public String orderInfo;
    public String errorText;
    public Bundle extras;
    public HashMap<String, String> cache = new HashMap<String, String>();
    public final Result result = new Result();

    /** The plug-in's outcome handed back to the merchant app. */
    public static final class Result {
        public String status;
    }
}
