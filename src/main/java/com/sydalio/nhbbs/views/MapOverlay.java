/*
 * Baidu map SDK Overlay subclass that declares no members of its own.
 */
package com.sydalio.nhbbs.views;

import com.baidu.mapapi.map.Overlay;

public class MapOverlay extends Overlay {
}
