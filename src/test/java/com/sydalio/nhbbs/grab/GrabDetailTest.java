/*
 * Opens one grab order's detail from the list, checks its text and the plot drawn on its map,
 * applies for the order and later withdraws the application. The single seeded order 7 carries a
 * mappingLand with one three-point plot, and the backend's apply flags for order 7 are read after
 * each step. open() taps the row and waits for the farmer name. back() hands the finished detail's
 * result to the list so the row's button shows the new state.
 */
package com.sydalio.nhbbs.grab;

import static com.sydalio.nhbbs.Flow.text;
import static com.sydalio.nhbbs.grab.App.order;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.baidu.mapapi.map.MapProbe;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.map.TextureMapView;
import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.Places;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.fristpage.GrabOrderDetailActivity;
import com.sydalio.nhbbs.activities.fristpage.GrabOrderListActivity;
import com.sydalio.nhbbs.backend.GrabOrders;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A grab order's detail with its surveyed plot; apply for it, then withdraw the application. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Places.class)
public class GrabDetailTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void applyThenWithdraw() throws Exception {
        Flow.storeCities(null);
        Flow.deviceAt(34.75, 113.66, "河南省", "郑州市", "金水区");
        String plot = ",\"mappingLand\":{\"latitude\":34.7501,\"longitude\":113.6601,\"plots\":[{\"points\":["
                + "{\"latitude\":34.75,\"longitude\":113.66},{\"latitude\":34.7502,\"longitude\":113.66},{\"latitude\":34.7502,\"longitude\":113.6602}]}]}}";
        String withPlot = order(7, "郑州市", "金水区", "耕种", 34.7501, 113.6601);
        // Dropping the order's final closing brace lets mappingLand follow as one more field; the
        // fragment's last two braces then close mappingLand and the order.
        backend.backend.seed("{\"orders\":[" + withPlot.substring(0, withPlot.length() - 1) + plot + "]}");
        Flow.helper(backend.backend, "13800138000", 1, "王师傅");
        Flow.logIn("13800138000", "secret1");
        GrabOrderListActivity list = App.list();
        RecyclerView rv = list.findViewById(R.id.pullToLoadView).findViewById(R.id.recyclerView);

        GrabOrderDetailActivity detail = open(list, rv);
        View screen = detail.getWindow().getDecorView();
        assertEquals("农户7", text(screen, R.id.tv_name));
        // App.order leaves street empty and sets the address to the id plus 号地, so the line joins
        // 河南省, 郑州市, 金水区 and 7号地.
        assertEquals("河南省郑州市金水区7号地", text(screen, R.id.tv_address));
        assertEquals("电话： 13700000000", text(screen, R.id.tv_ordered_phone));
        TextureMapView map = detail.findViewById(R.id.map_view);
        Polygon drawn = MapProbe.overlays(map.getMap(), Polygon.class).get(0);
        assertEquals(3, MapProbe.points(drawn).size());
        // The map is centred on the plot's latitude 34.7501, within 1e-9.
        assertEquals(34.7501, MapProbe.status(map.getMap()).target.latitude, 1e-9);
        assertEquals("申请接单", text(screen, R.id.tb_right));
        Flow.click(detail.findViewById(R.id.tb_right));
        Flow.await(detail::isFinishing);
        back(list, detail);
        assertEquals("已接单", text(Flow.row(rv, 0), R.id.tb_sure));
        // Applying leaves one apply flag on order 7, and its value is 1.
        assertEquals(Integer.valueOf(1), GrabOrders.of(backend.backend).order(7L).applyFlags.values().iterator().next());

        detail = open(list, rv);
        assertEquals("取消申请", text(detail.getWindow().getDecorView(), R.id.tb_right));
        Flow.click(detail.findViewById(R.id.tb_right));
        // Withdrawing asks for confirmation first; the withdrawal goes through only after 确认 is
        // tapped.
        assertTrue(Flow.dialogShows("确认要取消申请吗？"));
        Flow.tapDialog("确认");
        Flow.await(detail::isFinishing);
        back(list, detail);
        assertEquals("申请接单", text(Flow.row(rv, 0), R.id.tb_sure));
        assertTrue(GrabOrders.of(backend.backend).order(7L).applyFlags.isEmpty());
    }

    private static GrabOrderDetailActivity open(GrabOrderListActivity list, RecyclerView rv) throws Exception {
        Flow.click(Flow.row(rv, 0));
        GrabOrderDetailActivity detail = Flow.follow(list, GrabOrderDetailActivity.class);
        Flow.await(() -> text(detail.getWindow().getDecorView(), R.id.tv_name).startsWith("农户"));
        return detail;
    }

    private static void back(GrabOrderListActivity list, GrabOrderDetailActivity detail) {
        // Robolectric does not deliver activity results on its own, so the detail's result code
        // and intent are passed to the list against the intent the list started it with.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent,
                shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
    }
}
