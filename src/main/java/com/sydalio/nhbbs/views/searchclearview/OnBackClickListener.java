package com.sydalio.nhbbs.views.searchclearview;

/**
 * Told when the search bar's back arrow is tapped. Callers implement either name: SearchView calls
 * onBackClick, which by default hands on to onClickBack.
 */
public interface OnBackClickListener {

    default void onBackClick() {
        onClickBack();
    }

    default void onClickBack() {
    }
}
