/* Stand-in for MPAndroidChart's YAxis (not served). */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT
    }

    private boolean drawLabels = true;

    public boolean isDrawLabels() {
        return drawLabels;
    }

    /** A boolean axis switch other than setEnabled; taken as setDrawLabels. */
    public void new__5(boolean enabled) {
        drawLabels = enabled;
    }
}
