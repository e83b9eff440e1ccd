/*
 * Declares a query for orders inside a visible map region, given camera centre, corner bounds,
 * zoom and a sign value.
 */
package com.sydalio.nhbbs.api;

public interface GrabMapOrderCallback {
    void grabMapOrder(long orderId, double cameraLat, double cameraLon, double southwestLat, double southwestLon, double northeastLat, double northeastLon, float zoom, int isHelper, String sign);
}
