package com.sydalio.nhbbs.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Full-width action button of the screens. Callers swap its background, text and clickability for
 * each state; the button itself only dims while it is pressed, so any background shows a touch.
 */
public class TileButton extends Button {

    private static final float PRESSED_ALPHA = 0.7f;

    public TileButton(Context context) {
        super(context);
    }

    public TileButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        setAlpha(isPressed() ? PRESSED_ALPHA : 1f);
    }
}
