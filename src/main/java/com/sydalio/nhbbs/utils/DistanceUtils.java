/*
 * Formats distances in kilometres for display, including a haversine great-circle distance between
 * two longitude/latitude pairs on a sphere of radius EARTH_RADIUS. getDistance and
 * DistanceOfTwoPoints choose a text form by size, and formatNumber only applies the format
 * pattern.
 */
package com.sydalio.nhbbs.utils;

import android.util.Log;

import java.text.DecimalFormat;

public class DistanceUtils {
    /**
     * Kilometres, so every distance computed here is in kilometres before formatting.
     */
    private static double EARTH_RADIUS = 6378.137;//地球平均半径
    /**
     * 把计算出来的距离格式化一下
     */
    public static String getDistance(double d) {
        DecimalFormat df = new DecimalFormat("");
        // Anything below half a kilometre gets a fixed text instead of a number.
        if(d < 0.5){//小于0.5公里
            return "";
        }
        if( d < 0.001){//小于0.001公里
            return "";
        }else{
            return df.format(d) + "";
        }
    }
    /**
     * 格式化数值
     */
    public static String formatNumber(double d) {
        DecimalFormat df = new DecimalFormat("");
        return  df.format(d) + "";
    }
    /**
     * 计算两点之间的直线距离
     * @param lng1,lat1 第一点的经纬度坐标
     * @param lng2,lat2 另一点的经纬度坐标
     * @return 格式化后的距离
     */
    public static String DistanceOfTwoPoints(double lng1, double lat1, double lng2, double lat2)
    {
        double radLat1 = lat1 * Math.PI / 180;
        double radLat2 = lat2 * Math.PI / 180;
        double a = radLat1 - radLat2;
        double b = (lng1 - lng2) * Math.PI / 180.0;
        double sinA = Math.sin(a / 2);
        double sinB = Math.sin(b / 2);
        // h is the haversine term; s below is the central angle in radians, and multiplying by the
        // radius gives kilometres.
        double h = sinA * sinA + Math.cos(radLat1) * Math.cos(radLat2) * sinB * sinB;
        double s = 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
        s = s * EARTH_RADIUS;
        Log.e("1111",s+"");
        DecimalFormat df = new DecimalFormat("");
        // Under one kilometre the value is scaled to metres, e.g. s = 0.35 becomes 350 before
        // formatting.
        if(s < 1){//小于1公里按米计数
            double aa = s * 1000;
            return df.format(aa) + "";
        }else if( s < 0.001){//小于0.001公里
            return "";
        }else{
            return df.format(s) + "";
        }

    }

}
