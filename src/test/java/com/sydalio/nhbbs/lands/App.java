package com.sydalio.nhbbs.lands;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.map.MapProbe;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.activities.mapping.AddMappingLandActivity;
import com.sydalio.nhbbs.activities.mapping.ChooseMappingLandActivity;
import com.sydalio.nhbbs.activities.mapping.MappingDetailActivity;
import com.sydalio.nhbbs.activities.mapping.MuToolsActivity;
import com.sydalio.nhbbs.activities.mapping.MyMappingLandsActivity;
import com.sydalio.nhbbs.backend.Account;
import com.sydalio.nhbbs.backend.BackendStandIn;
import com.sydalio.nhbbs.backend.Lands;
import com.sydalio.nhbbs.session.AppPrefs;

import org.robolectric.RuntimeEnvironment;

/** How the land tests reach the survey screen, draw on its map and seed the helpers' orders (the shared steps are in Flow). */
final class App {
    private App() {
    }

    /** A verified helper in Zhengzhou, logged in, with farmers' orders 1..orders taken (state 2). */
    static Account helperWithOrders(BackendStandIn b, int orders) throws Exception {
        Account me = Flow.helper(b, "13800000001", 1, "王师傅");
        com.sydalio.nhbbs.orders.App.seed(b, orders, null);
        for (long id = 1; id <= orders; id++) com.sydalio.nhbbs.orders.App.at(b, id, me, 2);
        Flow.deviceAt(34.75, 113.62, "河南省", "郑州市", "中原区");
        Flow.storeCities(null);
        Flow.logIn(me.phone, "secret1");
        return me;
    }

    /** Main ▸ Home ▸ 测亩, once the home screen has located the device and heard the helper is verified, and the survey screen has its fix. */
    static MuToolsActivity survey() throws Exception {
        MainActivity main = Flow.mainScreen();
        Flow.await(() -> AppPrefs.getAmapLocation(RuntimeEnvironment.getApplication()) != null
                && AppPrefs.getHelperFlag(RuntimeEnvironment.getApplication()) == 3);
        RecyclerView home = main.findViewById(R.id.rv_home);
        home.getChildAt(2).performClick();
        MuToolsActivity mu = Flow.follow(main, MuToolsActivity.class);
        Flow.await(() -> MapProbe.status(((MapView) mu.findViewById(R.id.map_view)).getMap()).target.latitude == 34.75);
        return mu;
    }

    /** My lands ▸ the only land's row: its detail, loaded. */
    static MappingDetailActivity detail() throws Exception {
        MuToolsActivity mu = App.survey();
        Flow.click(mu, R.id.iv_list);
        MyMappingLandsActivity lands = Flow.follow(mu, MyMappingLandsActivity.class);
        Flow.await(() -> Flow.list(lands).getAdapter() != null);
        Flow.click(Flow.row(Flow.list(lands), 0).findViewById(R.id.ll_content));
        MappingDetailActivity detail = Flow.follow(lands, MappingDetailActivity.class);
        Flow.await(() -> Flow.text(detail, R.id.tv_area).endsWith("亩"));
        return detail;
    }

    /** Taps the map at these points (latitude, longitude pairs). */
    static void tapMap(View mapView, double... latLng) throws Exception {
        for (int i = 0; i < latLng.length; i += 2) {
            float[] at = MapProbe.onScreen(((MapView) mapView).getMap(), new LatLng(latLng[i], latLng[i + 1]));
            long t = SystemClock.uptimeMillis();
            mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
            mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at[0], at[1], 0));
            Flow.await(() -> true);
        }
    }

    /** Draws one plot: taps its corners on the survey map and finishes it. */
    static void plot(MuToolsActivity mu, double... latLng) throws Exception {
        tapMap(mu.findViewById(R.id.map_view), latLng);
        Flow.click(mu, R.id.iv_finish);
    }

    /** Surveys the plots (one array of corners each) from Home ▸ 测亩, saves, ticks these plots (positions) and goes on to the save screen. */
    static AddMappingLandActivity saveScreen(double[][] plots, int... ticked) throws Exception {
        MuToolsActivity mu = survey();
        Flow.click(mu, R.id.iv_start);
        for (double[] p : plots) plot(mu, p);
        Flow.click(mu, R.id.ll_save);
        ChooseMappingLandActivity choose = Flow.follow(mu, ChooseMappingLandActivity.class);
        for (int position : ticked) Flow.click(Flow.row(choose.findViewById(R.id.recyclerView), position).findViewById(R.id.ll_bg));
        Flow.click(choose, R.id.tb_next);
        return Flow.follow(choose, AddMappingLandActivity.class);
    }

    /** A land the helper saved earlier at the stand-in: owner name, phone 13700000007, plots of this area (mu) each, in 郑州市中原区. */
    static long land(BackendStandIn b, Account me, String name, double area, double[]... plots) {
        StringBuilder json = new StringBuilder("{\"name\":\"" + name + "\",\"phone\":\"13700000007\",\"remarks\":\"\",\"area\":" + area * plots.length
                + ",\"province\":\"河南省\",\"city\":\"郑州市\",\"district\":\"中原区\",\"street\":\"\",\"address\":\"" + name + "的地\","
                + "\"latitude\":" + plots[0][0] + ",\"longitude\":" + plots[0][1] + ",\"plots\":[");
        for (int p = 0; p < plots.length; p++) {
            json.append(p > 0 ? "," : "").append("{\"area\":").append(area).append(",\"points\":[");
            for (int i = 0; i < plots[p].length; i += 2) {
                json.append(i > 0 ? "," : "").append("{\"type\":1,\"latitude\":").append(plots[p][i]).append(",\"longitude\":").append(plots[p][i + 1]).append("}");
            }
            json.append("]}");
        }
        return Lands.of(b).saved(me, json.append("]}").toString()).get("id").getAsLong();
    }

    /** A rectangle's corners from its south-west corner, d degrees a side. */
    static double[] square(double lat, double lng, double d) {
        return new double[]{lat, lng, lat, lng + d, lat + d, lng + d, lat + d, lng};
    }
}
