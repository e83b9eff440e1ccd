/*
 * Checks the Orders tab's list for a team-owner account. It seeds twelve of the helper's orders in
 * mixed states and checks each row's state label and buttons. It also checks paging to a second
 * page, filtering by status through the popup, a row action on the filtered list and the hand-off
 * to the search screen. A second test refuses an applied-for order through the refuse screen and
 * watches the list reload without it.
 */
package com.sydalio.nhbbs.orders;

import static com.sydalio.nhbbs.Flow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.activities.ordermanage.OrderSearchActivity;
import com.sydalio.nhbbs.activities.ordermanage.RefuseApplyOrderActivity;
import com.sydalio.nhbbs.backend.Account;
import com.sydalio.nhbbs.backend.BackendStandIn;
import com.sydalio.nhbbs.backend.GrabOrders;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Orders tab lists my orders by status, pages them, filters them, drops a refused one and leads to the search. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTabTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void myOrdersPageFilterAndSearch() throws Exception {
        BackendStandIn b = rule.backend;
        Account me = Flow.helper(b, "13800000002", 2, "张队长");
        // Thirteen orders are seeded. Order 1 is put in state 1 and order 2 in state 2, and orders
        // 3 to 12 are grabbed, giving twelve orders of this helper while order 13 stays outside
        // the list.
        App.seed(b, 13, null);
        App.at(b, 1, me, 1);
        App.at(b, 2, me, 2);
        for (long id = 3; id <= 12; id++) GrabOrders.of(b).grab(me, id);
        Flow.logIn("13800000002", "secret1");

        MainActivity tab = App.ordersTab();
        RecyclerView rv = Flow.list(tab);
        // The first page holds 10 rows, so two of the twelve orders are left for the next page.
        assertEquals(10, rv.getAdapter().getItemCount());
        View incoming = Flow.row(rv, 0), toWork = Flow.row(rv, 1), applied = Flow.row(rv, 2);
        assertEquals("待确认", text(incoming, R.id.tv_order_state));
        assertEquals("拒绝接单", text(incoming, R.id.tv_multi));
        assertEquals("确认接单", text(incoming, R.id.tb_multi));
        assertEquals("待作业", text(toWork, R.id.tv_order_state));
        assertEquals("分配订单", text(toWork, R.id.tv_multi));
        assertEquals("开始作业", text(toWork, R.id.tb_multi));
        assertEquals("申请中", text(applied, R.id.tv_order_state));
        // A grabbed order still being applied for shows no action bar. Its detail line joins job,
        // crop and area.
        assertFalse(applied.findViewById(R.id.rl_order_bottom).isShown());
        assertEquals("打药/小麦/10.00亩", text(applied, R.id.tv_order_detail));

        // scrolling to the end loads the second page
        Flow.scrollToEnd(rv);
        Flow.await(() -> rv.getAdapter().getItemCount() == 12);

        // the status menu: only the orders waiting for work
        Flow.click(tab, R.id.ll_check);
        // The account was made with kind 2, and the assertion message ties the assignment filter
        // to team owners.
        assertTrue("a team owner may filter by assignment", Flow.popupShows(R.id.ll_assign));
        Flow.tapPopup("待作业");
        Flow.tapPopup("确定");
        // Only order 2 is in state 2, so the filter leaves one row, NO2. The menu label takes the
        // chosen status.
        Flow.await(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("待作业", text(tab, R.id.tv_check));
        assertEquals("NO2", text(Flow.row(rv, 0), R.id.tv_order_number));

        // a row action: start work on it
        Flow.click(Flow.row(rv, 0).findViewById(R.id.tb_multi));
        Flow.tapDialog("确认");
        Flow.await(() -> "作业中".equals(text(Flow.row(rv, 0), R.id.tv_order_state)));
        // Starting work moves the order to state 8, shown as in work.
        assertEquals(8, GrabOrders.of(b).order(2L).state);

        Flow.click(tab, R.id.ll_search);
        // Only checks which activity the search click starts, without running it.
        assertEquals(OrderSearchActivity.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRefusedOrderLeavesTheList() throws Exception {
        BackendStandIn b = rule.backend;
        Account me = Flow.helper(b, "13800000001", 1, "王师傅");
        // Order 1 is left awaiting the helper's confirmation and order 2 waits for work, so the
        // list starts with two rows.
        App.seed(b, 2, null);
        App.at(b, 1, me, 1);
        App.at(b, 2, me, 2);
        Flow.logIn("13800000001", "secret1");
        MainActivity tab = App.ordersTab();
        RecyclerView rv = Flow.list(tab);
        Flow.await(() -> rv.getAdapter().getItemCount() == 2);

        // The left button of the first row leads to the refuse screen. A reason (rl_two) is picked
        // before the refusal is sent.
        Flow.click(Flow.row(rv, 0).findViewById(R.id.tv_multi));
        RefuseApplyOrderActivity refuse = Flow.follow(tab, RefuseApplyOrderActivity.class);
        Flow.click(refuse, R.id.rl_two);
        Flow.click(refuse, R.id.btn_cancel_order);
        Flow.await(refuse::isFinishing);
        // Returning to the tab after the refuse screen finishes makes the list reload, and only
        // NO2 is left.
        Flow.back(tab, refuse);
        Flow.await(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("NO2", text(Flow.row(rv, 0), R.id.tv_order_number));
    }
}
