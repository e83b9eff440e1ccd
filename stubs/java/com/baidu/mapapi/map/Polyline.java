/* Stand-in for the Baidu Map SDK's Polyline (not served here): a placed line keeping its options. */
package com.baidu.mapapi.map;

public final class Polyline extends Overlay {
    final PolylineOptions options;

    Polyline(PolylineOptions options) {
        this.options = options;
    }
}
