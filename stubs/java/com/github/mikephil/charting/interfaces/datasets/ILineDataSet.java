/* Stand-in for MPAndroidChart's ILineDataSet (not served): the type LineData holds (a LineDataSet). */
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
