package com.sydalio.nhbbs.views.widget.views;

/**
 * Told each time a WheelView's current item changes, while scrolling as well as by setCurrentItem.
 */
public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);
}
