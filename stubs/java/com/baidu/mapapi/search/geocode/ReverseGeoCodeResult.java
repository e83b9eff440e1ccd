/* Stand-in for the Baidu Map SDK's ReverseGeoCodeResult (not served here): callers only read its error code (no reverse lookup is ever requested). */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
}
