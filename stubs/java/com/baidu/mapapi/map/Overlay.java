/* Stand-in for the Baidu Map SDK's Overlay (not served here): something drawn on a BaiduMap, removable from it. */
package com.baidu.mapapi.map;

public class Overlay {
    BaiduMap map;

    protected Overlay() {
    }

    public void remove() {
        if (map != null) {
            map.overlays.remove(this);
            map = null;
        }
    }
}
