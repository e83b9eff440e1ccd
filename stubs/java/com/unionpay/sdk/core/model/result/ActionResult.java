/* Stand-in for the UnionPay plug-in's check result (not served): only the members its callers use. */
package com.unionpay.sdk.core.model.result;

public class ActionResult {
    public String message;

    public boolean isSuccess() {
        return false;
    }
}
