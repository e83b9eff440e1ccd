package com.sydalio.nhbbs.beans.baseInterface;

/**
 * View side of a request that answers with one bean.
 */
public interface ILoadView<T> {

    void onSuccess(T data);

    /** msg is the backend's message, or "" on a network failure. */
    void onFailure(String msg);
}
