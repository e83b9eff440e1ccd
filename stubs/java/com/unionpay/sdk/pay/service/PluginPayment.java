/* Stand-in for the UnionPay plug-in's payment service (not served): only the members its callers use. Pays nothing. */
package com.unionpay.sdk.pay.service;

import android.os.Handler;

public class PluginPayment {
    public void reset() {
    }

    public void setBizType(int bizType) {
    }

    public void setChannel(int channel) {
    }

    public void setIssuer(String issuer) {
    }

    public void setCardType(String cardType) {
    }

    public void setTxnType(String txnType) {
    }

    public void setCount(int count) {
    }

    public void setCallback(Handler handler) {
    }

    public void start() {
    }
}
