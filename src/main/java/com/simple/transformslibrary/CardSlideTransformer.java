/*
 * Shrinks, fades and nudges toward the middle each page lying within one page-width of the centre,
 * all from transformAll, which the base class calls for every page; pages beyond ±1 keep whatever
 * values they last received.
 */
package com.simple.transformslibrary;

import android.view.View;

/**
 * 卡牌翻页
 */
public class CardSlideTransformer extends TransformAdapter {

    private final static float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    public CardSlideTransformer() {
        super();
    }

    @Override
    public void transformAll(View page, float position) {
        // Scale stops falling at 0.85 once |position| reaches 0.15, and alpha maps scale 0.85..1
        // onto 0.5..1; e.g. position 0.1 gives scale 0.9 and alpha 0.5 + 0.05/0.15 × 0.5 ≈ 0.67.
        if (position >= -1 && position <= 1) {
            float height = page.getHeight();
            float width = page.getWidth();
            // 缩放的比例
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            float vertMargin = height * (1 - scaleFactor) / 2;
            float horzMargin = width * (1 - scaleFactor) / 2;
            page.setPivotY(0.5f * height);
            page.setPivotX(0.5f * width);
            // 位移
            if (position < 0) {
                page.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                page.setTranslationX(-horzMargin + vertMargin / 2);
            }
            // 缩放
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            // 透明度
            page.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
        }
    }
}
