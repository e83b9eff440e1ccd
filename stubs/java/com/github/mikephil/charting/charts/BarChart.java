/* Stand-in for MPAndroidChart's BarChart (not served): draws each entry as a plain bar. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean drawBarShadow, drawValueAboveBar = true, fitBars;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    /** Keeps whole bars inside the x range. */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
        invalidate();
    }

    @Override
    protected float xPadding() {
        return fitBars ? data.getBarWidth() / 2 : 0f;
    }

    @Override
    protected void drawSeries(Canvas canvas) {
        float half = data.getBarWidth() / 2;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            DataSet<?> set = data.set(s);
            for (int i = 0; i < set.getValues().size(); i++) {
                Entry e = set.getValues().get(i);
                float[] a = map(e.getX() - half, 0f), b = map(e.getX() + half, e.getY() * phaseY);
                paint.setStyle(Paint.Style.FILL);
                if (drawBarShadow) {
                    float[] top = map(e.getX() + half, yMax);
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(Math.min(a[0], top[0]), Math.min(a[1], top[1]), Math.max(a[0], top[0]), Math.max(a[1], top[1]), paint);
                }
                paint.setColor(set.getColor(i));
                canvas.drawRect(Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[0], b[0]), Math.max(a[1], b[1]), paint);
                if (valuesShown(set.getValues().size())) {
                    valueStyle();
                    float[] p = map(e.getX(), e.getY() * phaseY);
                    // One offset serves every value. A negative vertical bar ends below the zero
                    // line, and its label is drawn above that end, inside the bar. The library
                    // moves the label past the end of a negative bar instead.
                    float gap = (drawValueAboveBar ? 1 : -1) * dp(4);
                    if (horizontal) {
                        text.setTextAlign(drawValueAboveBar ? Paint.Align.LEFT : Paint.Align.RIGHT);
                        canvas.drawText(data.format(e.getY()), p[0] + gap, p[1] + text.getTextSize() / 3, text);
                    } else {
                        canvas.drawText(data.format(e.getY()), p[0], drawValueAboveBar ? p[1] - gap : p[1] - gap + text.getTextSize(), text);
                    }
                }
            }
        }
    }
}
