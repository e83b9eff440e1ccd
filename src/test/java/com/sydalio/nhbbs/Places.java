package com.sydalio.nhbbs;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The device's geocoder for the tests run with it: it knows the places a test adds here, by full address or by
 * province, city and district. A point gets the nearest known district; a name its own address, else the district
 * whose city and district names it holds best. BackendRule forgets them all before each test.
 */
@Implements(Geocoder.class)
public class Places {
    private static final List<Address> KNOWN = new ArrayList<>();

    static void clear() {
        KNOWN.clear();
    }

    /** A full address, found by exactly this name. */
    public static void add(String address, double latitude, double longitude) {
        Address a = new Address(Locale.CHINA);
        a.setFeatureName(address);
        a.setLatitude(latitude);
        a.setLongitude(longitude);
        KNOWN.add(a);
    }

    /** A district of a city. */
    public static void add(double latitude, double longitude, String province, String city, String district) {
        Address a = new Address(Locale.CHINA);
        a.setAdminArea(province);
        a.setLocality(city);
        a.setSubLocality(district);
        a.setLatitude(latitude);
        a.setLongitude(longitude);
        KNOWN.add(a);
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        Address best = null;
        for (Address a : KNOWN) {
            if (a.getLocality() != null && (best == null || distance(a, latitude, longitude) < distance(best, latitude, longitude))) best = a;
        }
        return best == null ? Collections.<Address>emptyList() : Collections.singletonList(best);
    }

    @Implementation
    protected List<Address> getFromLocationName(String name, int maxResults) {
        Address best = null;
        int bestScore = 0;
        for (Address a : KNOWN) {
            int score = name.equals(a.getFeatureName()) ? 4 : (holds(name, a.getLocality()) ? 2 : 0) + (holds(name, a.getSubLocality()) ? 1 : 0);
            if (score > bestScore) {
                best = a;
                bestScore = score;
            }
        }
        return best == null ? Collections.<Address>emptyList() : Collections.singletonList(best);
    }

    private static boolean holds(String name, String part) {
        return part != null && name.contains(part);
    }

    private static double distance(Address a, double latitude, double longitude) {
        return Math.abs(a.getLatitude() - latitude) + Math.abs(a.getLongitude() - longitude);
    }
}
