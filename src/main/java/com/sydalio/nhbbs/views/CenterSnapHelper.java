package com.sydalio.nhbbs.views;

import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Snaps the card nearest the centre of a horizontal card list to the centre. A fling moves at most
 * one card in its direction, so the list pages through the cards one by one.
 */
public class CenterSnapHelper extends LinearSnapHelper {

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        View centerView = findSnapView(layoutManager);
        if (centerView == null) {
            return RecyclerView.NO_POSITION;
        }
        int position = layoutManager.getPosition(centerView);
        int velocity = layoutManager.canScrollHorizontally() ? velocityX : velocityY;
        int target = position;
        if (velocity > 0) {
            target = position + 1;
        } else if (velocity < 0) {
            target = position - 1;
        }
        return Math.max(0, Math.min(layoutManager.getItemCount() - 1, target));
    }
}
