/*
 * Geographic helpers for map screens: distances between coordinate pairs, the middle of a set of
 * points, a zoom level that fits them on screen, and the area of a polygon. Centres and zoom start
 * from the same step, a bounding box of extreme latitudes and longitudes. Zoom then maps a
 * physical scale through the parallel scaleLevelArr and zoomLevelArr tables. All methods are
 * static and share only these constants.
 */
package com.sydalio.nhbbs.utils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.sydalio.nhbbs.beans.Points;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

/**
 * 地理计算工具
 */
public class GeoUtils {
    /**
     * In kilometres, used by computeGeoDistance; polygonArea and haversineDistance use their own
     * radius in metres.
     */
    private static double EARTH_RADIUS = 6378.137;
    /**
     * Parallel to zoomLevelArr: entry i of this ascending scale table pairs with zoom level
     * zoomLevelArr[i], so both must keep equal length and order.
     */
    private static final double[] scaleLevelArr = {5, 10, 20, 50, 100, 200, 500, 1000, 2000, 5000, 10000, 20000, 25000, 50000, 100000, 200000, 500000, 1000000};
    private static final float[] zoomLevelArr = {20, 19, 18, 17, 16, 15, 14, 13, 12, 11, 10, 9, 8, 7, 6, 5, 4, 3};


    /**
     * 计算两点之间的直线距离
     *
     * @param lng1, lat1 第一点的经纬度坐标
     * @param lng2, lat2 另一点的经纬度坐标
     * @return 格式化后的距离（公里）
     */
    public static String computeGeoDistance(double lng1, double lat1, double lng2, double lat2) {
        double radLat1 = lat1 * Math.PI / 180;
        double radLat2 = lat2 * Math.PI / 180;
        double a = radLat1 - radLat2;
        double b = (lng1 - lng2) * Math.PI / 180.0;
        double sinA = Math.sin(a / 2);
        double sinB = Math.sin(b / 2);
        double h = sinA * sinA + Math.cos(radLat1) * Math.cos(radLat2) * sinB * sinB;
        // Haversine: h mixes the latitude and longitude differences, atan2 gives the central
        // angle, and the radius on the next line turns it into kilometres.
        double s = 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
        s = s * EARTH_RADIUS;
        //保留一位小数
        DecimalFormat df = new DecimalFormat(".#");

        // Below 0.5 km a fixed text replaces the number; otherwise ".#" keeps at most one decimal
        // and no trailing zero, e.g. 1.26 becomes "1.3" and 12.0 becomes "12".
        if (s < 0.5) {//小于500米
            return "";
        } else {
            return df.format(s) + "";
        }
    }

    /**
     * @param points endpoint
     * @return LatLng 经纬度中心点
     */
    public static LatLng getCenterOfPoints(List<Points> points) {
        // Needs at least three points; null or fewer returns null rather than a centre.
        if (points == null || points.size() < 3) {
            return null;
        } else {
            //首先获得endpoint的四个极点
            double north;
            double west;
            double south;
            double east;

            // Seeds the box from the first two points, ordering each pair so south ≤ north and
            // west ≤ east; the loop from index 2 then widens it.
            if (points.get(0).getLatitude() > points.get(1).getLatitude()) {
                south = points.get(1).getLatitude();
                north = points.get(0).getLatitude();
            } else {
                south = points.get(0).getLatitude();
                north = points.get(1).getLatitude();
            }

            if (points.get(0).getLongitude() > points.get(1).getLongitude()) {
                west = points.get(1).getLongitude();
                east = points.get(0).getLongitude();
            } else {
                west = points.get(0).getLongitude();
                east = points.get(1).getLongitude();
            }


            for (int i = 2; i < points.size(); i++) {
                if (points.get(i).getLatitude() > north) {
                    north = points.get(i).getLatitude();
                }
                if (points.get(i).getLatitude() < south) {
                    south = points.get(i).getLatitude();
                }
                if (points.get(i).getLongitude() > east) {
                    east = points.get(i).getLongitude();
                }
                if (points.get(i).getLongitude() < west) {
                    west = points.get(i).getLongitude();
                }

            }
            // Midpoint of the bounding box, not the average of the points: latitudes 10, 30 and 20
            // give 20 however the points are spread inside.
            return new LatLng((north + south) / 2, (east + west) / 2);
        }

    }

