package com.sydalio.nhbbs.beans;

/**
 * The "mine" page data (api myCenter): the signed-in helper and whether they have equipment.
 * Kept in AppPrefs as Gson JSON.
 */
public class MyCenter {

    private Helper helper;
    private boolean hasEquipment;

    public Helper getHelper() {
        return helper;
    }

    public boolean isHasEquipment() {
        return hasEquipment;
    }
}
