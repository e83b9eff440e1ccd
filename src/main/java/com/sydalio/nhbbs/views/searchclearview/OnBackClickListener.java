package com.sydalio.nhbbs.views.searchclearview;

/**
 * Told when the search bar's back arrow is tapped.
 */
public interface OnBackClickListener {
    void onBackClick();
}
