/* Stand-in for the Baidu Map SDK's MapStatusUpdateFactory (not served here): builds status updates. */
package com.baidu.mapapi.map;

public final class MapStatusUpdateFactory {
    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status);
    }
}
