/* Stand-in for the Alipay SDK's PayTask (not served here): never pays; answers "6001" (user cancelled) unless a test set the next result. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static Map<String, String> nextResult;

    public PayTask(Activity activity) {
    }

    /** For tests only: the result map the next payV2 call returns (once). No app code calls this. */
    public static synchronized void setNextResult(Map<String, String> result) {
        nextResult = result;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        synchronized (PayTask.class) {
            if (nextResult != null) {
                Map<String, String> r = nextResult;
                nextResult = null;
                return r;
            }
        }
        Map<String, String> r = new HashMap<>();
        r.put("resultStatus", "6001");
        r.put("result", "");
        r.put("memo", "用户取消");
        return r;
    }
}
