/*
 * Subclass of the map SDK's OverlayOptions that adds no members of its own.
 */
package com.sydalio.nhbbs.views;

import com.baidu.mapapi.map.OverlayOptions;

public class MapOverlayOptions extends OverlayOptions {
}
