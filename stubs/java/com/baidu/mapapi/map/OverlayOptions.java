/* Stand-in for the Baidu Map SDK's OverlayOptions (not served here): the description an overlay is made from. */
package com.baidu.mapapi.map;

public class OverlayOptions {
    /** Makes the overlay these options describe; BaiduMap.addOverlay calls it. */
    Overlay newOverlay() {
        return new Overlay();
    }
}
