/*
 * Draws countNum stars in one row and turns touches into a rating. The constructor fixes the star
 * size and gap in pixels, and onMeasure sizes the view from them. onDraw paints each buildStar
 * path in the selected or unselected colour. onTouchEvent maps the touch x through select, which
 * stores the count, redraws and notifies the listener only when the count changes.
 */
package com.sydalio.nhbbs.views.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Star rating bar: a row of stars drawn in code. Touching or dragging over the stars selects every
 * star up to the touched one; the listener hears each change of the selected count.
 */
public class XLHRatingBar extends View {

    private static final int SELECTED_COLOR = Color.rgb(0xFF, 0xB4, 0x00);
    private static final int UNSELECTED_COLOR = Color.rgb(0xDD, 0xDD, 0xDD);

    private int countNum = 5;
    private int countSelected = 0;
    private final int starSize;
    private final int starSpacing;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private OnRatingChangeListener listener;

    public XLHRatingBar(Context context) {
        this(context, null);
    }

    public XLHRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // 28dp stars and 8dp gaps, rounded to the nearest pixel.
        starSize = (int) (28 * density + 0.5f);
        starSpacing = (int) (8 * density + 0.5f);
    }

    /** Number of stars shown; the selection is cut down to fit. */
    public void setCountNum(int countNum) {
        this.countNum = Math.max(0, countNum);
        // Lowering countNum below the selection trims it without telling the listener; the
        // measured width depends on countNum, hence the new layout pass.
        if (countSelected > this.countNum) countSelected = this.countNum;
        requestLayout();
        invalidate();
    }

    /** Number of selected stars, 0 when nothing is rated yet. */
    public int getCountSelected() {
        return countSelected;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight()
                + countNum * starSize + Math.max(0, countNum - 1) * starSpacing;
        int height = getPaddingTop() + getPaddingBottom() + starSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = starSize / 2f;
        float cy = getPaddingTop() + r;
        for (int i = 0; i < countNum; i++) {
            // Each star sits in a slot one star plus one gap wide, centred within its first
            // starSize pixels.
            float cx = getPaddingLeft() + i * (starSize + starSpacing) + r;
            paint.setColor(i < countSelected ? SELECTED_COLOR : UNSELECTED_COLOR);
            buildStar(cx, cy, r);
            canvas.drawPath(starPath, paint);
        }
    }

    /** Five-pointed star centred on (cx, cy), outer radius r, first point up. */
    private void buildStar(float cx, float cy, float r) {
        starPath.reset();
        float inner = r * 0.4f;
        for (int k = 0; k < 10; k++) {
            // Ten vertices 36 degrees apart, starting straight up and alternating outer and inner
            // radius; y is subtracted because canvas y grows downward.
            double angle = Math.PI / 2 + k * Math.PI / 5;
            float radius = (k % 2 == 0) ? r : inner;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy - (float) (radius * Math.sin(angle));
            if (k == 0) starPath.moveTo(x, y);
            else starPath.lineTo(x, y);
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false for DOWN means no further events of that gesture arrive.
        if (!isEnabled() || countNum == 0) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                select(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
                select(event.getX());
                // Only the lift calls performClick, so click listeners fire once per gesture.
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void select(float x) {
        // The gap after a star belongs to that star's slot. Example with a 72 px slot: x 150 past
        // the padding gives index 2, so three stars; a touch left of the padding gives index 0 or
        // below, and the clamp keeps at least one star.
        int index = (int) ((x - getPaddingLeft()) / (starSize + starSpacing));
        // A touch never brings the rating back to 0, and past the last star it stays at countNum.
        int count = Math.max(1, Math.min(countNum, index + 1));
        if (count != countSelected) {
            countSelected = count;
            invalidate();
            if (listener != null) listener.onRatingChanged(countSelected);
        }
    }

    public interface OnRatingChangeListener {
        void onRatingChanged(int RatingCount);
    }
}
