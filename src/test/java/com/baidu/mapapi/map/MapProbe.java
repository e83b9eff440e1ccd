package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/** What the map stand-in holds, as a test reads it off the screen: its overlays and a polygon's corners. */
public final class MapProbe {
    private MapProbe() {
    }

    public static List<Overlay> overlays(BaiduMap map) {
        return new ArrayList<>(map.overlays);
    }

    public static <T extends Overlay> List<T> overlays(BaiduMap map, Class<T> kind) {
        List<T> out = new ArrayList<>();
        for (Overlay o : overlays(map)) if (kind.isInstance(o)) out.add(kind.cast(o));
        return out;
    }

    public static List<LatLng> points(Polygon p) {
        return p.options.points;
    }

    /** Where a point is drawn on the map view. */
    public static float[] onScreen(BaiduMap map, LatLng p) {
        return map.toScreen(p);
    }

    public static MapStatus status(BaiduMap map) {
        return map.getMapStatus();
    }
}
