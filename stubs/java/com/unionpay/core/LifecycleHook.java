/* Stand-in for the UnionPay plug-in's activity lifecycle hook (not served): only the members its callers use. */
package com.unionpay.core;

import java.lang.reflect.Method;

interface LifecycleHook {
    void onInvoke(Method method);
}
