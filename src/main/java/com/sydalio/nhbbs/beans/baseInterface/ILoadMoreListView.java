package com.sydalio.nhbbs.beans.baseInterface;

import java.util.List;

/**
 * View side of a paged list request.
 */
public interface ILoadMoreListView<T> {

    /** One page of rows; page is the page number that was asked for (1 = first). */
    void onLoadMoreListViewSuccess(List<T> list, int page);

    /** msg is the backend's message, or "" on a network failure. */
    void onLoadMoreListViewFailure(String msg);

    /** true when the last page has been reached. */
    void isLoadAll(boolean loadAll);

    /** The first page came back empty. */
    void isEmpty();
}
