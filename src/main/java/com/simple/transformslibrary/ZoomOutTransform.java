/*
 * Only pages in [-1,0) change, scaled by 1 + position without translation; e.g. -0.4 gives 0.6.
 */
package com.simple.transformslibrary;

import android.view.View;

public class ZoomOutTransform extends TransformAdapter {

    public ZoomOutTransform() {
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
        final float factor = 1f + position;
        page.setScaleX(factor);
        page.setScaleY(factor);
    }

    /**
     * Empty, as in the base class, so the centre page and pages in (0,1] keep whatever scale they
     * last had.
     */
    @Override
    public void transformCenter(View page) {

    }

    @Override
    public void transformPositive(View page, float position) {

    }
}
