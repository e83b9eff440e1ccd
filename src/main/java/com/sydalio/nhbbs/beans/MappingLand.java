/*
 * Describes a piece of land as a Parcelable: name, area, administrative address, a centre
 * coordinate, contact fields, and three lists of plots, rivers and obstacles. The setMap methods
 * turn map-side marker objects into those lists, and each one replaces its list wholesale.
 * setMapPlotList also returns the centre that GeoUtils computes from every plot vertex.
 * setLocation fills the address and coordinates from a Baidu BDLocation fix, while writeToParcel
 * and the Parcel constructor share one field order that CREATOR relies on.
 */
package com.sydalio.nhbbs.beans;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.sydalio.nhbbs.utils.DecimalMath;
import com.sydalio.nhbbs.utils.GeoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图land
 *
 */
public class MappingLand implements Parcelable {
    /**
     * id
     */
    private long id;
    /**
     * 田块名称
     */
    private String name;
    /**
     * 总计亩
     */
    private double area;
    /**
     * 省
     */
    private String province;
    /**
     * 市
     */
    private String city;
    /**
     * 区
     */
    private String district;
    /**
     * 街道
     */
    private String street;
    /**
     * 详细地址
     */
    private String address;
    /**
     * 纬度
     */
    private double latitude;
    /**
     * 经度
     */
    private double longitude;
    /**
     * 地块区域
     */
    private List<Plot> plots;
    /**
     * 河流信息
     */
    private List<River> rivers;
    /**
     * 障碍物
     */
    private List<Obstacle> obstacles;
    private String phone;
    private String remarks;

    public String getAddress() {
        return this.address;
    }

    public double getArea() {
        return this.area;
    }

    /**
     * Hands the raw area to DecimalMath.formatMoney for formatting; setArea still stores the
     * unformatted double.
     */
    public String getAreaString() {
        return DecimalMath.formatMoney(area);
    }

    public String getCity() {
        return this.city;
    }

    public String getDistrict() {
        return this.district;
    }

