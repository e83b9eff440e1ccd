package com.sydalio.nhbbs.views.tagflow;

/**
 * Holds the tag flow callback under its older nested name. It is the same listener as
 * listener.OnItemSelectedListener, so either can be given to TagFlowAdapter.setOnItemSelectedListener.
 */
public interface TagFlowCallbacks {

    interface OnItemSelectedListener<T>
            extends com.sydalio.nhbbs.views.tagflow.listener.OnItemSelectedListener<T> {
    }
}
