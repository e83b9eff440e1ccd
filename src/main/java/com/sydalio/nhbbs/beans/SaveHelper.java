package com.sydalio.nhbbs.beans;

/**
 * Answer of adding a team member: the new helper's id.
 */
public class SaveHelper {

    private long helperId;

    public long getHelperId() {
        return helperId;
    }
}
