/*
 * Declares a parameterless request for the current hot-search data.
 */
package com.sydalio.nhbbs.api;

public interface HotSearchCallback {
    void getHotSearch();
}
