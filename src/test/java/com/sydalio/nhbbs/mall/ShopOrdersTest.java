/*
 * Checks a type-2 seller's view of the shop's orders. Products are seeded for seller id 1, then
 * four buyer orders are placed, in states 0, 1, 1 and 2, which gives order ids 1 to 4. The unpaid
 * order 1 does not appear in the shop's list, so it shows three rows, newest first. The first test
 * ships one row and cancels another, then checks the tabs by state. The second test changes an
 * order's state on the backend before the seller's tap, and expects the row to stay as it was.
 */
package com.sydalio.nhbbs.mall;

import static com.sydalio.nhbbs.Flow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.activities.mall.MyMallOrderActivity;
import com.sydalio.nhbbs.backend.Account;
import com.sydalio.nhbbs.backend.BackendStandIn;
import com.sydalio.nhbbs.backend.Mall;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A type-2 seller sees the red dot for changed products, opens the shop's orders, ships one and cancels one; a refused shipment is undone. */
@RunWith(RobolectricTestRunner.class)
public class ShopOrdersTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void sellerShipsAndCancelsShopOrders() throws Exception {
        BackendStandIn b = rule.backend;
        App.seed(b, 1);
        Account seller = Flow.helper(b, "13800000002", 2, "农资店");
        Account buyer = Flow.helper(b, "13800000001", 1, "王师傅");
        buyer.address = "农业路1号";
        App.orders(b, buyer, 0, 1, 1, 2);
        // A later product for the same seller is what the red dot on the account tab reports.
        b.seed("{\"mallProducts\":[{\"id\":3,\"name\":\"杀虫剂\",\"sellerId\":1,\"productItemList\":[]}]}");

        MainActivity main = Flow.open(Flow.logIn(seller.phone, "secret1"), MainActivity.class);
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        Flow.await(() -> main.findViewById(R.id.iv_point).isShown() && main.findViewById(R.id.rl_mall_order).isShown());
        Flow.click(main, R.id.rl_mall_order);
        MyMallOrderActivity shop = Flow.follow(main, MyMallOrderActivity.class);
        Flow.await(() -> seller.seenProducts.size() == 1); // the dot is cleared: the changed product is seen

        RecyclerView list = Flow.list(shop);
        // Three rows: order 4 (shipped), order 3 and order 2 (both waiting to ship). Order 1,
        // state 0, is left out.
        Flow.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertEquals("已发货", text(Flow.row(list, 0), R.id.tv_state));
        View row = Flow.row(list, 1);
        assertEquals("待发货", text(row, R.id.tv_state));
        assertEquals("王师傅", text(row, R.id.tv_name));
        assertEquals("除草剂", text(row, R.id.tv_machine_name));
        Flow.click(row.findViewById(R.id.btn_ensure));
        Flow.click(Flow.row(list, 2).findViewById(R.id.btn_cancel));
        Mall mall = Mall.of(b);
        // Shipping row 1 moves order 3 to state 2; cancelling row 2 moves order 2 to state 5.
        Flow.await(() -> mall.order(3).state == 2 && mall.order(2).state == 5);

        Flow.tap(shop, "已发货");
        // The shipped tab now holds order 4 and the newly shipped order 3.
        Flow.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("已发货", text(Flow.row(list, 1), R.id.tv_state));
        Flow.tap(shop, "待发货");
        // No orders are left waiting to ship, so that tab shows its empty text.
        Flow.await(() -> Flow.find(shop.getWindow().getDecorView(), "暂无订单") != null);
    }

    @Test
    public void aRefusedShipmentPutsTheRowBack() throws Exception {
        BackendStandIn b = rule.backend;
        App.seed(b, 1);
        Account seller = Flow.helper(b, "13800000002", 2, "农资店");
        Account buyer = Flow.helper(b, "13800000001", 1, "王师傅");
        buyer.address = "农业路1号";
        App.orders(b, buyer, 1);
        MainActivity main = Flow.open(Flow.logIn(seller.phone, "secret1"), MainActivity.class);
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        Flow.await(() -> main.findViewById(R.id.rl_mall_order).isShown());
        Flow.click(main, R.id.rl_mall_order);
        MyMallOrderActivity shop = Flow.follow(main, MyMallOrderActivity.class);
        RecyclerView list = Flow.list(shop);
        // The single row is order 1 in state 1, waiting to ship.
        Flow.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        Mall.of(b).order(1).state = 5; // cancelled meanwhile
        Flow.click(Flow.row(list, 0).findViewById(R.id.btn_ensure));
        Flow.await(() -> "订单当前状态不能修改".equals(Flow.toast()));
        // After the refusal the row still shows waiting to ship, with its ship button visible.
        assertEquals("待发货", text(Flow.row(list, 0), R.id.tv_state));
        assertTrue(Flow.row(list, 0).findViewById(R.id.btn_ensure).isShown());
    }
}
