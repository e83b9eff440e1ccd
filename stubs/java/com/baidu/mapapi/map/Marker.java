/* Stand-in for the Baidu Map SDK's Marker (not served here): a placed marker keeping its options; the icon can change. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    final MarkerOptions options;
    BitmapDescriptor icon;

    Marker(MarkerOptions options) {
        this.options = options;
        this.icon = options.icon;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    /** Moves the marker to the end of the map's overlays, so it is the first one a tap finds. */
    public void setToTop() {
        if (map != null && map.overlays.remove(this)) {
            map.overlays.add(this);
        }
    }
}
