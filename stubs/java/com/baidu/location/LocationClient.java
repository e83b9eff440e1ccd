/* Stand-in for the Baidu Location SDK's LocationClient (not served here): hands on to android.location.LocationManager and delivers BDLocations on the main thread. */
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(toBDLocation(location));
        }

        @Override
        public void onStatusChanged(String provider, int status, android.os.Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        this.context = context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    /** No Wi-Fi hot-spot check is made here; there is never an answer to wait for. */
    public boolean requestHotSpotState() {
        return false;
    }

    /**
     * Asks the GPS (when openGps or the high-accuracy mode is set) and network providers for updates every scan
     * span, and first hands on the newest last known fix. With no usable provider a failed fix is delivered.
     */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = new ArrayList<>();
        if (option.openGps || option.locationMode == LocationClientOption.LocationMode.Hight_Accuracy) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        providers.add(LocationManager.NETWORK_PROVIDER);
        Location last = null;
        boolean requested = false;
        for (String provider : providers) {
            try {
                if (manager == null || manager.getProvider(provider) == null) {
                    continue;
                }
                manager.requestLocationUpdates(provider, Math.max(option.scanSpan, 1000), 0, updates, Looper.getMainLooper());
                requested = true;
                Location known = manager.getLastKnownLocation(provider);
                if (known != null && (last == null || known.getTime() > last.getTime())) {
                    last = known;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // this provider is not allowed or not present; try the next one
            }
        }
        final BDLocation first = last != null ? toBDLocation(last) : requested ? null : new BDLocation();
        if (first != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    deliver(first);
                }
            });
        }
    }

    public void stop() {
        started = false;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            manager.removeUpdates(updates);
        }
    }

    private void deliver(BDLocation location) {
        if (!started) {
            return;
        }
        if (option.scanSpan < 1000) {
            stop();
        }
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }

    @SuppressWarnings("deprecation")
    private BDLocation toBDLocation(Location location) {
        BDLocation result = new BDLocation();
        result.locType = LocationManager.GPS_PROVIDER.equals(location.getProvider()) ? BDLocation.TYPE_GPS : BDLocation.TYPE_NETWORK;
        // Coordinates stay in the WGS84 system that Android reports. The coordinate type set in
        // the options is never applied, unlike the Baidu SDK, which converts each fix to it (such
        // as bd09ll).
        result.latitude = location.getLatitude();
        result.longitude = location.getLongitude();
        if (option.needAddress || option.needLocationDescribe) {
            try {
                List<Address> found = new Geocoder(context).getFromLocation(result.latitude, result.longitude, 1);
                if (found != null && !found.isEmpty()) {
                    Address a = found.get(0);
                    result.province = a.getAdminArea();
                    result.city = a.getLocality() != null ? a.getLocality() : a.getSubAdminArea();
                    result.district = a.getSubLocality();
                    result.street = a.getThoroughfare();
                    result.semaAptag = a.getFeatureName();
                }
            } catch (Exception e) {
                // no address available: the fix keeps its coordinates only
            }
        }
        return result;
    }
}
