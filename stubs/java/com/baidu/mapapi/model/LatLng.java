/* Stand-in for the Baidu Map SDK's LatLng (not served here): an immutable latitude/longitude pair. */
package com.baidu.mapapi.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "LatLng[" + latitude + ", " + longitude + "]";
    }
}
