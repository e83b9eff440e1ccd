/*
 * Swings side pages about the Y axis by 90° per unit of offset, hinged on the edge facing the
 * centre; at ±1 a page is edge-on, and the centre page is untouched.
 */
package com.simple.transformslibrary;

import android.view.View;

public class Flip3DTransform extends TransformAdapter {

    public Flip3DTransform() {
        super();
    }

    @Override
    public void transformNegative(View page, float position) {
        page.setPivotX(page.getWidth());
        // 90度翻转
        page.setRotationY(90.0f * position);
    }

    @Override
    public void transformPositive(View page, float position) {
        page.setPivotX(0);
        // 90度翻转
        page.setRotationY(90.0f * position);
    }

}
