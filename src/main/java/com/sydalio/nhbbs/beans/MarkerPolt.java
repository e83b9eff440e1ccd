package com.sydalio.nhbbs.beans;

import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.map.Text;
import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * A plot as drawn on the map while measuring: its vertices, the polygon and label overlays that
 * show it, the edge lengths between consecutive vertices, its area in mu and its perimeter.
 * id is the saved plot's id, 0 for a plot not saved yet.
 */
public class MarkerPolt {

    private long id;
    private List<LatLng> polts;
    private Polygon polygon;
    private Text textOverly;
    private List<Double> distance;
    private double mu;
    private double perimeter;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public List<LatLng> getPolts() {
        return polts;
    }

    public void setPolts(List<LatLng> polts) {
        this.polts = polts;
    }

    public Polygon getPolygon() {
        return polygon;
    }

    public void setPolygon(Polygon polygon) {
        this.polygon = polygon;
    }

    public Text getTextOverly() {
        return textOverly;
    }

    public void setTextOverly(Text textOverly) {
        this.textOverly = textOverly;
    }

    public List<Double> getDistance() {
        return distance;
    }

    public void setDistance(List<Double> distance) {
        this.distance = distance;
    }

    public double getMu() {
        return mu;
    }

    public void setMu(double mu) {
        this.mu = mu;
    }

    public void setPerimeter(double perimeter) {
        this.perimeter = perimeter;
    }
}
