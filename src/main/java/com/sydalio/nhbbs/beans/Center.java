package com.sydalio.nhbbs.beans;

/**
 * Centre point for the spell-order map (api getCombineOrderMapCenter); 0 when there is none.
 */
public class Center {

    private double lat;
    private double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
