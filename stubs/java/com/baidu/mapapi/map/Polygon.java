/* Stand-in for the Baidu Map SDK's Polygon (not served here): a placed polygon keeping its options. */
package com.baidu.mapapi.map;

public final class Polygon extends Overlay {
    final PolygonOptions options;

    Polygon(PolygonOptions options) {
        this.options = options;
    }
}
