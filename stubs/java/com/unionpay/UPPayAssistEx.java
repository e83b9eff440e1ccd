/* Stand-in for the UnionPay SDK's UPPayAssistEx (not served here): startPay opens UPPayStandInActivity, which returns pay_result "cancel" unless a test set another. */
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class UPPayAssistEx {
    static final int REQUEST_CODE = 10;
    static String nextResult;

    /** For tests only: the pay_result ("success", "fail", "cancel") the next startPay delivers (once). No app code calls this. */
    public static synchronized void setNextResult(String payResult) {
        nextResult = payResult;
    }

    /** Returns 0: the pay page was started; its answer comes to the activity's onActivityResult. */
    public static int startPay(Activity activity, String spId, String sysProvide, String tn, String mode) {
        activity.startActivityForResult(new Intent(activity, UPPayStandInActivity.class)
                .putExtra("tn", tn).putExtra("mode", mode), REQUEST_CODE);
        return 0;
    }

    /** No plugin is needed by this stand-in, so there is nothing to install. */
    public static void installUPPayPlugin(Context context) {
    }
}
