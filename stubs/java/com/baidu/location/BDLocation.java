/* Stand-in for the Baidu Location SDK's BDLocation (not served here): one fix with its coordinates, address parts and result code. */
package com.baidu.location;

public class BDLocation {
    /** The result code of a failed fix (the callers treat it as "no location"). */
    public static final int TypeServerError = 167;
    static final int TYPE_GPS = 61;
    static final int TYPE_NETWORK = 161;

    int locType = TypeServerError;
    double latitude, longitude;
    String province, city, cityCode, district, street, semaAptag;

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getSemaAptag() {
        return semaAptag;
    }
}
