package com.sydalio.nhbbs.spell;

import static com.sydalio.nhbbs.Flow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapProbe;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.map.TextureMapView;
import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.Places;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.spelllist.SearchSpellOrderActivity;
import com.sydalio.nhbbs.activities.spelllist.SpellOrderListActivity;
import com.sydalio.nhbbs.activities.spelllist.SpellOrderMapActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The spell orders in the visible part of the map, a polygon per plot, cards with the call, a search. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Places.class)
public class MapTest {
    @Rule
    public BackendRule rule = new BackendRule();

    /** A spell order of another helper with one square plot around its point. */
    private static String withPlot(long id, String crop, double lat, double lng) {
        String o = App.order(id, "金水区", "打药", crop, lat, lng);
        return o.substring(0, o.length() - 1) + ",\"plots\":[{\"id\":" + id + ",\"area\":5,\"points\":["
                + "{\"latitude\":" + lat + ",\"longitude\":" + lng + "},{\"latitude\":" + (lat + 0.001) + ",\"longitude\":" + lng + "},"
                + "{\"latitude\":" + (lat + 0.001) + ",\"longitude\":" + (lng + 0.001) + "}]}]}";
    }

    @Test
    public void ordersInViewWithTheirPlotsACallAndASearch() throws Exception {
        rule.backend.seed("{\"combineOrders\":[" + withPlot(1, "小麦", 34.751, 113.661) + ","
                + withPlot(2, "玉米", 34.7495, 113.655) + ","
                + withPlot(3, "小麦", 34.80, 113.66) + "]}"); // north of the visible area
        App.verifiedHelper(rule.backend);
        App.publish("金水区", "耕种", "小麦", 30); // the helper's own, at 34.75, 113.66: the map opens there
        SpellOrderListActivity list = App.list();
        Flow.click(list, R.id.iv_toolbar_menu);
        SpellOrderMapActivity mapScreen = Flow.follow(list, SpellOrderMapActivity.class);
        BaiduMap map = ((TextureMapView) mapScreen.findViewById(R.id.map_view)).getMap();
        RecyclerView cards = mapScreen.findViewById(R.id.recyclerView);
        Flow.await(() -> cards.getAdapter() != null);
        assertEquals(3, cards.getAdapter().getItemCount());
        assertEquals(2, MapProbe.overlays(map, Polygon.class).size());
        assertTrue(MapProbe.overlays(map, Polygon.class).stream().anyMatch(p -> MapProbe.points(p).get(1).latitude == 34.751 + 0.001));

        // swipe to the second card: its plot is outlined in place of the plain one
        Flow.row(cards, 0);
        cards.scrollToPosition(1);
        Flow.row(cards, 1);
        assertEquals(2, MapProbe.overlays(map, Polygon.class).size());

        // call the publisher from the card
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Flow.click(Flow.row(cards, 1).findViewById(R.id.tv_phone));
        assertTrue(Flow.dialogShows("拨打帮手电话？"));
        Flow.tapDialog("拨打");
        Intent call = shadowOf(mapScreen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13700000002", call.getDataString());

        // search 玉米 on the map
        Flow.click(mapScreen, R.id.ll_search);
        SearchSpellOrderActivity search = Flow.open(shadowOf(mapScreen).getNextStartedActivityForResult().intent, SearchSpellOrderActivity.class);
        EditText box = search.findViewById(R.id.edit_search_content);
        box.setText("玉米");
        shadowOf(search).setCurrentFocus(box);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Flow.back(mapScreen, search);
        Flow.await(() -> cards.getAdapter().getItemCount() == 1);
        assertEquals("打药/玉米/50.00亩", text(Flow.row(cards, 0), R.id.tv_order_detail));

        // the type filter 耕种 leaves only the helper's own order, without a plot: the others' plots go from the map
        Flow.click(mapScreen, R.id.ll_check);
        Flow.choose(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rl_farm));
        Flow.await(() -> cards.isShown() && "耕种/小麦/30.00亩".equals(text(Flow.row(cards, 0), R.id.tv_order_detail)));
        assertEquals(0, MapProbe.overlays(map, Polygon.class).size());
    }
}
