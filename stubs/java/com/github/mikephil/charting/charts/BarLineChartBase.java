/* Stand-in for MPAndroidChart's BarLineChartBase (not served): x/y charts; maps values into the plot and draws axes, grid and labels plainly. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private boolean dragEnabled = true, scaleEnabled = true, pinchZoom, drawGridBackground = true, highlightPerDrag = true;
    private int maxVisibleValueCount = 100;
    /** Values run along the vertical axis, x along the horizontal one, unless horizontal. */
    protected boolean horizontal;
    protected float xMin, xMax, yMin, yMax;
    protected RectF plot;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * This stub handles no gestures, so the drag, scale, pinch-zoom and drag-highlight flags are
     * only stored. The library's chart uses them to pan, zoom and highlight.
     */
    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDrag = enabled;
    }

    /** Value texts are drawn only for fewer entries than this. */
    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    protected boolean valuesShown(int entries) {
        return data.isDrawValues() && entries < maxVisibleValueCount;
    }

    /** Room added on both sides of the data's x range. */
    protected float xPadding() {
        return 0f;
    }

    /** Screen point of a value pair. */
    protected float[] map(float x, float y) {
        float fx = (x - xMin) / (xMax - xMin), fy = (y - yMin) / (yMax - yMin);
        return horizontal ? new float[]{plot.left + fy * plot.width(), plot.bottom - fx * plot.height()}
                : new float[]{plot.left + fx * plot.width(), plot.bottom - fy * plot.height()};
    }

    @Override
    protected void drawData(Canvas canvas, RectF area) {
        xMin = xAxis.min(data.getXMin() - xPadding());
        xMax = xAxis.max(data.getXMax() + xPadding());
        yMin = axisLeft.min(Math.min(0f, data.getYMin()));
        yMax = axisLeft.max(data.getYMax() + (data.getYMax() - yMin) * 0.1f);
        if (xMax <= xMin) xMax = xMin + 1;
        if (yMax <= yMin) yMax = yMin + 1;
        style(axisLeft);
        float h = text.getTextSize();
        boolean rightLabels = axisRight.isEnabled() && axisRight.isDrawLabels();
        plot = new RectF(area.left + (horizontal ? area.width() / 5 : h * 3), area.top + (horizontal && rightLabels ? h * 1.6f : h / 2),
                area.right - (!horizontal && rightLabels ? h * 3 : h / 2), area.bottom - h * 1.6f);
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(plot, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        // This stub always draws five value labels at quarter steps of the range, with no rounding
        // to even numbers. The library's axis picks its label count and rounds the intervals.
        for (int i = 0; i <= 4; i++) {
            float v = yMin + (yMax - yMin) * i / 4;
            float[] p = map(xMin, v);
            paint.setColor(Color.LTGRAY);
            if (axisLeft.isEnabled() && axisLeft.isDrawGridLines()) {
                if (horizontal) canvas.drawLine(p[0], plot.top, p[0], plot.bottom, paint);
                else canvas.drawLine(plot.left, p[1], plot.right, p[1], paint);
            }
            style(axisLeft);
            if (axisLeft.isEnabled()) label(canvas, axisLeft.label(v), p, horizontal ? 0 : 1);
            style(axisRight);
            if (rightLabels) label(canvas, axisRight.label(v), p, horizontal ? 3 : 2);
        }
        style(xAxis);
        float step = Math.max(xAxis.getGranularity(), (xMax - xMin) / 20);
        for (float x = (float) Math.ceil(xMin / step) * step; xAxis.isEnabled() && x <= xMax; x += step) {
            float[] p = map(x, yMin);
            paint.setColor(Color.LTGRAY);
            if (xAxis.isDrawGridLines()) {
                if (horizontal) canvas.drawLine(plot.left, p[1], plot.right, p[1], paint);
                else canvas.drawLine(p[0], plot.top, p[0], plot.bottom, paint);
            }
            label(canvas, xAxis.label(x), p, horizontal ? 1 : 0);
        }
        paint.setColor(Color.DKGRAY);
        if (xAxis.isEnabled() && xAxis.isDrawAxisLine()) {
            if (horizontal) canvas.drawLine(plot.left, plot.top, plot.left, plot.bottom, paint);
            else canvas.drawLine(plot.left, plot.bottom, plot.right, plot.bottom, paint);
        }
        if (axisRight.isEnabled() && axisRight.isDrawAxisLine()) {
            if (horizontal) canvas.drawLine(plot.left, plot.top, plot.right, plot.top, paint);
            else canvas.drawLine(plot.right, plot.top, plot.right, plot.bottom, paint);
        }
        drawSeries(canvas);
    }

    /** Text beside the plot at a point. side: 0 below, 1 left, 2 right, 3 above. */
    private void label(Canvas canvas, String s, float[] p, int side) {
        float h = text.getTextSize();
        text.setTextAlign(side == 1 ? Paint.Align.RIGHT : side == 2 ? Paint.Align.LEFT : Paint.Align.CENTER);
        if (side == 0) canvas.drawText(s, p[0], plot.bottom + h * 1.2f, text);
        else if (side == 3) canvas.drawText(s, p[0], plot.top - h * 0.4f, text);
        else canvas.drawText(s, side == 1 ? plot.left - h / 3 : plot.right + h / 3, p[1] + h / 3, text);
    }

    /** Draws the data sets into plot. */
    protected abstract void drawSeries(Canvas canvas);
}
