package com.sydalio.nhbbs.grab;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The device's geocoder for these tests: knows a few named places; a point gets the nearest, a name the best match. */
@Implements(Geocoder.class)
public class Places {
    private static final List<Address> KNOWN = new ArrayList<>();

    static void clear() {
        KNOWN.clear();
    }

    static void add(double lat, double lng, String province, String city, String district) {
        Address a = new Address(Locale.CHINA);
        a.setAdminArea(province);
        a.setLocality(city);
        a.setSubLocality(district);
        a.setLatitude(lat);
        a.setLongitude(lng);
        KNOWN.add(a);
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double lat, double lng, int max) {
        Address best = null;
        for (Address a : KNOWN) {
            if (best == null || dist(a, lat, lng) < dist(best, lat, lng)) best = a;
        }
        return best == null ? Collections.<Address>emptyList() : Collections.singletonList(best);
    }

    @Implementation
    protected List<Address> getFromLocationName(String name, int max) {
        Address best = null;
        int bestScore = 0;
        for (Address a : KNOWN) {
            int score = (name.contains(a.getLocality()) ? 2 : 0) + (name.contains(a.getSubLocality()) ? 1 : 0);
            if (score > bestScore) {
                best = a;
                bestScore = score;
            }
        }
        return best == null ? Collections.<Address>emptyList() : Collections.singletonList(best);
    }

    private static double dist(Address a, double lat, double lng) {
        return Math.abs(a.getLatitude() - lat) + Math.abs(a.getLongitude() - lng);
    }
}
