/* Stand-in for MPAndroidChart's XAxis (not served), with the obfuscated setter names the callers use. */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class XAxis extends AxisBase {
    public enum XAxisPosition {
        BOTTOM
    }

    private XAxisPosition position = XAxisPosition.BOTTOM;

    public XAxisPosition getPosition() {
        return position;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    /** setPosition */
    public void do__15(XAxisPosition position) {
        setPosition(position);
    }

    /** setAxisMinimum */
    public void case__4(float min) {
        setAxisMinimum(min);
    }

    /** setAxisMaximum */
    public void try__5(float max) {
        setAxisMaximum(max);
    }

    /** setDrawGridLines */
    public void int__5(boolean enabled) {
        setDrawGridLines(enabled);
    }

    /** setDrawAxisLine */
    public void for__6(boolean enabled) {
        setDrawAxisLine(enabled);
    }

    /** setValueFormatter */
    public void do__11(IAxisValueFormatter formatter) {
        setValueFormatter(formatter);
    }
}
