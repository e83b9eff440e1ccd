/*
 * Declares a paged query for grabbable orders, filtered by location, order type, region, distance
 * and sort order. The shorter overload lets callers leave out paging.
 */
package com.sydalio.nhbbs.api;

public interface GrabListOrderCallback {
    void grabListOrder(Long orderId, double longitude, double latitude, int isHelper, String seekHelpOrderType, String country, String province, String city, Integer maxDistance, String orderBy, int page, int pageSize);
    void grabListOrder(Long orderId, double longitude, double latitude, int isHelper, String seekHelpOrderType, String country, String province, String city, Integer maxDistance, String orderBy);
}
