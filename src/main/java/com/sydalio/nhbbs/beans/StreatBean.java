/*
 * Pairs a streat string with a check flag that starts false; each setter changes only its own
 * field.
 */
package com.sydalio.nhbbs.beans;

public class StreatBean {
    private String streat;
    private boolean isCheck;

    public String getStreat() {
        return streat;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setStreat(String streat) {
        this.streat = streat;
    }
}
