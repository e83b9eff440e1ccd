package com.sydalio.nhbbs.beans;

/**
 * One checkable label; click is whether it is ticked.
 */
public class LabelsBean {

    private String label;
    private boolean click;

    public String getLabel() {
        return label;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
