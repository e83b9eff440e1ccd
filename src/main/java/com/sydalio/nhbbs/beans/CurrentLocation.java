/*
 * Static last-known longitude, latitude and location time, shared by the whole app; any code may
 * read or overwrite them.
 */
package com.sydalio.nhbbs.beans;

public class CurrentLocation {
    public static double longitude;
    public static double latitude;
    public static long locTime;
}
