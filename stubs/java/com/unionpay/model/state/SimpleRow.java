/* Stand-in for the UnionPay plug-in's SimpleRow result/query row (not served): only the members its callers use. */
package com.unionpay.model.state;

public class SimpleRow {
}
