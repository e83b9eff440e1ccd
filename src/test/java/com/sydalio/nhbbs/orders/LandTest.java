/*
 * Checks how an order's surveyed land reaches the map screen and an outside navigation app. Order
 * 1 carries a mappingLand with two square plots, an obstacle and a river. The device location is
 * set and stored before the detail opens, so the detail offers 前往 and the route starts from that
 * location. LookMapDetailActivity is checked through its plotMarkers. ChooseNavigationLandActivity
 * is checked through the intent it starts after a plot is picked.
 */
package com.sydalio.nhbbs.orders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.Places;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.mapping.ChooseNavigationLandActivity;
import com.sydalio.nhbbs.activities.ordermanage.LookMapDetailActivity;
import com.sydalio.nhbbs.activities.ordermanage.OrderDetailActivity;
import com.sydalio.nhbbs.backend.Account;
import com.sydalio.nhbbs.backend.BackendStandIn;
import com.sydalio.nhbbs.session.AppPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The order's surveyed land on the map, and navigation to one of its plots in an outside map app. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Places.class)
public class LandTest {
    @Rule
    public BackendRule rule = new BackendRule();

    /**
     * Builds a plot of area 3 whose four corners span 0.002 degrees from (lat, lng). For example,
     * square(32, 34.71, 113.61) spans 34.71–34.712 and 113.61–113.612, so the mean of its corners
     * is (34.711, 113.611).
     */
    private static String square(long id, double lat, double lng) {
        return "{\"id\":" + id + ",\"area\":3,\"points\":[{\"latitude\":" + lat + ",\"longitude\":" + lng + "},{\"latitude\":" + lat
                + ",\"longitude\":" + (lng + 0.002) + "},{\"latitude\":" + (lat + 0.002) + ",\"longitude\":" + (lng + 0.002)
                + "},{\"latitude\":" + (lat + 0.002) + ",\"longitude\":" + lng + "}]}";
    }

    @Test
    public void theLandOnTheMapAndNavigationToAChosenPlot() throws Exception {
        BackendStandIn b = rule.backend;
        Account me = Flow.helper(b, "13800000001", 1, "王师傅");
        App.seed(b, 1, "\"mappingLand\":{\"id\":30,\"area\":6,\"latitude\":34.701,\"longitude\":113.601,\"plots\":["
                + square(31, 34.70, 113.60) + "," + square(32, 34.71, 113.61) + "],"
                + "\"obstacles\":[{\"id\":33,\"type\":2,\"latitude\":34.7005,\"longitude\":113.6005}],"
                + "\"rivers\":[{\"id\":34,\"points\":[{\"latitude\":34.703,\"longitude\":113.60},{\"latitude\":34.703,\"longitude\":113.61}]}]}");
        App.at(b, 1, me, 2);
        // The location must be stored before the detail opens. The await waits until the app has
        // saved it after login.
        Flow.deviceAt(34.75, 113.62, "河南省", "郑州市", "中原区");
        Flow.storeCities(null);
        Flow.logIn(me.phone, "secret1");
        Flow.await(() -> AppPrefs.getAmapLocation(RuntimeEnvironment.getApplication()) != null);
        OrderDetailActivity d = App.detail(1);
        // With a stored location, the map row offers 前往.
        assertEquals("前往", Flow.text(d, R.id.tv_look_map));

        Flow.click(d, R.id.view_map);
        LookMapDetailActivity look = Flow.follow(d, LookMapDetailActivity.class);
        // Index 1 is plot 32: its area 3 and its first corner's latitude 34.71 match square(32,
        // 34.71, 113.61).
        Flow.await(() -> look.plotMarkers.size() == 2);
        assertEquals(3.0, look.plotMarkers.get(1).getMu(), 0);
        assertEquals(34.71, look.plotMarkers.get(1).getPolts().get(0).latitude, 1e-9);

        Flow.click(d, R.id.rl_look_map);
        ChooseNavigationLandActivity choose = Flow.follow(d, ChooseNavigationLandActivity.class);
        // Row 1 picks the second plot, 32.
        Flow.click(Flow.row(choose.findViewById(R.id.recyclerView), 1).findViewById(R.id.ll_bg));
        Flow.click(choose, R.id.tb_navigation);
        Intent nav = shadowOf(choose).getNextStartedActivity();
        // The route is handed to the Baidu map app by package name.
        assertEquals("com.baidu.BaiduMap", nav.getPackage());
        Uri uri = nav.getData();
        String[] dest = uri.getQueryParameter("destination").split(",");
        // The destination is the centre of plot 32: 34.71 + 0.001 = 34.711 and 113.61 + 0.001 =
        // 113.611. The origin is the device location set above.
        assertEquals(34.711, Double.parseDouble(dest[0]), 1e-6);
        assertEquals(113.611, Double.parseDouble(dest[1]), 1e-6);
        assertEquals("34.75,113.62", uri.getQueryParameter("origin"));
    }
}
