/*
 * Covers the survey screen's guards and the area kept when a land is saved. The first test tries
 * to save with nothing drawn and to finish a plot from two points, then checks that no polygon was
 * drawn and the save row is hidden. The second test surveys two squares, ticks only the second,
 * binds order 1 and saves. It then checks the stored land and order 1's detail.
 */
package com.sydalio.nhbbs.lands;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.baidu.mapapi.map.MapProbe;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Polygon;
import com.google.gson.JsonObject;
import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.Places;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.mapping.AddMappingLandActivity;
import com.sydalio.nhbbs.activities.mapping.BindingOrderActivity;
import com.sydalio.nhbbs.activities.mapping.MuToolsActivity;
import com.sydalio.nhbbs.activities.ordermanage.OrderDetailActivity;
import com.sydalio.nhbbs.backend.Account;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rules the land jobs rest on: a plot needs three points; the stand-in keeps the area the app computed for the chosen plots; a bound land shows on its order. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Places.class)
public class LandRulesTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void tooFewPointsMakeNoPlot() throws Exception {
        App.helperWithOrders(rule.backend, 0);
        MuToolsActivity mu = App.survey();
        MapView map = mu.findViewById(R.id.map_view);
        Flow.click(mu, R.id.iv_start);
        // Saving before any plot is finished is refused with 请先测绘土地.
        Flow.click(mu, R.id.ll_save);
        assertEquals("请先测绘土地", Flow.toast());
        // Two points make a line, not a plot, so finishing is refused with the three-point toast.
        App.plot(mu, 34.7500, 113.6200, 34.7500, 113.6203);
        assertEquals("测绘一个地块至少需要三个标志点", Flow.toast());
        // The obstacle row also needs a finished survey first.
        Flow.click(mu, R.id.ll_obstacle);
        assertEquals("请先完成测绘", Flow.toast());
        // Neither attempt was accepted, so the map holds no polygon overlay.
        assertEquals(0, MapProbe.overlays(map.getMap(), Polygon.class).size());
        assertEquals(View.GONE, mu.findViewById(R.id.ll_save).getVisibility());
    }

    @Test
    public void theChosenPlotsAreaIsKeptAndTheBoundOrderShowsTheLand() throws Exception {
        Account me = App.helperWithOrders(rule.backend, 1);
        // Position 1 is the 0.0004-degree square, which computes to 2.4 mu; the 0.0003 square at
        // position 0 would give 1.4.
        AddMappingLandActivity add = App.saveScreen(new double[][]{App.square(34.75, 113.62, 0.0003), App.square(34.7495, 113.6195, 0.0004)}, 1);
        // The save screen shows the area with one decimal.
        assertEquals("2.4", Flow.text(add, R.id.edit_area));
        Flow.click(add, R.id.tv_toolbar_right);
        BindingOrderActivity bind = Flow.follow(add, BindingOrderActivity.class);
        Flow.await(() -> Flow.list(bind).getAdapter() != null);
        Flow.click(Flow.row(Flow.list(bind), 0).findViewById(R.id.card_bg));
        Flow.back(add, bind);
        Flow.fill(add, R.id.edit_name, "李农");
        Flow.fill(add, R.id.edit_phone, "13700000007");
        Flow.click(add, R.id.tb_finish);
        Flow.await(add::isFinishing);

        JsonObject land = me.records("mappingLands").get(0);
        assertEquals(2.4, land.get("area").getAsDouble(), 0);
        // Only the ticked plot is stored, and the land's area equals that plot's area.
        assertEquals(1, land.getAsJsonArray("plots").size());
        assertEquals(2.4, land.getAsJsonArray("plots").get(0).getAsJsonObject().get("area").getAsDouble(), 0);

        OrderDetailActivity order = com.sydalio.nhbbs.orders.App.detail(1);
        // With a land bound, order 1's survey row reads 重新测绘 and its look-map row is shown.
        assertEquals("重新测绘", Flow.text(order, R.id.tv_test_map));
        assertEquals(View.VISIBLE, order.findViewById(R.id.rl_look_map).getVisibility());
    }
}
