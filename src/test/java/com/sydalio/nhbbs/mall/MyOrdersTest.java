/*
 * Checks a buyer's own order list and what its rows can do. Three earlier orders are seeded in
 * states 0, 1 and 2, which gives order ids 1 to 3. The list shows the newest first, so row 0 is
 * order 3, row 1 is order 2 and row 2 is order 1. The test confirms receipt on the shipped row,
 * cancels the unshipped one, then opens the unpaid one and pays it again.
 */
package com.sydalio.nhbbs.mall;

import static com.sydalio.nhbbs.Flow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.alipay.sdk.app.PayTask;
import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.mall.MallAndOrderListActivity;
import com.sydalio.nhbbs.activities.mall.MallOrderDetailActivity;
import com.sydalio.nhbbs.activities.mall.PayMallOrderSuccessActivity;
import com.sydalio.nhbbs.backend.Account;
import com.sydalio.nhbbs.backend.Mall;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** My purchases: the list with its row actions (confirm receipt, cancel), an order's detail and paying it again. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void listActOnRowsAndPayAgainFromTheDetail() throws Exception {
        App.seed(rule.backend, 99);
        Account me = App.buyer(rule.backend, "13800000001", "王师傅");
        App.orders(rule.backend, me, 0, 1, 2);
        Mall mall = Mall.of(rule.backend);
        MallAndOrderListActivity list = App.myOrders(3);
        // Row 0 is order 3 (state 2, shown as shipped), row 1 is order 2 (state 1, not shipped)
        // and row 2 is order 1 (state 0, awaiting payment).
        assertEquals("已发货", text(App.orderRow(list, 0), R.id.tv_order_state));
        assertEquals("未发货", text(App.orderRow(list, 1), R.id.tv_order_state));
        assertEquals("待付款", text(App.orderRow(list, 2), R.id.tv_order_state));
        assertEquals("除草剂", text(App.orderRow(list, 2), R.id.tv_product_name));

        Flow.click(App.orderRow(list, 0).findViewById(R.id.tv_info));
        Flow.tapDialog("确认");
        Flow.await(() -> "已完成".equals(text(App.orderRow(list, 0), R.id.tv_order_state)));
        // Confirming receipt in the list moves order 3 to state 3, shown as completed.
        assertEquals(3, mall.order(3).state);

        Flow.click(App.orderRow(list, 1).findViewById(R.id.tv_info));
        Flow.tapDialog("确定");
        Flow.await(() -> "已取消".equals(text(App.orderRow(list, 1), R.id.tv_order_state)));
        // Cancelling the unshipped order 2 moves it to state 5, shown as cancelled.
        assertEquals(5, mall.order(2).state);

        Flow.click(App.orderRow(list, 2).findViewById(R.id.llc_product));
        MallOrderDetailActivity d = Flow.follow(list, MallOrderDetailActivity.class);
        Flow.await(() -> "待付款".equals(text(d, R.id.tv_order_state)));
        // The total is one unit of the 500ml spec at price1, 30.
        assertEquals("¥30.0", text(d, R.id.tv_total_price));
        assertEquals("河南省郑州市金水区农业路1号", text(d, R.id.tv_order_receiving_address));
        PayTask.setNextResult(Collections.singletonMap("resultStatus", "9000"));
        Flow.click(d, R.id.tv_info);
        Flow.await(d::isFinishing);
        Flow.follow(d, PayMallOrderSuccessActivity.class);
        // Paying again only ends in the success screen. The order becomes state 1, with a trade
        // time set, once the backend is told its trade was paid.
        mall.paid(mall.order(1).trade.tradeNo);
        assertEquals(1, mall.order(1).state);
        assertFalse(mall.order(1).data.get("tradeTime").isJsonNull());
    }
}
