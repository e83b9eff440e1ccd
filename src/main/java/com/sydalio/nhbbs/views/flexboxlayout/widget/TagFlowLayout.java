/*
 * Arranges the tag views of a TagFlowAdapter in wrapped rows and passes taps back to the adapter.
 * setAdapter registers this layout as the adapter's DataObserver. onDataChanged then builds one
 * child per adapter position, in order, while onSelectionChanged only refreshes the selected flag
 * of the existing children by index. onMeasure and onLayout walk the visible children with the
 * same wrapping rule, so the rows placed match the measured height.
 */
package com.sydalio.nhbbs.views.flexboxlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.sydalio.nhbbs.views.tagflow.TagFlowAdapter;

/**
 * Lays its children out left to right and starts a new row when the next one would not fit. The
 * children are the tags of a TagFlowAdapter; a tap on one goes to the adapter, which updates the
 * selection and tells its listener. In MODE_SINGLE (the default) a tap selects only that tag; in
 * MODE_MULTI a tap toggles it. The mode can also come from the XML attribute app:selectMode
 * (1 single, 2 multi).
 */
public class TagFlowLayout extends ViewGroup implements TagFlowAdapter.DataObserver {

    public static final int MODE_SINGLE = 1;
    public static final int MODE_MULTI = 2;
    /**
     * Attributes under this namespace are read straight from the AttributeSet, without a styleable
     * array.
     */
    private static final String APP_NAMESPACE = "http://schemas.android.com/apk/res-auto";

    private int selectMode = MODE_SINGLE;
    private int horizontalSpacing;
    private int verticalSpacing;
    private TagFlowAdapter<?> adapter;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        horizontalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                getResources().getDisplayMetrics());
        verticalSpacing = horizontalSpacing;
        if (attrs != null) {
            // The value is used as given; a tap toggles only when selectMode equals MODE_MULTI, so
            // any other number behaves as single selection.
            selectMode = attrs.getAttributeIntValue(APP_NAMESPACE, "selectMode", MODE_SINGLE);
        }
    }

    /**
     * Affects later taps only: each click listener reads this field at click time, and the current
     * selection is left as it is.
     */
    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    /**
     * Shows the adapter's tags in place of any earlier ones. The adapter then keeps this layout up
     * to date when its data changes.
     */
    public void setAdapter(TagFlowAdapter<?> adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            adapter.setDataObserver(this);
        }
        // Runs even for a null adapter, so the old tags are removed.
        onDataChanged();
    }

    @Override
    public void onDataChanged() {
        // Every change discards all tag views and builds new ones, so child i always belongs to
        // adapter position i, which onSelectionChanged relies on.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i);
            final int position = i;
            tag.setSelected(adapter.isSelected(i));
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter changes the selection and then calls onSelectionChanged back on
                    // this layout, which restyles the children.
                    adapter.performTagClick(position, selectMode == MODE_MULTI);
                }
            });
            addView(tag);
        }
    }

    @Override
    public void onSelectionChanged() {
        if (adapter == null) {
            return;
        }
        // Taking the smaller count keeps indexes valid if the adapter's data changed without a
        // rebuild.
        int count = Math.min(getChildCount(), adapter.getCount());
        for (int i = 0; i < count; i++) {
            getChildAt(i).setSelected(adapter.isSelected(i));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxRowWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The x > 0 test keeps a tag wider than the row on a row of its own instead of opening
            // an empty row first. Example with maxRowWidth 300, spacing 20 and tags 120 wide: the
            // first ends at 120 and x becomes 140, the second ends at 260 and x becomes 280, and
            // the third would end at 400, so it starts row two.
            if (x > 0 && x + childWidth > maxRowWidth) {
                height += rowHeight + verticalSpacing;
                x = 0;
                rowHeight = 0;
            }
            // Taken before the spacing is added, so trailing spacing never widens the result; in
            // the example usedWidth is 260.
            usedWidth = Math.max(usedWidth, x + childWidth);
            x += childWidth + horizontalSpacing;
            rowHeight = Math.max(rowHeight, childHeight);
        }
        // Adds the last row without spacing below it; with no visible children the height is 0.
        height += rowHeight;
        setMeasuredDimension(
                resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRowWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > 0 && x + childWidth > maxRowWidth) {
                y += rowHeight + verticalSpacing;
                x = 0;
                rowHeight = 0;
            }
            int left = getPaddingLeft() + x + lp.leftMargin;
            int top = y + lp.topMargin;
            // Margins were counted in childWidth, but the child's own bounds are its measured size
            // offset by its left and top margins.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth + horizontalSpacing;
            rowHeight = Math.max(rowHeight, childHeight);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false makes addView convert other params through generateLayoutParams(p), so
        // the casts in onMeasure and onLayout hold.
        return p instanceof MarginLayoutParams;
    }
}
