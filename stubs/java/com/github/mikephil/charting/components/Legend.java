/* Stand-in for MPAndroidChart's Legend (not served): legend settings, with the obfuscated setter names the callers use. */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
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

    /** setForm */
    public void do__19(LegendForm form) {
        this.form = form;
    }

    /** setVerticalAlignment */
    public void do__16(LegendVerticalAlignment alignment) {
        verticalAlignment = alignment;
    }

    /** setHorizontalAlignment */
    public void do__15(LegendHorizontalAlignment alignment) {
        horizontalAlignment = alignment;
    }

    /** setOrientation */
    public void do__17(LegendOrientation orientation) {
        this.orientation = orientation;
    }

    /** setDrawInside */
    public void if__9(boolean inside) {
        drawInside = inside;
    }

    /** setXEntrySpace */
    public void char__3(float space) {
        xEntrySpace = space;
    }

    /** setYEntrySpace */
    public void else__4(float space) {
        yEntrySpace = space;
    }

    /** setYOffset */
    public void for__4(float offset) {
        yOffset = offset;
    }
}
