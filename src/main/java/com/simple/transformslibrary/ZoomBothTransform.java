package com.simple.transformslibrary;

import android.view.View;

/**
 * Both neighbours shrink toward half size.
 */
public class ZoomBothTransform extends TransformAdapter {

    public ZoomBothTransform(){
        super();
    }

    /**
     * 偏移量在 [-1,0) 之间的页面
     *
     * @param page     页面
     * @param position 偏移量
     */
    @Override
    public void transformNegative(View page, float position) {
        // Scale runs from 1 at position 0 to 0.5 at -1; -0.5 gives 0.75.
        float factor = 1f + position / 2f;
        page.setScaleX(factor);
        page.setScaleY(factor);
    }

    /**
     * 偏移量在 (0,1] 之间的页面
     *
     * @param page     页面
     * @param position 偏移量
     */
    @Override
    public void transformPositive(View page, float position) {
        // Mirrors the left side: 0.5 gives 0.75, 1 gives 0.5.
        float factor = 1f - position / 2f;
        page.setScaleX(factor);
        page.setScaleY(factor);
    }
}
