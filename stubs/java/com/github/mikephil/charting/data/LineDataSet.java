/* Stand-in for MPAndroidChart's LineDataSet (not served): line style. if__8, taken as setDrawFilled, keeps the obfuscated name TimesFragment calls, as its real member is not certain. */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    public YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    public int circleColor = Color.rgb(140, 234, 255);
    /**
     * These defaults of 1 dp and 4 dp differ from the library's line width of 2.5 dp and circle
     * radius of 8 dp.
     */
    public float lineWidth = 1f, circleRadius = 4f;
    public int fillAlpha = 85, fillColor = Color.rgb(140, 234, 255), highLightColor = Color.rgb(255, 187, 115);
    public boolean drawCircleHole = true, drawFilled;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        axisDependency = dependency;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    /** In dp. */
    public void setLineWidth(float width) {
        lineWidth = width;
    }

    /** In dp. */
    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    public void setFillAlpha(int alpha) {
        fillAlpha = alpha;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    /** setDrawFilled */
    public void if__8(boolean filled) {
        drawFilled = filled;
    }
}
