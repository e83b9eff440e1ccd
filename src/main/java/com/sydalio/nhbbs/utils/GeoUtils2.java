package com.sydalio.nhbbs.utils;

import java.util.List;

public class GeoUtils2 {
    /**
     * Each point is {longitude, latitude} in degrees. The loop starts from the last point, so the
     * ring closes without repeating the first one. Result is in square metres.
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

        // abs gives the same area whether the points run clockwise or counter-clockwise.
        return Math.abs(area);
    }

    public static double toRadians(double degree) {
        return degree * Math.PI / 180;
    }

    /**
     * Longitude comes before latitude, in degrees. Result is in metres, with the same radius as
     * polygonArea.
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
