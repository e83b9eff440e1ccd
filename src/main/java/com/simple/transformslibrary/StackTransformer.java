/*
 * Pages right of centre are held in place by translating by -width × position, while pages left of
 * centre scroll normally.
 */
package com.simple.transformslibrary;

import android.view.View;

public class StackTransformer extends TransformAdapter {

    public StackTransformer(){
        super();
    }

    @Override
    public void transformAll(View page, float position) {
        page.setTranslationX(position < 0 ? 0f : -page.getWidth() * position);
    }
}
