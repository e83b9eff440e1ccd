package com.sydalio.nhbbs.beans.baseInterface;

/**
 * View side of a request whose answer carries no bean, only success or failure.
 */
public interface ILoadNoBeanView {

    void onLoadNoBeanSuccess(String msg);

    /** msg is the backend's message, or "" on a network failure. */
    void onLoadNoBeanFailure(String msg);
}
