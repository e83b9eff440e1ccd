/*
 * Lets a caller decide grid span sizes per position while keeping the adapter's own lookup
 * available, and marks staggered-grid holders as full width.
 */
package com.sydalio.nhbbs.adapters.base;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

public class SpanHelper {


    /**
     * The layout manager must already be set on rv; with no manager or a non-grid one, only the
     * adapter's attach hook runs.
     */
    public static void bindSpan(RecyclerView.Adapter adapterWrapper, final RecyclerView rv, final SpanSizeCallback callback) {
        // Runs the adapter's attach hook first, so any lookup it installs, such as
        // BaseRecyclerAdapter's header rule, is the one captured and passed to the callback.
        adapterWrapper.onAttachedToRecyclerView(rv);
        RecyclerView.LayoutManager mgr = rv.getLayoutManager();
        if (mgr != null && mgr instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) mgr;
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = manager.getSpanSizeLookup();

            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return callback.getSpanSize2(manager, spanSizeLookup, position);
                }
            });
            // reset the span count after set the span size lookup
            manager.setSpanCount(manager.getSpanCount());
        }
    }


    /**
     * Has no effect outside a StaggeredGridLayoutManager or before the holder has layout params.
     */
    public static void setFullSpan2(RecyclerView.ViewHolder holder) {

        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }

    public interface SpanSizeCallback {
        int getSpanSize2(GridLayoutManager gridLayoutManager, GridLayoutManager.SpanSizeLookup oldSpanSizeLookup, int position);
    }


}
