package com.sydalio.nhbbs.orders;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The device's geocoder for the tests that need the device's place: every point is in 郑州市中原区. */
@Implements(Geocoder.class)
public class Here {
    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double lat, double lng, int max) {
        Address a = new Address(Locale.CHINA);
        a.setAdminArea("河南省");
        a.setLocality("郑州市");
        a.setSubLocality("中原区");
        a.setLatitude(lat);
        a.setLongitude(lng);
        return Collections.singletonList(a);
    }
}
