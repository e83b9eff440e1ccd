package com.sydalio.nhbbs.views;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * What a WheelView asks of its items: how many there are and a view for each. The wheel tells the
 * adapter its current item before asking for views.
 */
public abstract class WheelAdapterBase {

    public abstract int getItemCount();

    /**
     * Returns the view for index, rebinding cachedView when one is given. parent is only used for
     * inflating; the view is not added to it.
     */
    public abstract View getItemView(int index, View cachedView, ViewGroup parent);

    public void setCurrentIndex(int currentIndex) {
    }

    /**
     * Items shown as text. Each item is inflated from itemResource (a plain TextView is built when
     * it is 0) and its text goes to the TextView with id itemTextResource (the item view itself
     * when 0). The current item's text is highlightTextSize sp, the others normalTextSize sp; a
     * size of 0 or less leaves the text size alone. Every text view made is kept in getItemViews,
     * so callers can restyle them.
     */
    public abstract static class TextWheelAdapter extends WheelAdapterBase {

        protected final Context context;
        private final int itemResource;
        private int itemTextResource;
        private int currentIndex;
        private final int highlightTextSize;
        private final int normalTextSize;
        private final ArrayList<View> itemViews = new ArrayList<>();

        protected TextWheelAdapter(Context context, int itemResource, int itemTextResource,
                                   int currentIndex, int highlightTextSize, int normalTextSize) {
            this.context = context;
            this.itemResource = itemResource;
            this.itemTextResource = itemTextResource;
            this.currentIndex = currentIndex;
            this.highlightTextSize = highlightTextSize;
            this.normalTextSize = normalTextSize;
        }

        protected abstract CharSequence getItemText(int index);

        public void setItemTextResource(int itemTextResource) {
            this.itemTextResource = itemTextResource;
        }

        @Override
        public void setCurrentIndex(int currentIndex) {
            this.currentIndex = currentIndex;
        }

        public ArrayList<View> getItemViews() {
            return itemViews;
        }

        @Override
        public View getItemView(int index, View cachedView, ViewGroup parent) {
            if (index < 0 || index >= getItemCount()) {
                return null;
            }
            View view = cachedView != null ? cachedView : createItemView(parent);
            TextView textView = findTextView(view);
            if (textView != null) {
                CharSequence text = getItemText(index);
                textView.setText(text != null ? text : "");
                int size = index == currentIndex ? highlightTextSize : normalTextSize;
                if (size > 0) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
                }
                if (!itemViews.contains(textView)) {
                    itemViews.add(textView);
                }
            }
            return view;
        }

        private View createItemView(ViewGroup parent) {
            if (itemResource != 0) {
                return LayoutInflater.from(context).inflate(itemResource, parent, false);
            }
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine(true);
            textView.setTextColor(Color.parseColor("#666666"));
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                    context.getResources().getDisplayMetrics());
            textView.setPadding(0, padding, 0, padding);
            return textView;
        }

        private TextView findTextView(View view) {
            if (itemTextResource != 0) {
                View found = view.findViewById(itemTextResource);
                if (found instanceof TextView) {
                    return (TextView) found;
                }
            }
            return view instanceof TextView ? (TextView) view : null;
        }
    }
}
