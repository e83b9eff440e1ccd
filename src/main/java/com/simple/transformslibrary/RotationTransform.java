/*
 * Only pages in [-1,0) rotate, about the middle of their bottom edge, reaching -90° at -1; all
 * other pages are left as they are.
 */
package com.simple.transformslibrary;

import android.view.View;

public class RotationTransform extends TransformAdapter {
    public RotationTransform(){
        super();
    }

    @Override
    public void transformNegative(View page, float position) {
        page.setPivotX(page.getWidth() / 2);
        page.setPivotY(page.getHeight());
        page.setRotation(90.0f * position);
    }
}
