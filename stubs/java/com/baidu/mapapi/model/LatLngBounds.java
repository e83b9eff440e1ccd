/* Stand-in for the Baidu Map SDK's LatLngBounds (not served here): the south-west and north-east corners of an area. */
package com.baidu.mapapi.model;

public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }
}
