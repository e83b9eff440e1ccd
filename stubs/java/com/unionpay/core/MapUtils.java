/* Stand-in for the UnionPay plug-in's map conversions (not served): only the members its callers use. Converts nothing. */
package com.unionpay.core;

import java.util.Map;

final class MapUtils {
    static Map toMap(Object object) {
        return null;
    }

    static Map fromMap(Object object) {
        return null;
    }
}
