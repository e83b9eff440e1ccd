package com.sydalio.nhbbs.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 调起外部地图 App 导航：先百度地图，再高德地图；都没有安装时提示用户。
 * Coordinates are strings in Baidu's bd09ll system, as the app's map and location use.
 * navigate, navigateTo and navigateToLocation are the same call under the names the callers use.
 */
public class NavigationUtils {

    private static final String BAIDU_MAP = "com.baidu.BaiduMap";
    private static final String AMAP = "com.autonavi.minimap";

    /**
     * Starts driving navigation from the start point to the destination.
     *
     * @return true when a navigation app was started
     */
    public static boolean navigate(Context context, String destLng, String destLat, String startLng, String startLat) {
        double dLng = Double.parseDouble(destLng), dLat = Double.parseDouble(destLat);
        double sLng = Double.parseDouble(startLng), sLat = Double.parseDouble(startLat);

        Uri baidu = Uri.parse("baidumap://map/direction?origin=" + sLat + "," + sLng
                + "&destination=" + dLat + "," + dLng + "&coord_type=bd09ll&mode=driving&src="
                + context.getPackageName());
        if (start(context, baidu, BAIDU_MAP)) return true;

        // Amap uses gcj02.
        double[] s = bd09ToGcj02(sLng, sLat);
        double[] d = bd09ToGcj02(dLng, dLat);
        Uri amap = Uri.parse("amapuri://route/plan/?sourceApplication=" + context.getPackageName()
                + "&slat=" + s[1] + "&slon=" + s[0] + "&sname=我的位置"
                + "&dlat=" + d[1] + "&dlon=" + d[0] + "&dname=目的地&dev=0&t=0");
        if (start(context, amap, AMAP)) return true;

        ToastUtils.showLong(context, "未安装百度地图或高德地图，无法导航");
        return false;
    }

    public static boolean navigateTo(Context context, String destLng, String destLat, String startLng, String startLat) {
        return navigate(context, destLng, destLat, startLng, startLat);
    }

    public static boolean navigateToLocation(Context context, String destLng, String destLat, String startLng, String startLat) {
        return navigate(context, destLng, destLat, startLng, startLat);
    }

    private static boolean start(Context context, Uri uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(packageName);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /** Baidu bd09 to gcj02 (the inverse of Baidu's published offset). Returns {lng, lat}. */
    private static double[] bd09ToGcj02(double lng, double lat) {
        double xPi = Math.PI * 3000.0 / 180.0;
        double x = lng - 0.0065, y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);
        return new double[]{z * Math.cos(theta), z * Math.sin(theta)};
    }
}
