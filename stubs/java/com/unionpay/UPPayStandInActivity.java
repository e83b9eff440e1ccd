/* Stand-in for the UnionPay payment page (SDK not served here): finishes at once with pay_result "cancel" (or the test-set result). */
package com.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UPPayStandInActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String result;
        synchronized (UPPayAssistEx.class) {
            result = UPPayAssistEx.nextResult != null ? UPPayAssistEx.nextResult : "cancel";
            UPPayAssistEx.nextResult = null;
        }
        setResult(RESULT_OK, new Intent().putExtra("pay_result", result));
        finish();
    }
}
