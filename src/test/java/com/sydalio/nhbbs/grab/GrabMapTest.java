/*
 * Checks the map view of the grab orders: only orders inside the visible area get a marker and a
 * card, tapping a marker shows its card, and a card can grab the order and open its detail to
 * withdraw. The job-type menu on the map filters the cards, and switching back to the list carries
 * the same filter over. A second test opens the map before the device has any fix and checks that
 * the type filter still applies.
 */
package com.sydalio.nhbbs.grab;

import static com.sydalio.nhbbs.Flow.text;
import static com.sydalio.nhbbs.grab.App.order;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapProbe;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.TextureMapView;
import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.Places;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.activities.fristpage.GrabOrderListActivity;
import com.sydalio.nhbbs.activities.fristpage.GrabOrderDetailActivity;
import com.sydalio.nhbbs.activities.fristpage.GrabOrderMapActivity;
import com.sydalio.nhbbs.backend.GrabOrders;
import com.sydalio.nhbbs.session.AppPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The orders in the visible part of the map as markers, a marker's card, a grab from the card, the type filter. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Places.class)
public class GrabMapTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void markersForTheVisibleAreaAndAGrabFromACard() throws Exception {
        Flow.storeCities(null);
        Flow.deviceAt(34.75, 113.66, "河南省", "郑州市", "金水区");
        // Orders 1 and 2 sit at and right next to the device, while 3 and 4 fall outside the
        // visible area, so the strip and the markers count two each.
        backend.backend.seed("{\"orders\":[" + order(1, "郑州市", "金水区", "耕种", 34.75, 113.66) + ","
                + order(2, "郑州市", "金水区", "打药", 34.751, 113.661) + ","
                + order(3, "郑州市", "金水区", "打药", 34.80, 113.66) + "," // north of the visible area
                + order(4, "郑州市", "金水区", "打药", 34.75, 113.72) + "]}"); // east of it
        Flow.helper(backend.backend, "13800138000", 1, "王师傅");
        Flow.logIn("13800138000", "secret1");
        GrabOrderListActivity list = App.list();
        Flow.click(list.findViewById(R.id.ll_map));
        GrabOrderMapActivity mapScreen = Flow.follow(list, GrabOrderMapActivity.class);
        BaiduMap map = ((TextureMapView) mapScreen.findViewById(R.id.map_view)).getMap();
        RecyclerView cards = mapScreen.findViewById(R.id.recyclerView);
        Flow.await(() -> cards.getAdapter() != null);
        assertEquals(2, cards.getAdapter().getItemCount());
        Flow.await(() -> MapProbe.overlays(map, Marker.class).size() == 2);

        // tap the marker of order 2: its card shows in the strip
        Marker second = null;
        // Order 2's marker is the one at its seeded latitude 34.751.
        for (Marker m : MapProbe.overlays(map, Marker.class)) if (m.getPosition().latitude == 34.751) second = m;
        float[] at = MapProbe.onScreen(map, second.getPosition());
        View mapView = mapScreen.findViewById(R.id.map_view);
        long t = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        // A down and an up at the marker's screen point, 50 ms apart, make the tap.
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at[0], at[1], 0));
        assertEquals(View.VISIBLE, cards.getVisibility());
        // The strip holds both cards, and order 2's card is the one at index 1.
        View card = Flow.row(cards, 1);
        assertEquals("农户2", text(card, R.id.tv_name));

        Flow.click(card.findViewById(R.id.tb_sure));
        Flow.await(() -> "已接单".equals(text(Flow.row(cards, 1), R.id.tb_sure)));
        assertEquals(1, GrabOrders.of(backend.backend).order(2L).applyFlags.size());

        // the card's detail withdraws the application: the card offers the grab again
        Flow.click(Flow.row(cards, 1).findViewById(R.id.rl_bg));
        GrabOrderDetailActivity detail = Flow.follow(mapScreen, GrabOrderDetailActivity.class);
        Flow.await(() -> "取消申请".equals(text(detail.getWindow().getDecorView(), R.id.tb_right)));
        Flow.click(detail.findViewById(R.id.tb_right));
        Flow.tapDialog("确认");
        Flow.await(detail::isFinishing);
        // Once the detail's result has reached the map screen, card 1 must offer the grab again
        // and order 2 must have no apply flags.
        Flow.back(mapScreen, detail);
        assertEquals("申请接单", text(Flow.row(cards, 1), R.id.tb_sure));
        assertTrue(GrabOrders.of(backend.backend).order(2L).applyFlags.isEmpty());

        // the job-type menu on the map, then back to the list, which takes the same filter
        Flow.click(mapScreen.findViewById(R.id.ll_check));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Flow.click(menu.getContentView().findViewById(R.id.rl_drug));
        // Of the two visible orders, only order 2 is 打药.
        Flow.await(() -> cards.getAdapter().getItemCount() == 1);
        Flow.click(mapScreen.findViewById(R.id.ll_list));
        RecyclerView rows = list.findViewById(R.id.pullToLoadView).findViewById(R.id.recyclerView);
        // The list is not bound to the map's visible area, so all three 打药 orders, 2, 3 and 4,
        // show there.
        Flow.await(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("打药", text(list.getWindow().getDecorView(), R.id.tv_check));
    }

    /** The device has no fix yet, so no location is stored: the map's type filter still applies. */
    @Test
    public void aTypeFilterBeforeAnyFix() throws Exception {
        Flow.helper(backend.backend, "13800138000", 1, "王师傅");
        Flow.logIn("13800138000", "secret1");
        MainActivity main = Flow.mainScreen();
        // Without deviceAt no location is ever stored, so App.list, which waits for one, cannot be
        // used; the home row is tapped by hand once the helper flag has been stored.
        Flow.await(() -> AppPrefs.getHelperFlag(RuntimeEnvironment.getApplication()) == 3);
        ((RecyclerView) main.findViewById(R.id.rv_home)).getChildAt(1).performClick();
        GrabOrderListActivity list = Flow.follow(main, GrabOrderListActivity.class);
        Flow.click(list.findViewById(R.id.ll_map));
        GrabOrderMapActivity mapScreen = Flow.follow(list, GrabOrderMapActivity.class);
        Flow.click(mapScreen.findViewById(R.id.ll_check));
        Flow.choose(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rl_drug));
        // With no location and no orders, only the chosen type's label can be checked.
        assertEquals("打药", text(mapScreen.getWindow().getDecorView(), R.id.tv_check));
    }
}
