/* Stand-in for the UnionPay plug-in's analytics module base class (not served): only the members its callers use. */
package com.unionpay.core;

class BaseConfig {
}