    /**
     * 根据一些经纬度坐标获取缩放级别
     *
     * @param list : 地理点列表
     * @return ：缩放数值
     */
    public static float getZoomLevelForMap(List<LatLng> list, int density, int widthPixels) {
        // Null or fewer than two points returns 0 to mean no zoom was chosen.
        if (list == null || list.size() < 2) {
            return 0;
        } else {
            //首先获得endpoint的四个极点
            double north = 0;
            double west = 0;
            double south = 0;
            double east = 0;
            // The first point sets all four extremes; every later point can only widen the box.
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    north = list.get(i).latitude;
                    west = list.get(i).longitude;
                    south = list.get(i).latitude;
                    east = list.get(i).longitude;
                } else {
                    if (list.get(i).latitude > north) {
                        north = list.get(i).latitude;
                    }
                    if (list.get(i).latitude < south) {
                        south = list.get(i).latitude;
                    }
                    if (list.get(i).longitude > east) {
                        east = list.get(i).longitude;
                    }
                    if (list.get(i).longitude < west) {
                        west = list.get(i).longitude;
                    }
                }

            }
            // Diagonal of the box, from the south-west corner to the north-east corner, measured
            // by DistanceUtil.
            double distance = DistanceUtil.getDistance(new LatLng(south, west), new LatLng(north, east));
            LogUtil.log(distance + "");
            LogUtil.log("densityDpi" + density);
            LogUtil.log(widthPixels + "");
            // Screen width divided by density; the diagonal is then divided by this value times
            // 2.54, and the rounded result f1 is compared against scaleLevelArr.
            double qiuluo_dpi = widthPixels / (double) density;
            LogUtil.log(qiuluo_dpi + "");
            double jiedian_q = distance / (qiuluo_dpi * 2.54);
            LogUtil.log(jiedian_q + "");
            BigDecimal a = new BigDecimal(jiedian_q);
            // Rounds half up to one decimal, so 49.96 becomes 50.0 and falls into the next
            // bracket.
            double f1 = a.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            LogUtil.log(f1 + "");
            int index = -1;
            // Finds the first scale strictly greater than f1.
            for (int i = 0; i < scaleLevelArr.length; i++) {
                if (f1 < scaleLevelArr[i]) {
                    index = i;
                    break;
                }
            }
            // f1 below the smallest scale uses the closest zoom, 20. Otherwise the zoom of the
            // previous scale is used, e.g. f1 = 30 stops at 50 (index 3) and returns
            // zoomLevelArr[2] = 18. f1 at or above the last scale leaves index at -1 and yields 0.
            if (index == 0) {
                return zoomLevelArr[index];
            } else if (index != -1) {
                return zoomLevelArr[index - 1];
            }
            return 0;

        }
    }

    /**
     * 获取一些经纬度的中心点
     *
     * @param list ：地理点列表
     * @return ：地理中心点
     */
    public static LatLng getCenterOfLatLngs(List<LatLng> list) {
        // Same bounding box as getCenterOfPoints but for LatLng items; null or fewer than three
        // points gives null.
        if (list == null || list.size() < 3) {
            return null;
        } else {
            //首先获得endpoint的四个极点
            double north;
            double west;
            double south;
            double east;
            south = list.get(0).latitude;
            north = list.get(1).latitude;
            // Swaps so the first two points give south ≤ north and west ≤ east before the
            // remaining points widen the box.
            if (south > north) {
                double tem = south;
                south = north;
                north = tem;
            }
            west = list.get(0).longitude;
            east = list.get(1).longitude;
            if (west > east) {
                double tem = east;
                east = west;
                west = tem;
            }

            for (int i = 2; i < list.size(); i++) {
                if (list.get(i).latitude > north) {
                    north = list.get(i).latitude;
                }
                if (list.get(i).latitude < south) {
                    south = list.get(i).latitude;
                }
                if (list.get(i).longitude > east) {
                    east = list.get(i).longitude;
                }
                if (list.get(i).longitude < west) {
                    west = list.get(i).longitude;
                }

            }
            LogUtil.log("minLat:" + south);
            LogUtil.log("maxLat:" + north);
            LogUtil.log("minLon:" + west);
            LogUtil.log("maxLon:" + east);

            // Sums and halving go through DecimalMath rather than plain double arithmetic.
            double numSum = DecimalMath.add2(south, north);
            double eastOrWest = DecimalMath.add2(west, east);

            LogUtil.log(numSum + "");
            LogUtil.log(eastOrWest + "");

            double resultNum =   DecimalMath.divideHighScale(numSum, 2.0);

            double resultEastOrWest =  DecimalMath.divideHighScale(eastOrWest, 2.0);

            LogUtil.log(resultNum + "");
            LogUtil.log(resultEastOrWest + "");

            // Latitude is the mean of south and north, longitude the mean of west and east.
            return new LatLng(resultNum, resultEastOrWest);
        }

    }

    /**
     * Spherical polygon area in square metres for coords given as [longitude, latitude] in
     * degrees. Each edge adds its longitude difference in radians times 2 + sin(prevLat) +
     * sin(currLat). The sum is scaled by R²/2 and made absolute, so clockwise and
     * counter-clockwise rings give the same area.
     */
    public static double polygonArea(List<double[]> coords) {
        final int n = coords.size();
        if (n < 3) return 0.0; // 不足3点无法构成面积

        double area = 0.0;
        double R = 6378137; // 地球半径（米）

        // 循环处理每个点对
        double prevLon = coords.get(n-1)[0]; // 最后一个点
        double prevLat = coords.get(n-1)[1];

        for (int i = 0; i < n; i++) {
            double currLon = coords.get(i)[0];
            double currLat = coords.get(i)[1];

            // 累加球面面积部分
            area += toRadians(currLon - prevLon) * (Math.sin(toRadians(prevLat)) + 2.0 + Math.sin(toRadians(currLat)));

            // 更新为当前点
            prevLon = currLon;
            prevLat = currLat;
        }

        // 最终计算公式
        area = area * R * R / 2.0;

        return Math.abs(area);
    }

    /**
     * Degrees to radians, e.g. 180 gives π.
     */
    public static double toRadians(double degree) {
        return degree * Math.PI / 180;
    }

    /**
     * Great-circle distance in metres, longitude first, by the haversine formula on a sphere of
     * radius 6378137 m.
     */
    public static double haversineDistance(double lon1, double lat1, double lon2, double lat2) {
        double R = 6378137;
        double phi1 = toRadians(lat1);
        double phi2 = toRadians(lat2);
        double deltaPhi = (phi2 - phi1) / 2.0;
        double deltaLambda = toRadians(lon2 - lon1) / 2.0;

        double a = Math.sin(deltaPhi) * Math.sin(deltaPhi) +
                Math.sin(deltaLambda) * Math.sin(deltaLambda) *
                        Math.cos(phi1) * Math.cos(phi2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));

        return R * c;
    }
}
