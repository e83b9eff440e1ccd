package com.sydalio.nhbbs.constants;

import com.sydalio.nhbbs.beans.NowLoc;

/**
 * App-wide shared values. Despite the name these are mutable statics that screens hand to each
 * other while a flow runs.
 */
public class AppConstants {

    /**
     * The location being picked across the city, district, street and detail-address screens;
     * null when no pick is in progress.
     */
    public static NowLoc CURRENT_LOCATION;

    /**
     * Where the address pick came from, read by DetailAddressActivity when it finishes:
     * 0 = main page, 1 = grab order list.
     */
    public static int SELECTED_INDEX = 0;

    /**
     * Tab of the mapping-lands screen to show: 0 = first tab, 1 = after editing a land.
     */
    public static int SELECTED_TAB = 0;

    /**
     * The phone number the account was last changed to (set after a successful change of phone).
     */
    public static String CHANGED_PHONE;
}
