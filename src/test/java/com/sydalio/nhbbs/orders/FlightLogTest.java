/*
 * Starts the flight-log screen directly with order 1's id, then checks its total, its rows and a
 * delete that is saved through btn_ensure. Two logs of 6.5 and 5.5 mu are added to order 1, which
 * the helper holds in state 8. The screen totals them to 12.00. After one is deleted and the
 * change confirmed, the backend order holds 5.5 as actualArea and a single log.
 */
package com.sydalio.nhbbs.orders;

import static com.sydalio.nhbbs.Flow.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.ordermanage.RealTestActivity;
import com.sydalio.nhbbs.backend.Account;
import com.sydalio.nhbbs.backend.BackendStandIn;
import com.sydalio.nhbbs.backend.GrabOrders;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An order's flight logs, viewed and one deleted (nothing in the app starts the screen: started by its intent). */
@RunWith(RobolectricTestRunner.class)
public class FlightLogTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void viewTheFlightsAndDeleteOne() throws Exception {
        BackendStandIn b = rule.backend;
        Account me = Flow.helper(b, "13800000001", 1, "王师傅");
        App.seed(b, 1, null);
        GrabOrders.Order o = App.at(b, 1, me, 8);
        App.orders(b).flightLog(1, 6.5, "2024-06-01 08:00", "2024-06-01 08:20");
        App.orders(b).flightLog(1, 5.5, "2024-06-01 09:00", "2024-06-01 09:15");
        // The helper logs in before the screen is built, so the screen's requests are made for
        // this helper.
        Flow.logIn(me.phone, "secret1");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RealTestActivity.class).putExtra("order_id", 1L);
        RealTestActivity logs = Robolectric.buildActivity(RealTestActivity.class, intent).setup().get();
        RecyclerView rv = logs.findViewById(R.id.recyclerView);
        Flow.await(() -> rv.getAdapter() != null);
        // 6.5 + 5.5 = 12, shown with two decimals.
        assertEquals("总计：12.00亩", text(logs, R.id.tv_total));
        assertEquals(2, rv.getAdapter().getItemCount());
        // Row 0 is the 08:00 log, the first one added.
        assertEquals("2024-06-01 08:00", text(Flow.row(rv, 0), R.id.tv_time));

        // The row disappears at once, before anything is confirmed.
        Flow.click(Flow.row(rv, 0).findViewById(R.id.tv_delete));
        assertEquals(1, rv.getAdapter().getItemCount());
        Flow.click(logs, R.id.btn_ensure);
        Flow.await(logs::isFinishing);
        assertEquals("修改成功", Flow.toast());
        // actualArea becomes the area of the one remaining log, 5.5.
        assertEquals(5.5, o.data.get("actualArea").getAsDouble(), 0);
        assertEquals(1, o.data.getAsJsonArray("flightLogs").size());
    }
}
