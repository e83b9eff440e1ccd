/* Stand-in for MPAndroidChart's Chart (not served): a view that keeps its data and settings and draws them plainly (legend, description, the data through the subclass). */
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected T data;
    private String description = "";
    private String noDataText = "No chart data available.";
    private final Legend legend = new Legend();
    private final float[] extraOffsets = new float[4];
    private float dragDecelerationFrictionCoef = 0.9f;
    private boolean touchEnabled = true, highlightPerTap = true;
    private OnChartValueSelectedListener listener;
    private Highlight[] highlighted;
    /** Animation progress along x and y, 1 when not animating. */
    protected float phaseX = 1f, phaseY = 1f;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
        if (data != null) data.notifyDataChanged();
        notifyDataSetChanged();
    }

    public T getData() {
        return data;
    }

    /** Redraws from the (changed) data. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public void setDescription(String description) {
        this.description = description == null ? "" : description;
    }

    public void setNoDataTextDescription(String text) {
        // This stub uses the text to replace the main no-data message. In the library it is a
        // second line drawn under the no-data text, which stays as set.
        noDataText = text;
    }

    /** Extra margins in dp around the drawing. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
        invalidate();
    }

    /**
     * This stub handles no touches, so the friction, touch, tap-highlight and listener settings
     * are only stored. The library's chart uses them for flings, taps and selecting values.
     */
    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = coef;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    /** null clears the highlight. */
    public void highlightValues(Highlight[] highlights) {
        // This stub stores the highlights but never draws them. The library's chart marks the
        // highlighted entries.
        highlighted = highlights;
        if (highlights == null && listener != null) listener.onNothingSelected();
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    public void animateX(int millis) {
        animate(true, millis, new LinearInterpolator());
    }

    public void animateY(int millis) {
        animate(false, millis, new LinearInterpolator());
    }

    /**
     * This stub ignores the easing option and always runs an accelerate-decelerate curve. The
     * library animates with the easing that was chosen.
     */
    public void animateY(int millis, Easing.EasingOption easing) {
        animate(false, millis, new AccelerateDecelerateInterpolator());
    }

    private void animate(final boolean alongX, int millis, TimeInterpolator interpolator) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(millis);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                if (alongX) phaseX = (Float) a.getAnimatedValue();
                else phaseY = (Float) a.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    protected float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    /** Sets the text paint from a component's text style. */
    protected void style(ComponentBase c) {
        text.setColor(c.getTextColor());
        text.setTextSize(dp(c.getTextSize()));
        text.setTypeface(c.getTypeface());
    }

    /** Sets the text paint from the data's value-text style. */
    protected void valueStyle() {
        text.setColor(data.getValueTextColor());
        text.setTextSize(dp(data.getValueTextSize()));
        text.setTypeface(data.getValueTypeface());
        text.setTextAlign(Paint.Align.CENTER);
    }

    protected int legendCount() {
        return data.getDataSetCount();
    }

    protected String legendLabel(int i) {
        return data.set(i).getLabel();
    }

    protected int legendColor(int i) {
        return data.set(i).getColor(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSetCount() == 0) {
            text.setColor(Color.rgb(247, 189, 51));
            text.setTextSize(dp(12));
            text.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, text);
            return;
        }
        RectF area = new RectF(getPaddingLeft() + dp(extraOffsets[0]), getPaddingTop() + dp(extraOffsets[1]),
                getWidth() - getPaddingRight() - dp(extraOffsets[2]), getHeight() - getPaddingBottom() - dp(extraOffsets[3]));
        if (legend.isEnabled()) {
            style(legend);
            text.setTextAlign(Paint.Align.LEFT);
            float form = dp(legend.getFormSize()), x = area.left, y = area.bottom - text.getTextSize() / 3;
            for (int i = 0; i < legendCount(); i++) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(legendColor(i));
                canvas.drawRect(x, y - form, x + form, y, paint);
                String label = legendLabel(i) == null ? "" : legendLabel(i);
                canvas.drawText(label, x + form * 1.5f, y, text);
                x += form * 1.5f + text.measureText(label) + dp(legend.getXEntrySpace());
            }
            area.bottom -= text.getTextSize() * 1.6f;
        }
        if (!description.isEmpty()) {
            text.setColor(Color.BLACK);
            text.setTextSize(dp(8));
            text.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, area.right, area.bottom, text);
        }
        drawData(canvas, area);
    }

    /** Draws the data inside the given area. */
    protected abstract void drawData(Canvas canvas, RectF area);
}
