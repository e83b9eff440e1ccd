/* Stand-in for the UnionPay plug-in's input result (not served): only the members its callers use. */
package com.unionpay.sdk.pay.model.input;

public class ActionResult {
    public String text;

    public boolean isValid() {
        return false;
    }
}
