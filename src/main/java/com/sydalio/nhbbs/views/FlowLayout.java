/*
 * Measures and places the visible children with one wrapping rule. A child starts a new row when
 * the current row width, plus the spacing, plus the child's width, would pass the available width.
 * onMeasure and onLayout each repeat this rule, so a change to one must be mirrored in the other,
 * or children will be placed outside the measured size.
 */
package com.sydalio.nhbbs.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children (tags) left to right and wraps to a new row when a row is full. Children are
 * spaced 10 dp apart horizontally and vertically; gone children take no room.
 */
public class FlowLayout extends ViewGroup {

    private final int spacing;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 10 dp to pixels, rounded to the nearest pixel. For example, density 2.75 gives
        // 27.5 + 0.5, which truncates to 28 px.
        spacing = (int) (10 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an UNSPECIFIED width nothing ever wraps, and all children form one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, usedWidth = 0, height = 0;
        boolean firstInLine = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // measureChild subtracts this view's padding from the specs, but child margins are not
            // taken into account anywhere.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // The first child of a row is always placed, even if it is wider than maxWidth, so no
            // row is ever empty. For example, with maxWidth 300, spacing 28 and a row at 200, a
            // child of 80 gives 200 + 28 + 80 = 308 > 300, so it wraps.
            if (!firstInLine && lineWidth + spacing + w > maxWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                height += lineHeight + spacing;
                lineWidth = 0;
                lineHeight = 0;
                firstInLine = true;
            }
            lineWidth += (firstInLine ? 0 : spacing) + w;
            lineHeight = Math.max(lineHeight, h);
            firstInLine = false;
        }
        usedWidth = Math.max(usedWidth, lineWidth);
        // The last row is added without trailing spacing. With no visible children the height is
        // only the padding.
        height += lineHeight;
        int width = usedWidth + getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Here the wrap is tested against the actual laid-out width, not the width onMeasure was
        // offered.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        boolean firstInLine = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (!firstInLine && x + spacing + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
                firstInLine = true;
            }
            // Spacing goes only between neighbours in a row, never before the first child of a
            // row.
            if (!firstInLine) x += spacing;
            child.layout(x, y, x + w, y + h);
            x += w;
            lineHeight = Math.max(lineHeight, h);
            firstInLine = false;
        }
    }
}
