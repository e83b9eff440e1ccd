/* Stand-in for the Baidu Map SDK's MapView (not served here): a plain view holding a BaiduMap; taps and long presses reach its listeners. */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Nothing is drawn in this stub (no tiles, overlays or my-location dot), and only taps and long
 * presses are handled. The Baidu MapView renders the map and supports panning, pinch zoom, marker
 * dragging and POI taps.
 */
public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final GestureDetector gestures;
    boolean scaleControlShown = true, zoomControlsShown = true, paused;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Marker hit = markerAt(e.getX(), e.getY());
                if (hit != null && map.markerClickListener != null && map.markerClickListener.onMarkerClick(hit)) {
                    return true;
                }
                if (map.mapClickListener != null) {
                    map.mapClickListener.onMapClick(map.fromScreen(e.getX(), e.getY()));
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (map.mapLongClickListener != null) {
                    map.mapLongClickListener.onMapLongClick(map.fromScreen(e.getX(), e.getY()));
                }
            }
        });
    }

    /** The topmost marker within 24 px of the point, or null. */
    private Marker markerAt(float x, float y) {
        float slop = 24 * getResources().getDisplayMetrics().density;
        List<Overlay> overlays = new ArrayList<>(map.overlays);
        for (int i = overlays.size() - 1; i >= 0; i--) {
            if (overlays.get(i) instanceof Marker) {
                Marker m = (Marker) overlays.get(i);
                float[] p = map.toScreen(m.getPosition());
                if (Math.abs(p[0] - x) <= slop && Math.abs(p[1] - y) <= slop) {
                    return m;
                }
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showScaleControl(boolean show) {
        scaleControlShown = show;
    }

    public void showZoomControls(boolean show) {
        zoomControlsShown = show;
    }

    public void onResume() {
        paused = false;
    }

    public void onPause() {
        paused = true;
    }

    public void onDestroy() {
        map.clear();
    }
}
