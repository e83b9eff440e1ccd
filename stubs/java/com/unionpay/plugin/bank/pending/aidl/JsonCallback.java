/* Stand-in for the UnionPay plug-in's AIDL callback of a pending bank app (not served): only the members its callers use. */
package com.unionpay.plugin.bank.pending.aidl;

public interface JsonCallback {
}
