/*
 * Flips pages in place about their vertical centre line, 180° per unit of offset, cancelling their
 * scroll by translating by -width × position.
 */
package com.simple.transformslibrary;

import android.view.View;

public class FlipHorizontalTransformer extends TransformAdapter {

    public FlipHorizontalTransformer(){
        super();
    }

    @Override
    public void transformAll(View page, float position) {
        float rotation = 180 * position;
        page.setTranslationX(page.getWidth() * -position);
        // Alpha drops to 0 only past 90°, that is |position| > 0.5; at exactly ±0.5 alpha stays 1,
        // but the visibility check below still hides the page.
        page.setAlpha(rotation > 90.0f || rotation < -90.0f ? 0 : 1);
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setRotationY(rotation);
        // 只显示翻转未过半的页面
        if(position> -0.5f && position<0.5f){
            page.setVisibility(View.VISIBLE);
        }else{
            page.setVisibility(View.INVISIBLE);
        }
    }
}
