package com.sydalio.nhbbs.account;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The device's geocoder for these tests: it knows the places a test puts here (by the address asked for). */
@Implements(Geocoder.class)
public class Places {
    private static final Map<String, double[]> KNOWN = new HashMap<>();

    static void put(String address, double latitude, double longitude) {
        KNOWN.put(address, new double[]{latitude, longitude});
    }

    @Implementation
    protected List<Address> getFromLocationName(String name, int maxResults) {
        List<Address> found = new ArrayList<>();
        double[] at = KNOWN.get(name);
        if (at != null) {
            Address a = new Address(Locale.CHINA);
            a.setLatitude(at[0]);
            a.setLongitude(at[1]);
            found.add(a);
        }
        return found;
    }
}
