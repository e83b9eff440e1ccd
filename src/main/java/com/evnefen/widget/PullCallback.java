/*
 * Hooks the list view calls to refresh, page, retry and query loading state.
 */
package com.evnefen.widget;

public interface PullCallback {
    void onLoadMore();

    boolean isLoading();

    boolean isNoMoreData();

    void onRefresh();

    void onLoadStart();
    void onRetry();
}
