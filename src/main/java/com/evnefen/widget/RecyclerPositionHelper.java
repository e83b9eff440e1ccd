/*
 * Finds adapter positions of the first and last visible, or fully visible, children by scanning
 * the layout manager's attached children against the padded area along its scroll axis. The layout
 * manager is read once in the constructor, so one set later on the RecyclerView is not seen. The
 * position methods return -1 when no child qualifies.
 */
package com.evnefen.widget;

import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class RecyclerPositionHelper {
    final RecyclerView recyclerView;
    final RecyclerView.LayoutManager layoutManager;

    RecyclerPositionHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.layoutManager = recyclerView.getLayoutManager();
    }

    /**
     * Throws a NullPointerException with a message for a null view instead of building a helper.
     */
    public static RecyclerPositionHelper of(RecyclerView recyclerView) {
        if (recyclerView == null){
            throw new NullPointerException("Recycler View is null");
        }
        return new RecyclerPositionHelper(recyclerView);
    }

    public int findLastCompletelyVisiblePosition() {
        View child = findChildInRange(layoutManager.getChildCount() - 1, -1, true, false);
        return child != null ? this.recyclerView.getChildAdapterPosition(child) : -1;
    }

    public int findFirstVisiblePosition() {
        View child = findChildInRange(0, layoutManager.getChildCount(), false, true);
        return child == null ? -1 : this.recyclerView.getChildAdapterPosition(child);
    }

    public int findLastVisiblePosition() {
        View child = findChildInRange(layoutManager.getChildCount() - 1, -1, false, true);
        return child != null ? this.recyclerView.getChildAdapterPosition(child) : -1;
    }

    public int getItemCount() {
        // Only this method tolerates a missing layout manager, reporting zero items.
        return layoutManager == null ? 0 : layoutManager.getItemCount();
    }

    public int findFirstCompletelyVisiblePosition() {
        View child = findChildInRange(0, layoutManager.getChildCount(), true, false);
        return child == null ? -1 : this.recyclerView.getChildAdapterPosition(child);
    }

    /**
     * Scans from start toward end, with end excluded, stepping down when end is smaller. A child
     * counts as visible if it overlaps the padded area at all; with an area of 0 to 1000, a child
     * spanning 950 to 1050 is visible but not complete. Without completelyVisible, the first
     * overlapping child wins. Otherwise the first fully inside wins, falling back to the first
     * partial one when acceptPartiallyVisible is set, or else null.
     */
    public View findChildInRange(int start, int end, boolean completelyVisible, boolean acceptPartiallyVisible) {
        OrientationHelper helper;
        if (layoutManager.canScrollVertically()) {
            helper = OrientationHelper.createVerticalHelper(layoutManager);
        } else {
            helper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        int start2 = helper.getStartAfterPadding();
        int end2 = helper.getEndAfterPadding();
        int next = end > start ? 1 : -1;
        View partiallyVisible = null;

        for(int i = start; i != end; i += next) {
            View child = layoutManager.getChildAt(i);
            int childStart = helper.getDecoratedStart(child);
            int childEnd = helper.getDecoratedEnd(child);
            if (childStart < end2 && childEnd > start2) {
                if (!completelyVisible) {
                    return child;
                }

                if (childStart >= start2 && childEnd <= end2) {
                    return child;
                }

                if (acceptPartiallyVisible && partiallyVisible == null) {
                    partiallyVisible = child;
                }
            }
        }

        return partiallyVisible;
    }
}
