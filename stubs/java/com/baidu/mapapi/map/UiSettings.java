/* Stand-in for the Baidu Map SDK's UiSettings (not served here): keeps the gesture and compass flags. */
package com.baidu.mapapi.map;

public class UiSettings {
    boolean compass = true, rotate = true, overlooking = true, allGestures = true;

    UiSettings() {
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotate = enabled;
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
        overlooking = enabled;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        allGestures = rotate = overlooking = enabled;
    }
}
