package com.sydalio.nhbbs.beans;

import com.baidu.mapapi.map.Polygon;
import com.sydalio.nhbbs.utils.DecimalMath;

import java.util.List;

/**
 * A spell (combined) order as shown on the spell-order map: the order's data copied from its
 * CombineOrder plus the polygon overlays currently drawn for its plots.
 */
public class HvCombineOrder {

    private long helperId;
    private String city;
    private String district;
    private String address;
    private String contactName;
    private String contactPhone;
    private String jobType;
    private String cropsType;
    private double serviceArea;
    private String serviceDate;
    private List<Plot> plots;
    private List<Polygon> polygons;

    /**
     * Copies the order's data; polygons stay null until the map draws them.
     */
    public static HvCombineOrder getHvCombineOrder(CombineOrder order) {
        HvCombineOrder hv = new HvCombineOrder();
        hv.helperId = order.getHelperId();
        hv.city = order.getCity();
        hv.district = order.getDistrict();
        hv.address = order.getAddress();
        hv.contactName = order.getContactName();
        hv.contactPhone = order.getContactPhone();
        hv.jobType = order.getJobType();
        hv.cropsType = order.getCropsType();
        hv.serviceArea = order.getServiceArea();
        hv.serviceDate = order.getServiceDate();
        hv.plots = order.getPlots();
        return hv;
    }

    public long getHelperId() {
        return helperId;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getJobType() {
        return jobType;
    }

    public String getCropsType() {
        return cropsType;
    }

    /**
     * Service area in mu as display text (DecimalMath.formatMoney).
     */
    public String getServiceArea() {
        return DecimalMath.formatMoney(serviceArea);
    }

    public String getServiceDate() {
        return serviceDate;
    }

    public List<Plot> getPlots() {
        return plots;
    }

    public List<Polygon> getPolygons() {
        return polygons;
    }

    public void setPolygons(List<Polygon> polygons) {
        this.polygons = polygons;
    }
}
