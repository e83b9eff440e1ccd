/*
 * Drives the order search screen end to end under Robolectric, against the backend held by the
 * rule. It seeds four orders for one helper and opens the search from the Orders tab. It then
 * searches and works each of the four result rows in turn. Each row action passes a confirm dialog
 * and is checked in the backend's order record, and where the row refreshes, in the row's own
 * text.
 */
package com.sydalio.nhbbs.orders;

import static com.sydalio.nhbbs.Flow.text;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.activities.ordermanage.OrderSearchActivity;
import com.sydalio.nhbbs.backend.Account;
import com.sydalio.nhbbs.backend.BackendStandIn;
import com.sydalio.nhbbs.backend.GrabOrders;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Search my orders from the Orders tab and act on the found rows. */
@RunWith(RobolectricTestRunner.class)
public class OrderSearchTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void searchAndConfirmOrderAreaChangeAndPaymentFromTheRows() throws Exception {
        BackendStandIn b = rule.backend;
        Account me = Flow.helper(b, "13800000001", 1, "王师傅");
        // Order 1 is put in state 1 (waiting for confirmation) and orders 2 to 4 in state 3
        // (waiting for settlement). Order 2 then gets a farmer's area change to 12, order 3 one to
        // 9, and order 4 is paid, so each row offers a different action.
        App.seed(b, 4, null);
        App.at(b, 1, me, 1);
        for (long id = 2; id <= 4; id++) App.at(b, id, me, 3);
        App.orders(b).askAreaChange(2, 12);
        App.orders(b).askAreaChange(3, 9);
        App.orders(b).pay(4);
        Flow.logIn("13800000001", "secret1");

        MainActivity main = App.ordersTab();
        Flow.click(main, R.id.ll_search);
        OrderSearchActivity search = Flow.follow(main, OrderSearchActivity.class);
        EditText box = Flow.first(search.findViewById(R.id.search_view), EditText.class);
        // The search is fired through the keyboard's search action on the box, not through a
        // button.
        box.setText("号地");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView rv = Flow.list(search);
        // The adapter may still be null just after the search, hence the check before the count.
        // The count of 4 means every seeded order matches the query.
        Flow.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 4);

        // Confirming order 1 moves it to state 2. The row then reads as waiting for work and
        // offers to start work.
        Flow.click(Flow.row(rv, 0).findViewById(R.id.tb_multi));
        Flow.tapDialog("确认");
        Flow.await(() -> GrabOrders.of(b).order(1L).state == 2);
        Flow.await(() -> "待作业".equals(text(Flow.row(rv, 0), R.id.tv_order_state)));
        assertEquals("开始作业", text(Flow.row(rv, 0), R.id.tb_single));

        // Row 1 carries the farmer's requested area formatted to two decimals before the helper
        // answers it.
        assertEquals("亩数改为12.00亩", text(Flow.row(rv, 1), R.id.tv_old_area));
        Flow.click(Flow.row(rv, 1).findViewById(R.id.tb_multi));
        Flow.tapDialog("确认");
        Flow.await(() -> "确认修改亩数成功".equals(Flow.toast()));
        // Accepting the change recomputes the total: 12 mu at the seeded 8 per mu gives 96.0.
        assertEquals(12.0, GrabOrders.of(b).order(2L).data.get("area").getAsDouble(), 0);
        assertEquals(96.0, GrabOrders.of(b).order(2L).data.get("totalPrice").getAsDouble(), 0);

        Flow.click(Flow.row(rv, 2).findViewById(R.id.tv_multi));
        Flow.tapDialog("拒绝");
        Flow.await(() -> "拒绝修改亩数成功".equals(Flow.toast()));
        // Refusing sets farmerUpdateFlag to 3 and leaves the area at the seeded 10.0 instead of
        // the requested 9.
        assertEquals(3, GrabOrders.of(b).order(3L).data.get("farmerUpdateFlag").getAsInt());
        assertEquals(10.0, GrabOrders.of(b).order(3L).data.get("area").getAsDouble(), 0);

        // A paid order in state 3 offers the payment confirmation on its single button. Confirming
        // moves it to state 4, which this row shows as completed.
        assertEquals("确认收款", text(Flow.row(rv, 3), R.id.tb_single));
        Flow.click(Flow.row(rv, 3).findViewById(R.id.tb_single));
        Flow.tapDialog("确认");
        Flow.await(() -> GrabOrders.of(b).order(4L).state == 4);
        Flow.await(() -> "已完成".equals(text(Flow.row(rv, 3), R.id.tv_order_state)));
    }
}
