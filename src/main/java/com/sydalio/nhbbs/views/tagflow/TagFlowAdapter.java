package com.sydalio.nhbbs.views.tagflow;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sydalio.nhbbs.views.tagflow.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the tags of a TagFlowLayout and keeps which of them are selected. The selection list is
 * the one given to the constructor, so the caller sees it change as tags are tapped. Items are
 * matched by equals, so equal labels are selected together.
 */
public abstract class TagFlowAdapter<T> {

    /**
     * Implemented by the layout showing the tags: told when the tags must be rebuilt and when only
     * their selected states changed.
     */
    public interface DataObserver {
        void onDataChanged();

        void onSelectionChanged();
    }

    protected final Context context;
    private List<T> data;
    private final List<T> selected;
    private OnItemSelectedListener<T> listener;
    private DataObserver observer;

    protected TagFlowAdapter(Context context, List<T> data, List<T> selected) {
        this.context = context;
        this.data = data != null ? data : new ArrayList<T>();
        this.selected = selected != null ? selected : new ArrayList<T>();
    }

    /**
     * Builds the view of one tag. Its selected state is set by the layout.
     */
    public abstract View getView(ViewGroup parent, int position);

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public boolean isSelected(int position) {
        return selected.contains(getItem(position));
    }

    /**
     * Replaces the tags. Selected items that are no longer among them are dropped; the listener is
     * not told.
     */
    public void setData(List<T> data) {
        this.data = data != null ? data : new ArrayList<T>();
        selected.retainAll(this.data);
        notifyDataChanged();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        this.listener = listener;
    }

    /**
     * Only the layout last given this adapter is kept up to date.
     */
    public void setDataObserver(DataObserver observer) {
        this.observer = observer;
    }

    public void notifyDataChanged() {
        if (observer != null) {
            observer.onDataChanged();
        }
    }

    /**
     * A tap on the tag at position. With multiple, the tag is toggled in or out of the selection.
     * Otherwise it becomes the only selected tag, and tapping it again selects it again, so each
     * tap is reported. The listener gets the selection list after every tap.
     */
    public void performTagClick(int position, boolean multiple) {
        T item = getItem(position);
        if (multiple) {
            if (selected.contains(item)) {
                selected.remove(item);
            } else {
                selected.add(item);
            }
        } else {
            selected.clear();
            selected.add(item);
        }
        if (observer != null) {
            observer.onSelectionChanged();
        }
        if (listener != null) {
            listener.onItemSelected(selected);
        }
    }

    /**
     * Shows each item's text (String.valueOf) as a rounded label: grey outline when idle, filled
     * green with white text when selected.
     */
    public static class TagAdapter<T> extends TagFlowAdapter<T> {

        private static final int COLOR_ACCENT = Color.parseColor("#2bb06f");
        private static final int COLOR_TEXT = Color.parseColor("#333333");
        private static final int COLOR_BORDER = Color.parseColor("#dddddd");

        public TagAdapter(Context context, List<T> data, List<T> selected) {
            super(context, data, selected);
        }

        @Override
        public View getView(ViewGroup parent, int position) {
            TextView tag = new TextView(context);
            tag.setText(String.valueOf(getItem(position)));
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tag.setGravity(Gravity.CENTER);
            tag.setSingleLine(true);
            tag.setPadding(dp(12), dp(6), dp(12), dp(6));
            tag.setTextColor(new ColorStateList(
                    new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{Color.WHITE, COLOR_TEXT}));
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[]{android.R.attr.state_selected}, shape(COLOR_ACCENT, COLOR_ACCENT));
            background.addState(new int[]{}, shape(Color.WHITE, COLOR_BORDER));
            tag.setBackgroundDrawable(background);
            return tag;
        }

        private GradientDrawable shape(int fill, int border) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(fill);
            drawable.setStroke(Math.max(1, dp(1) / 2), border);
            drawable.setCornerRadius(dp(14));
            return drawable;
        }

        private int dp(float value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                    context.getResources().getDisplayMetrics());
        }
    }
}
