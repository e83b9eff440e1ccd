package com.sydalio.nhbbs.beans.baseInterface;

import java.util.List;

/**
 * View side of a request that answers with one whole list.
 */
public interface ILoadListView<T> {

    void onLoadListViewSuccess(List<T> list);

    /** msg is the backend's message, or "" on a network failure. */
    void onLoadListFailure(String msg);
}
