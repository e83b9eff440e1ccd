/* Stand-in for the UnionPay plug-in's map conversion interface (not served): only the members its callers use. */
package com.unionpay.core;

import java.util.Map;

interface MapProvider {
    Map toMap(Object object);

    Map fromMap(Object object);
}
