/*
 * Implements MapProvider by passing each conversion straight to the matching static MapUtils
 * method, adding no state or checks.
 */
package com.unionpay.core;

import java.util.Map;

final class DelegatingMapProvider implements MapProvider {
    @Override
    public final Map toMap(Object object) {
        return MapUtils.toMap(object);
    }

    @Override
    public final Map fromMap(Object object) {
        return MapUtils.fromMap(object);
    }
}
