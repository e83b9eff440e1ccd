package com.sydalio.nhbbs.beans;

import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * A river as drawn on the map: its points and the two-point polylines between consecutive points.
 * id is the saved river's id, 0 for a river not saved yet.
 */
public class MarkerRiver {

    private long id;
    private List<LatLng> rivers;
    private List<Polyline> polylines;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public List<LatLng> getRivers() {
        return rivers;
    }

    public void setRivers(List<LatLng> rivers) {
        this.rivers = rivers;
    }

    public List<Polyline> getPolylines() {
        return polylines;
    }

    public void setPolylines(List<Polyline> polylines) {
        this.polylines = polylines;
    }
}
