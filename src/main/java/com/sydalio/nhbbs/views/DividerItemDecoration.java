/*
 * Draws the theme's list divider between RecyclerView items laid out by a LinearLayoutManager, in
 * either orientation. getItemOffsets reserves the divider's intrinsic size after each item: below
 * it for vertical lists, to its right for horizontal ones. onDraw paints the divider into that
 * gap. Both look up the orientation on every call, so a change of layout manager orientation is
 * picked up.
 */
package com.sydalio.nhbbs.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration{
    /**
     * The android.R.attr.listDivider theme attribute; the divider is read from the context's
     * theme, not from a drawable resource.
     */
    private static final int[] ATTRS = { android.R.attr.listDivider};

    /**
     * RecyclerView的布局是水平还是垂直方向
     */
    public static final int HORIZONTAL = LinearLayoutManager.HORIZONTAL;
    public static final int VERTICAL = LinearLayoutManager.VERTICAL;

    private Drawable divider;

    public DividerItemDecoration(Context context) {
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();

    }


    /**
     * 获取RecyclerView的布局方向
     */
    private int getOrientation(RecyclerView parent) {
        // A layout manager that is not a LinearLayoutManager makes the cast fail, and that is
        // reported as an IllegalStateException.
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent
                    .getLayoutManager();
            return layoutManager.getOrientation();
        } catch (ClassCastException e) {
            throw new IllegalStateException(
                    "DividerDecoration can only be used with a LinearLayoutManager.",
                    e);
        }
    }
    /**
     * 绘制水平分割线
     */
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            //获得child的布局信息
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // Starts the divider just right of the child's right margin, but never left of the
            // parent's left padding.
            final int left2 = Math.max(left, child.getRight() + params.rightMargin);
            // The width is the drawable's intrinsic width, clipped at the parent's right padding
            // edge.
            final int right2 = Math.min(right, left2 + divider.getIntrinsicWidth());
            divider.setBounds(left2, top, right2, bottom);
            divider.draw(c);
        }
    }

    /**
     * 绘制垂直分割线
     */
    public void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();


        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // Example: a child with bottom 100 and bottomMargin 4, with a 2 px divider, gives
            // bounds 104 to 106, clipped at the parent's bottom padding edge.
            final int top2 = Math.max(top, child.getBottom() + params.bottomMargin);
            final int bottom2 = Math.min(bottom, top2 + divider.getIntrinsicHeight());
            // Spans the full width inside the parent's left and right padding.
            divider.setBounds(left, top2, right, bottom2);
            divider.draw(c);
        }
    }

    /**
     * ItemDecoration内边距方法，主要用来设置RecyclerView的布局与边框之间的间隔大小
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (getOrientation(parent) == VERTICAL) {
            // Reserves the divider height under each item, including the last, so the drawn
            // dividers do not overlap the items.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);

        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (getOrientation(parent) == VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }
}
