/* Stand-in for the Baidu Map SDK's BaiduMap (not served here): keeps overlays, map status and listeners; a linear projection gives the bounds. */
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng latLng);
    }

    public interface OnMarkerDragListener {
        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);

        void onMarkerDragStart(Marker marker);
    }

    final List<Overlay> overlays = new ArrayList<>();
    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LatLng target = new LatLng(39.915, 116.404);
    private float zoom = 12f, maxZoom = 21f, minZoom = 4f;
    int mapType = MAP_TYPE_NORMAL;
    boolean myLocationEnabled;
    MyLocationData myLocationData;
    MyLocationConfiguration myLocationConfiguration;
    OnMapStatusChangeListener statusListener;
    OnMarkerClickListener markerClickListener;
    OnMapClickListener mapClickListener;
    OnMapLongClickListener mapLongClickListener;
    OnMarkerDragListener markerDragListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
    }

    public void setMaxAndMinZoomLevel(float max, float min) {
        maxZoom = max;
        minZoom = min;
        zoom = Math.max(minZoom, Math.min(maxZoom, zoom));
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        mapLongClickListener = listener;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        markerDragListener = listener;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    public void clear() {
        for (Overlay overlay : overlays) {
            overlay.map = null;
        }
        overlays.clear();
    }

    public MapStatus getMapStatus() {
        return new MapStatus(target, zoom, boundsOf(target, zoom));
    }

    public void setMapStatus(MapStatusUpdate update) {
        apply(update);
    }

    /**
     * The change is applied at once, as with setMapStatus, unlike the Baidu SDK, which animates
     * the move over a short time.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        apply(update);
    }

    /** Takes the new status at once; the status listener hears start/change/finish from the main thread. */
    private void apply(MapStatusUpdate update) {
        final MapStatus old = getMapStatus();
        if (update.status.target != null) {
            target = update.status.target;
        }
        if (!Float.isNaN(update.status.zoom)) {
            zoom = Math.max(minZoom, Math.min(maxZoom, update.status.zoom));
        }
        final MapStatus now = getMapStatus();
        handler.post(new Runnable() {
            @Override
            public void run() {
                OnMapStatusChangeListener l = statusListener;
                if (l != null) {
                    l.onMapStatusChangeStart(old);
                    l.onMapStatusChange(now);
                    l.onMapStatusChangeFinish(now);
                }
            }
        });
    }

    /** Degrees of longitude per pixel at a zoom level (256-pixel world at level 0). */
    private static double degreesPerPixel(float zoom) {
        return 360.0 / (256.0 * Math.pow(2, zoom));
    }

    LatLng fromScreen(float x, float y) {
        double d = degreesPerPixel(zoom);
        return new LatLng(target.latitude - (y - height() / 2.0) * d * Math.cos(Math.toRadians(target.latitude)),
                target.longitude + (x - width() / 2.0) * d);
    }

    float[] toScreen(LatLng p) {
        double d = degreesPerPixel(zoom);
        return new float[]{(float) (width() / 2.0 + (p.longitude - target.longitude) / d),
                (float) (height() / 2.0 - (p.latitude - target.latitude) / (d * Math.cos(Math.toRadians(target.latitude))))};
    }

    private LatLngBounds boundsOf(LatLng center, float zoom) {
        double d = degreesPerPixel(zoom);
        double halfLng = width() / 2.0 * d, halfLat = height() / 2.0 * d * Math.cos(Math.toRadians(center.latitude));
        return new LatLngBounds(new LatLng(center.latitude - halfLat, center.longitude - halfLng),
                new LatLng(center.latitude + halfLat, center.longitude + halfLng));
    }

    private int width() {
        return view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
    }

    private int height() {
        return view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
    }
}
