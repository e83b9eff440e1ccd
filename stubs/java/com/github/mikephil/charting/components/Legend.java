/* Stand-in for MPAndroidChart's Legend (not served): legend settings. */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    /**
     * Each enum here holds one constant, and the form, alignment, inside and spacing setters only
     * store values that nothing reads, unlike the library's legend.
     */
    public enum LegendPosition { BELOW_CHART_LEFT }

    public enum LegendForm { LINE }

    public enum LegendVerticalAlignment { TOP }

    public enum LegendHorizontalAlignment { RIGHT }

    public enum LegendOrientation { VERTICAL }

    private LegendPosition position = LegendPosition.BELOW_CHART_LEFT;
    private LegendForm form;
    private LegendVerticalAlignment verticalAlignment;
    private LegendHorizontalAlignment horizontalAlignment;
    private LegendOrientation orientation;
    private boolean drawInside;
    private float formSize = 8f, xEntrySpace = 6f, yEntrySpace, yOffset = 3f;

    public float getFormSize() {
        return formSize;
    }

    public float getXEntrySpace() {
        return xEntrySpace;
    }

    public boolean isVertical() {
        return orientation == LegendOrientation.VERTICAL;
    }

    public void setPosition(LegendPosition position) {
        this.position = position;
    }

    public void setFormSize(float size) {
        formSize = size;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        verticalAlignment = alignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        horizontalAlignment = alignment;
    }

    public void setOrientation(LegendOrientation orientation) {
        this.orientation = orientation;
    }

    public void setDrawInside(boolean inside) {
        drawInside = inside;
    }

    public void setXEntrySpace(float space) {
        xEntrySpace = space;
    }

    public void setYEntrySpace(float space) {
        yEntrySpace = space;
    }

    public void setYOffset(float offset) {
        yOffset = offset;
    }
}
