/*
 * Pages in (0,1] are held in place and scaled by 1 - position, e.g. 0.25 gives 0.75 and 1 gives 0;
 * other pages are untouched.
 */
package com.simple.transformslibrary;

import android.view.View;

public class StackZoomInTransform extends TransformAdapter {

    public StackZoomInTransform(){
        super();
    }

    @Override
    public void transformPositive(View page, float position) {
        page.setTranslationX(page.getWidth() * -position);
        float factor = 1.0f - position;
        page.setScaleX(factor);
        page.setScaleY(factor);
    }
}
