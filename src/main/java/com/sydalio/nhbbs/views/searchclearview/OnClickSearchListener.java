package com.sydalio.nhbbs.views.searchclearview;

/**
 * Told when the search bar searches (IME search key) or its text is cleared. Callers implement
 * either pair of names: SearchView calls onSearch and onClear, which by default hand on to
 * onClickSearch and onClickClear.
 */
public interface OnClickSearchListener {

    default void onSearch(String text) {
        onClickSearch(text);
    }

    default void onClear() {
        onClickClear();
    }

    default void onClickSearch(String text) {
    }

    default void onClickClear() {
    }
}
