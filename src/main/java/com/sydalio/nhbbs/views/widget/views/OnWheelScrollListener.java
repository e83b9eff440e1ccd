package com.sydalio.nhbbs.views.widget.views;

/**
 * Told when the user starts dragging a WheelView and when it has come to rest on an item.
 */
public interface OnWheelScrollListener {

    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
