package com.sydalio.nhbbs.views;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

/**
 * WheelAdapterBase.TextWheelAdapter under the names of the single-wheel dialogs: items count
 * through getItemsCount, the text view id is set with setTextViewResourceId and the made text
 * views come from getTextViews. All items are shown at DEFAULT_TEXT_SIZE sp.
 */
public abstract class TextWheelAdapter extends WheelAdapterBase.TextWheelAdapter {

    public static final int DEFAULT_TEXT_SIZE = 18;

    protected TextWheelAdapter(Context context, int itemResource) {
        super(context, itemResource, 0, -1, DEFAULT_TEXT_SIZE, DEFAULT_TEXT_SIZE);
    }

    public abstract int getItemsCount();

    @Override
    public int getItemCount() {
        return getItemsCount();
    }

    public void setTextViewResourceId(int textViewResourceId) {
        setItemTextResource(textViewResourceId);
    }

    public ArrayList<View> getTextViews() {
        return getItemViews();
    }
}
