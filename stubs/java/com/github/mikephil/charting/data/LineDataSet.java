/* Stand-in for MPAndroidChart's LineDataSet (not served): line style under the obfuscated setter names the callers use. */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    public YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    public int circleColor = Color.rgb(140, 234, 255);
    public float lineWidth = 1f, circleRadius = 4f;
    public int fillAlpha = 85, fillColor = Color.rgb(140, 234, 255), highLightColor = Color.rgb(255, 187, 115);
    public boolean drawCircleHole = true, drawFilled;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    /** setAxisDependency */
    public void do__14(YAxis.AxisDependency dependency) {
        axisDependency = dependency;
    }

    /** setCircleColor */
    public void this__4(int color) {
        circleColor = color;
    }

    /** setLineWidth (dp) */
    public void char__5(float width) {
        lineWidth = width;
    }

    /** setCircleRadius (dp) */
    public void goto__4(float radius) {
        circleRadius = radius;
    }

    /** setFillAlpha */
    public void goto__3(int alpha) {
        fillAlpha = alpha;
    }

    /** setFillColor */
    public void long__3(int color) {
        fillColor = color;
    }

    /** setHighLightColor */
    public void else__4(int color) {
        highLightColor = color;
    }

    /** setDrawCircleHole */
    public void case__6(boolean enabled) {
        drawCircleHole = enabled;
    }

    /** setDrawFilled */
    public void if__8(boolean filled) {
        drawFilled = filled;
    }
}
