/* Stand-in for the Baidu Map SDK's MapPoi (not served here): a clicked point of interest (none are produced here). */
package com.baidu.mapapi.map;

public final class MapPoi {
    MapPoi() {
    }
}
