/* Stand-in for MPAndroidChart's IBarDataSet (not served): the type BarData holds (a BarDataSet). */
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet {
}
