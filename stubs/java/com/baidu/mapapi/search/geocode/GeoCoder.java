/* Stand-in for the Baidu Map SDK's GeoCoder (not served here): hands address look-ups on to android.location.Geocoder. */
package com.baidu.mapapi.search.geocode;

import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.io.IOException;
import java.util.List;

public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** The look-up runs in a task posted to the main thread; the listener hears the result there. */
    public boolean geocode(final GeoCodeOption option) {
        if (option == null || option.address == null) {
            return false;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                GeoCodeResult result = lookUp(option);
                if (listener != null) {
                    listener.onGetGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    /** Drops the listener and any look-up not yet run, so no result reaches a finished screen. */
    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    @SuppressWarnings("deprecation")
    private static GeoCodeResult lookUp(GeoCodeOption option) {
        GeoCodeResult result = new GeoCodeResult();
        String query = option.city == null || option.address.contains(option.city)
                ? option.address : option.city + option.address;
        try {
            List<Address> found = BMapManager.getContext() == null ? null
                    : new Geocoder(BMapManager.getContext()).getFromLocationName(query, 1);
            if (found != null && !found.isEmpty() && found.get(0).hasLatitude() && found.get(0).hasLongitude()) {
                result.location = new LatLng(found.get(0).getLatitude(), found.get(0).getLongitude());
                result.error = SearchResult.ERRORNO.NO_ERROR;
            }
        } catch (IOException e) {
            result.error = SearchResult.ERRORNO.NETWORK_ERROR;
        }
        return result;
    }
}