    public long getId() {
        return this.id;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public String getName() {
        return this.name;
    }

    public List<Obstacle> getObstacles() {
        return this.obstacles;
    }

    /**
     * Never returns null: an unset phone reads as an empty string, though the field and the parcel
     * keep the null.
     */
    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public List<Plot> getPlots() {
        return this.plots;
    }

    public String getProvince() {
        return this.province;
    }

    /**
     * TextUtils.isEmpty covers both null and a zero-length string, so either one reads back as an
     * empty string.
     */
    public String getRemarks() {
        return TextUtils.isEmpty(this.remarks) ? "" : this.remarks;
    }

    public List<River> getRivers() {
        return this.rivers;
    }

    public String getStreet() {
        return this.street;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(double area) {
        this.area = area;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * Overwrites province, city, district, street, address and both coordinates in one call, so
     * location must be non-null. Appending an empty string turns a null getSemaAptag result into
     * the text null instead of leaving address null.
     */
    public void setLocation(BDLocation location) {
        this.province = location.getProvince();
        this.city = location.getCity();
        this.district = location.getDistrict();
        this.street = location.getStreet();
        this.address = location.getSemaAptag() + "";
        this.longitude = location.getLongitude();
        this.latitude = location.getLatitude();
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Always replaces obstacles with a new list, so null or empty input clears it to an empty list
     * rather than keeping old entries. Each point's coordinates and type are copied, and an id is
     * set only when positive, so items with id 0 or below keep the new Obstacle's default.
     */
    public void setMapObstacles(List<Obstacles> list) {
        this.obstacles = new ArrayList();
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                Obstacle obstacle = new Obstacle();
                obstacle.setLatitude(list.get(i).getPoint().latitude);
                obstacle.setLongitude(list.get(i).getPoint().longitude);
                obstacle.setType(list.get(i).getType());
                if (list.get(i).getId() > 0) {
                    obstacle.setId(list.get(i).getId());
                }
                this.obstacles.add(obstacle);
            }
        }
    }

    /**
     * Replaces plots even when it returns early, so null or empty input leaves an empty plots list
     * and returns null. Otherwise each marker becomes a Plot with its getMu area, type-1 Points
     * and a positive id if present, and every vertex is pooled for the centre calculation.
     */
    public LatLng setMapPlotList(List<MarkerPolt> list) {
        this.plots = new ArrayList();
        if (list == null || list.size() == 0) {
            return null;
        }
        List<LatLng> allPoints = new ArrayList();
        int i = 0;
        while (i < list.size()) {
            Plot plot = new Plot();
            plot.setArea(list.get(i).getMu());
            List pointsList = new ArrayList();
            // A raw list whose elements are cast to LatLng below, so getPolts must return a
            // non-null list of LatLng.
            List polts = list.get(i).getPolts();
            for (int j = 0; j < polts.size(); j++) {
                Points points = new Points();
                points.setType(1);
                points.setLatitude(((LatLng) polts.get(j)).latitude);
                points.setLongitude(((LatLng) polts.get(j)).longitude);
                pointsList.add(points);
            }
            plot.setPoints(pointsList);
            if (list.get(i).getId() > 0) {
                plot.setId(list.get(i).getId());
            }
            this.plots.add(plot);
            // Pools vertices across all plots: two plots of 3 and 4 vertices pass 7 points to
            // GeoUtils, giving one overall centre rather than one per plot.
            allPoints.addAll(polts);
            i++;
        }
        return GeoUtils.getCenterOfLatLngs(allPoints);
    }

    /**
     * Mirrors setMapPlotList for rivers, but marks points with type 2 and returns nothing; null or
     * empty input leaves an empty rivers list.
     */
    public void setMapRivers(List<MarkerRiver> list) {
        this.rivers = new ArrayList();
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                River river = new River();
                List pointsList = new ArrayList();
                for (int j = 0; j < ((MarkerRiver) list.get(i)).getRivers().size(); j++) {
                    Points points = new Points();
                    points.setType(2);
                    points.setLatitude(((LatLng) ((MarkerRiver) list.get(i)).getRivers().get(j)).latitude);
                    points.setLongitude(((LatLng) ((MarkerRiver) list.get(i)).getRivers().get(j)).longitude);
                    pointsList.add(points);
                }
                river.setPoints(pointsList);
                if (((MarkerRiver) list.get(i)).getId() > 0) {
                    river.setId(((MarkerRiver) list.get(i)).getId());
                }
                this.rivers.add(river);
            }
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setObstacles(List<Obstacle> obstacles) {
        this.obstacles = obstacles;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlots(List<Plot> plots) {
        this.plots = plots;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setRivers(List<River> rivers) {
        this.rivers = rivers;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes fifteen values in a fixed order that the Parcel constructor reads back. The three
     * lists use their element types' own writeToParcel, and a null list comes back as null rather
     * than empty.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.id);
        parcel.writeString(this.name);
        parcel.writeDouble(this.area);
        parcel.writeString(this.province);
        parcel.writeString(this.city);
        parcel.writeString(this.district);
        parcel.writeString(this.street);
        parcel.writeString(this.address);
        parcel.writeDouble(this.latitude);
        parcel.writeDouble(this.longitude);
        parcel.writeTypedList(this.plots);
        parcel.writeTypedList(this.rivers);
        parcel.writeTypedList(this.obstacles);
        // phone and remarks are written raw, so nulls survive the round trip and only the getters
        // substitute an empty string.
        parcel.writeString(this.phone);
        parcel.writeString(this.remarks);
    }

    public MappingLand() {
    }

    protected MappingLand(Parcel parcel) {
        this.id = parcel.readLong();
        this.name = parcel.readString();
        this.area = parcel.readDouble();
        this.province = parcel.readString();
        this.city = parcel.readString();
        this.district = parcel.readString();
        this.street = parcel.readString();
        this.address = parcel.readString();
        this.latitude = parcel.readDouble();
        this.longitude = parcel.readDouble();
        // Each list needs its element type's CREATOR, and the order plots, rivers, obstacles must
        // match the writes.
        this.plots = parcel.createTypedArrayList(Plot.CREATOR);
        this.rivers = parcel.createTypedArrayList(River.CREATOR);
        this.obstacles = parcel.createTypedArrayList(Obstacle.CREATOR);
        this.phone = parcel.readString();
        this.remarks = parcel.readString();
    }

    public static final Creator<MappingLand> CREATOR = new Creator<MappingLand>() {
        @Override
        public MappingLand createFromParcel(Parcel source) {
            return new MappingLand(source);
        }

        @Override
        public MappingLand[] newArray(int size) {
            return new MappingLand[size];
        }
    };
}
