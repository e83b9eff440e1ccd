/*
 * Pairs an obstacle's id, map point and int type with the Baidu map Marker drawn for it.
 */
package com.sydalio.nhbbs.beans;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;

public class Obstacles {
    private long id;
    private LatLng point;
    private int type;
    /**
     * Set separately from point; nothing here keeps the marker's position in step with it.
     */
    private Marker obstacleMarker;

    public long getId() {
        return id;
    }

    public Marker getObstacleMarker() {
        return obstacleMarker;
    }

    public LatLng getPoint() {
        return point;
    }

    public int getType() {
        return type;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setObstacleMarker(Marker obstacleMarker) {
        this.obstacleMarker = obstacleMarker;
    }

    public void setPoint(LatLng point) {
        this.point = point;
    }

    public void setType(int type) {
        this.type = type;
    }
}
