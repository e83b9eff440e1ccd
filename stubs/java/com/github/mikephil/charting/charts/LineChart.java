/* Stand-in for MPAndroidChart's LineChart (not served): draws each data set as a plain polyline with circles. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawSeries(Canvas canvas) {
        for (int s = 0; s < data.getDataSetCount(); s++) {
            LineDataSet set = (LineDataSet) data.getDataSetByIndex(s);
            List<Entry> values = set.getValues();
            int shown = (int) Math.ceil(values.size() * phaseX);
            if (shown == 0) continue;
            Path line = new Path();
            float[] first = null, p = null;
            for (int i = 0; i < shown; i++) {
                p = map(values.get(i).getX(), values.get(i).getY() * phaseY);
                if (first == null) {
                    first = p;
                    line.moveTo(p[0], p[1]);
                } else {
                    line.lineTo(p[0], p[1]);
                }
            }
            if (set.drawFilled) {
                Path fill = new Path(line);
                fill.lineTo(p[0], plot.bottom);
                fill.lineTo(first[0], plot.bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.fillColor);
                paint.setAlpha(set.fillAlpha);
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.lineWidth));
            // This stub draws the whole line in the set's first colour. The library draws each
            // segment in its own colour when the set has several colours.
            paint.setColor(set.getColor(0));
            canvas.drawPath(line, paint);
            paint.setStrokeWidth(1f);
            boolean valueTexts = valuesShown(values.size());
            for (int i = 0; i < shown; i++) {
                Entry e = values.get(i);
                p = map(e.getX(), e.getY() * phaseY);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.circleColor);
                canvas.drawCircle(p[0], p[1], dp(set.circleRadius), paint);
                if (set.drawCircleHole) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(p[0], p[1], dp(set.circleRadius) / 2, paint);
                }
                if (valueTexts) {
                    valueStyle();
                    canvas.drawText(data.format(e.getY()), p[0], p[1] - dp(set.circleRadius) - dp(3), text);
                }
            }
        }
    }
}
