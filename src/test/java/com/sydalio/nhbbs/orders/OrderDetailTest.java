/*
 * Opens order 1's detail from the Orders tab and checks the state it shows and the actions it
 * offers. incoming() sets the shared backend and helper fields, has the helper grab order 1 and
 * the farmer confirm it, then calls fromTab(). fromTab() logs in and opens the first row of the
 * Orders tab, so those fields must be set before it runs. The first test puts the order straight
 * into state 2 and checks texts, menu and phone call. The other two tests confirm or refuse the
 * incoming order and read the result back through GrabOrders.
 */
package com.sydalio.nhbbs.orders;

import static com.sydalio.nhbbs.Flow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.PopupWindow;

import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.activities.ordermanage.OrderDetailActivity;
import com.sydalio.nhbbs.activities.ordermanage.RefuseApplyOrderActivity;
import com.sydalio.nhbbs.backend.Account;
import com.sydalio.nhbbs.backend.BackendStandIn;
import com.sydalio.nhbbs.backend.GrabOrders;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An order's detail from the Orders tab; confirming or refusing an incoming order. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {
    @Rule
    public BackendRule rule = new BackendRule();

    /**
     * These fields are set by incoming() or by the test itself before fromTab() reads them.
     */
    private BackendStandIn b;
    private Account me;

    /** A helper whose application for order 1 the farmer took; logged in, on the detail opened from the tab. */
    private OrderDetailActivity incoming() throws Exception {
        b = rule.backend;
        me = Flow.helper(b, "13800000001", 1, "王师傅");
        App.seed(b, 1, null);
        GrabOrders.of(b).grab(me, 1L);
        App.orders(b).confirmApplication(1, me);
        return fromTab();
    }

    private OrderDetailActivity fromTab() throws Exception {
        Flow.logIn(me.phone, "secret1");
        MainActivity main = App.ordersTab();
        // Row 0 is order 1, because one order is seeded.
        Flow.click(Flow.row(Flow.list(main), 0).findViewById(R.id.ll_content));
        OrderDetailActivity d = Flow.follow(main, OrderDetailActivity.class);
        // A non-empty tv_station means the order's details have arrived.
        Flow.await(() -> !text(d, R.id.tv_station).isEmpty());
        return d;
    }

    @Test
    public void detailShowsTheOrderItsMenuAndCallsTheFarmer() throws Exception {
        b = rule.backend;
        me = Flow.helper(b, "13800000001", 1, "王师傅");
        App.seed(b, 1, null);
        // In state 2 the detail shows 待作业 and a single 开始作业 button, with no left button.
        App.at(b, 1, me, 2);
        OrderDetailActivity d = fromTab();
        assertEquals("待作业", text(d, R.id.tv_station));
        assertEquals("打药/小麦", text(d, R.id.tv_order_detail));
        // Province, city, district, the empty street and the address are joined with no separator.
        assertEquals("河南省郑州市中原区1号地", text(d, R.id.tv_address));
        // The total price of 80 shows with two decimals.
        assertEquals("80.00元", text(d, R.id.tv_total_price));
        assertEquals("预订人： 李农", text(d, R.id.tv_ordered_person));
        assertTrue(d.findViewById(R.id.tb_right).isShown());
        assertEquals("开始作业", text(d, R.id.tb_right));
        assertFalse(d.findViewById(R.id.btn_left).isShown());

        // The menu is a popup, and a second tap on the same icon closes it.
        Flow.click(d, R.id.iv_toolbar_menu);
        PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(more.isShowing());
        assertTrue(more.getContentView().findViewById(R.id.tv_2).isShown());
        Flow.click(d, R.id.iv_toolbar_menu);
        assertFalse(more.isShowing());

        // CALL_PHONE is granted first, so the tap leads to the confirm dialog and then ACTION_CALL
        // to the farmer's contact phone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Flow.click(d, R.id.iv_phone);
        assertTrue(Flow.dialogShows("拨打农户电话？"));
        Flow.tapDialog("拨打");
        Intent call = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13700000007", call.getDataString());
    }

    @Test
    public void confirmingAnIncomingOrderMakesItWaitForWork() throws Exception {
        OrderDetailActivity d = incoming();
        // An incoming order shows 待确认, and its left button is the refusal.
        assertEquals("待确认", text(d, R.id.tv_station));
        assertEquals("拒绝接单", text(d, R.id.btn_left));
        Flow.click(d, R.id.tb_right);
        Flow.tapDialog("确认");
        Flow.await(() -> "待作业".equals(text(d, R.id.tv_station)));
        assertEquals("接单成功，请尽快安排作业", Flow.toast());
        // Confirming moves the backend order to state 2, the state the first test shows as 待作业.
        assertEquals(2, GrabOrders.of(b).order(1L).state);
    }

    @Test
    public void refusingAnIncomingOrderWithAReasonReturnsItToTheFarmers() throws Exception {
        OrderDetailActivity d = incoming();
        Flow.click(d, R.id.btn_left);
        RefuseApplyOrderActivity refuse = Flow.follow(d, RefuseApplyOrderActivity.class);
        // The second reason row is chosen, and the backend stores its text, 临时有事, as cancelReason.
        Flow.click(refuse, R.id.rl_two);
        Flow.click(refuse, R.id.btn_cancel_order);
        Flow.await(refuse::isFinishing);
        assertEquals("拒绝订单成功", Flow.toast());
        GrabOrders.Order o = GrabOrders.of(b).order(1L);
        // After the refusal the backend order is back in state 0.
        assertEquals(0, o.state);
        assertEquals("临时有事", o.data.get("cancelReason").getAsString());

        // the order has left the helper's list; a message about it still opens it
        OrderDetailActivity again = Flow.open(new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("order_id", 1L), OrderDetailActivity.class);
        // The tab no longer lists the order, so the detail is opened by its intent. It shows 已取消
        // together with the stored reason.
        Flow.await(() -> "已取消".equals(text(again, R.id.tv_station)));
        assertEquals("取消理由： 临时有事", text(again, R.id.tv_cancel_reason));
    }
}
