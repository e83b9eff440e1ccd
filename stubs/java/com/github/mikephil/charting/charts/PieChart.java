/* Stand-in for MPAndroidChart's PieChart (not served): draws the entries as plain slices, with an optional hole and centre text. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends Chart<PieData> {
    private boolean usePercentValues, rotationEnabled = true, drawEntryLabels = true, drawHole = true, drawCenterText = true;
    private float rotationAngle = 270f, holeRadius = 50f, entryLabelTextSize = 13f, centerTextSize = 12f;
    private int entryLabelColor = Color.WHITE, transparentCircleColor = Color.WHITE, transparentCircleAlpha = 100;
    private int holeColor = Color.WHITE, centerTextColor = Color.BLACK;
    private Typeface entryLabelTypeface, centerTextTypeface;
    private CharSequence centerText = "";

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    /**
     * Only stores the flag; this stub handles no touch input, so the chart never turns, unlike the
     * library, where enabled rotation lets the user spin the pie by dragging.
     */
    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTypeface(Typeface typeface) {
        entryLabelTypeface = typeface;
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setCenterTextTypeface(Typeface typeface) {
        centerTextTypeface = typeface;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    private PieDataSet set() {
        return data.getDataSetByIndex(0);
    }

    @Override
    protected int legendCount() {
        return set().getValues().size();
    }

    @Override
    protected String legendLabel(int i) {
        return set().getValues().get(i).getLabel();
    }

    @Override
    protected int legendColor(int i) {
        return set().getColor(i);
    }

    @Override
    protected void drawData(Canvas canvas, RectF area) {
        PieDataSet set = set();
        List<PieEntry> entries = set.getValues();
        float total = 0;
        for (PieEntry e : entries) total += e.getY();
        float r = Math.min(area.width(), area.height()) / 2 - dp(set.selectionShift);
        if (r <= 0 || total <= 0) return;
        float cx = area.centerX(), cy = area.centerY();
        RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
        float angle = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = entries.get(i).getY() / total * 360f * phaseY;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            // The stub fakes the gap by stroking each slice outline in the hole colour, where the
            // library cuts the space out of the slices so the background shows through.
            if (set.sliceSpace > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(set.sliceSpace));
                paint.setColor(holeColor);
                canvas.drawArc(oval, angle, sweep, true, paint);
                paint.setStrokeWidth(1f);
            }
            angle += sweep;
        }
        if (drawHole) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, r * Math.min(1f, (holeRadius + 5) / 100f), paint);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, r * holeRadius / 100f, paint);
        }
        float labelR = drawHole ? r * (1 + holeRadius / 100f) / 2 : r * 0.65f;
        angle = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry e = entries.get(i);
            float sweep = e.getY() / total * 360f * phaseY;
            double mid = Math.toRadians(angle + sweep / 2);
            float x = cx + (float) Math.cos(mid) * labelR, y = cy + (float) Math.sin(mid) * labelR;
            if (data.isDrawValues()) {
                valueStyle();
                canvas.drawText(data.format(usePercentValues ? e.getY() / total * 100f : e.getY()), x, y, text);
            }
            if (drawEntryLabels && e.getLabel() != null) {
                text.setColor(entryLabelColor);
                text.setTextSize(dp(entryLabelTextSize));
                text.setTypeface(entryLabelTypeface);
                text.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(e.getLabel(), x, y + text.getTextSize(), text);
            }
            angle += sweep;
        }
        if (drawHole && drawCenterText && centerText.length() > 0) {
            text.setColor(centerTextColor);
            text.setTextSize(dp(centerTextSize));
            text.setTypeface(centerTextTypeface);
            text.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(centerText.toString(), cx, cy + text.getTextSize() / 3, text);
        }
    }
}
