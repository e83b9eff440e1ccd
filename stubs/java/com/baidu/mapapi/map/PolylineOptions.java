/* Stand-in for the Baidu Map SDK's PolylineOptions (not served here): keeps a line's points, width and colour. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions extends OverlayOptions {
    List<LatLng> points = new ArrayList<>();
    int width = 5, color;
    boolean keepScale;

    /** Copies the points, so a sub-list view of a list that later changes is safe to pass. */
    public PolylineOptions points(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        return this;
    }

    public PolylineOptions width(int width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions keepScale(boolean keepScale) {
        this.keepScale = keepScale;
        return this;
    }

    @Override
    Overlay newOverlay() {
        return new Polyline(this);
    }
}
