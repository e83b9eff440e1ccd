/*
 * Tilts every page about the middle of its bottom edge, with no clamp on the offset.
 */
package com.simple.transformslibrary;

import android.view.View;

public class RotateDownTransformer extends TransformAdapter {
    // 角度
    private static final float ROT_MOD = -15f;

    public RotateDownTransformer(){
        super();
    }

    @Override
    public void transformAll(View page, float position) {
        final float width = page.getWidth();
        final float height = page.getHeight();

        page.setPivotX(width * 0.5f);
        page.setPivotY(height);
        // -15 × -1.25 gives 18.75° per unit of offset: position 1 turns the page clockwise by
        // 18.75°, position -1 counter-clockwise.
        page.setRotation(ROT_MOD * position * -1.25f);
    }
}
