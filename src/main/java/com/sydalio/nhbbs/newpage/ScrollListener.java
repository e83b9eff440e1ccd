/*
 * Callback receiving an ObservableScrollView's new and previous horizontal and vertical scroll
 * offsets.
 */
package com.sydalio.nhbbs.newpage;

import com.sydalio.nhbbs.views.ObservableScrollView;

/**
 * 滚动变化的监听
 */
public interface ScrollListener {
    void onScrollChanged(ObservableScrollView scrollView, int l, int t, int oldl, int oldt);
}
