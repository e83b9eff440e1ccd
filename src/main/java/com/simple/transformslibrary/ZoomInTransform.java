/*
 * Only pages in (0,1] change: they scale by 1 - position without extra translation, shrinking to 0
 * at one page away.
 */
package com.simple.transformslibrary;

import android.view.View;

public class ZoomInTransform extends TransformAdapter {

    public ZoomInTransform(){
        super();
    }

    /**
     * 偏移量在 (0,1] 之间的页面
     *
     * @param page     页面
     * @param position 偏移量
     */
    @Override
    public void transformPositive(View page, float position) {
        final float factor = 1f - position;
        page.setScaleX(factor);
        page.setScaleY(factor);
    }
}
