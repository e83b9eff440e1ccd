/*
 * RecyclerView decoration that puts spacing pixels above every item except the one at position 0,
 * so items are separated but the first has no gap above it.
 */
package com.sydalio.nhbbs.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only top is set; the other offsets stay as passed in.
        if (parent.getChildPosition(view) != 0){
            outRect.top = spacing;
        }
    }

}
