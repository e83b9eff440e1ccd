/* Stand-in for MPAndroidChart's ChartData (not served): the data sets of a chart, their bounds and value-text style. */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.formatter.PercentFormatter;

public abstract class ChartData<T> {
    private final List<T> dataSets;
    float xMin, xMax, yMin, yMax;
    int valueTextColor = Color.BLACK;
    float valueTextSize = 8f;
    Typeface valueTypeface;
    PercentFormatter valueFormatter;
    boolean drawValues = true;

    public ChartData(List<T> dataSets) {
        this.dataSets = new ArrayList<>(dataSets);
        notifyDataChanged();
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    /** The sets as DataSet (every set type the callers use is one). */
    public DataSet<?> set(int index) {
        return (DataSet<?>) dataSets.get(index);
    }

    /** Recomputes the bounds after entries changed. */
    public void notifyDataChanged() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (int i = 0; i < dataSets.size(); i++) {
            for (Entry e : set(i).getValues()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) xMin = xMax = yMin = yMax = 0;
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public Typeface getValueTypeface() {
        return valueTypeface;
    }

    public boolean isDrawValues() {
        return drawValues;
    }

    /** Value text for an entry: through the formatter if one is set. */
    public String format(float value) {
        // Without a formatter this prints whole values with no decimals and others as plain float
        // text, where the library's default formatter rounds to a set number of digits.
        return valueFormatter != null ? valueFormatter.getFormattedValue(value)
                : value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setValueTypeface(Typeface typeface) {
        valueTypeface = typeface;
    }

    public void setValueFormatter(PercentFormatter formatter) {
        valueFormatter = formatter;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }
}
