package com.sydalio.nhbbs.views.searchclearview;

/**
 * Told when the search bar searches (IME search key) or its text is cleared.
 */
public interface OnClickSearchListener {
    void onSearch(String text);

    void onClear();
}
