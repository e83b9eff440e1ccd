/*
 * Works one order of a helper through its detail screen. The detail setup seeds order 1 in a given
 * state, optionally runs a farmer action and logs in. It then opens the order from the Orders tab
 * and waits for the detail to load. Each test presses a detail button, answers the dialog and
 * checks the screen's label and the backend record kept in the order field.
 */
package com.sydalio.nhbbs.orders;

import static com.sydalio.nhbbs.Flow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.activities.ordermanage.CancelActivity;
import com.sydalio.nhbbs.activities.ordermanage.ChangePriceActivity;
import com.sydalio.nhbbs.activities.ordermanage.OrderDetailActivity;
import com.sydalio.nhbbs.backend.Account;
import com.sydalio.nhbbs.backend.BackendStandIn;
import com.sydalio.nhbbs.backend.GrabOrders;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Working an order from its detail screen: start, change the price, finish, answer, get paid, cancel. */
@RunWith(RobolectricTestRunner.class)
public class WorkTest {
    @Rule
    public BackendRule rule = new BackendRule();

    private BackendStandIn b;
    /**
     * Set by detail so tests can check the backend record after acting.
     */
    private GrabOrders.Order order;

    /** A helper's order 1 in this state; the helper logs in and opens it from the Orders tab. */
    private OrderDetailActivity detail(int state, Runnable farmer) throws Exception {
        // The farmer callback runs after the order exists but before login, so its change is
        // already in the backend when the list loads.
        b = rule.backend;
        Account me = Flow.helper(b, "13800000001", 1, "王师傅");
        App.seed(b, 1, null);
        order = App.at(b, 1, me, state);
        if (farmer != null) farmer.run();
        Flow.logIn(me.phone, "secret1");
        MainActivity main = App.ordersTab();
        Flow.click(Flow.row(Flow.list(main), 0).findViewById(R.id.ll_content));
        OrderDetailActivity d = Flow.follow(main, OrderDetailActivity.class);
        // The state label stays empty until the detail has loaded, so this wait marks the screen
        // as ready.
        Flow.await(() -> !text(d, R.id.tv_station).isEmpty());
        return d;
    }

    @Test
    public void startWork() throws Exception {
        OrderDetailActivity d = detail(2, null);
        Flow.click(d, R.id.tb_right);
        Flow.tapDialog("确认");
        Flow.await(() -> "作业中".equals(text(d, R.id.tv_station)));
        assertEquals(8, order.state);
        assertEquals("修改价格", text(d, R.id.btn_left));
        assertEquals("完成作业", text(d, R.id.tb_right));
    }

    @Test
    public void changeThePriceAndAreaWhichTheFarmerAccepts() throws Exception {
        OrderDetailActivity d = detail(8, null);
        Flow.click(d, R.id.btn_left);
        ChangePriceActivity change = Flow.follow(d, ChangePriceActivity.class);
        // The area field starts at the order's 10.0 mu.
        assertEquals("10.0", ((EditText) change.findViewById(R.id.edit_area)).getText().toString());
        ((EditText) change.findViewById(R.id.edit_price)).setText("9");
        ((EditText) change.findViewById(R.id.edit_area)).setText(".");
        // A lone dot is not a number, so the subtotal is left blank instead of computed.
        assertEquals("小计： ", text(change, R.id.tv_total_price));
        ((EditText) change.findViewById(R.id.edit_area)).setText("12");
        // 12 mu at 9 per mu gives 108.00.
        assertEquals("小计： 108.00元", text(change, R.id.tv_total_price));
        Flow.click(change, R.id.tb_ensure);
        Flow.await(change::isFinishing);
        assertEquals("已修改", Flow.toast());

        // Until the farmer answers, the detail shows the change as pending, with the old and the
        // new price per mu. After acceptance the total and the area take the new values.
        OrderDetailActivity pending = App.detail(1);
        assertEquals("价格修改待确认", text(pending, R.id.tv_station));
        assertEquals("原价：8.00元/亩   9.00元/亩", text(pending, R.id.tv_price));
        App.orders(b).answerPriceChange(1, true);
        OrderDetailActivity agreed = App.detail(1);
        assertEquals("108.00元", text(agreed, R.id.tv_total_price));
        assertEquals("12.00亩", text(agreed, R.id.tv_job_number));
    }

    @Test
    public void finishWork() throws Exception {
        OrderDetailActivity d = detail(8, null);
        Flow.click(d, R.id.tb_right);
        assertTrue(Flow.dialogShows("订单已经完成？"));
        // The finish dialog's button reads as finish, not confirm. Pressing it moves the order to
        // state 3.
        Flow.tapDialog("完成");
        Flow.await(() -> "待结算".equals(text(d, R.id.tv_station)));
        assertEquals(3, order.state);
    }

    @Test
    public void answerTheFarmersAreaChange() throws Exception {
        // Accepting the farmer's 12 mu gives 12 at 8 per mu, so the total becomes 96.0.
        OrderDetailActivity d = detail(3, () -> App.orders(b).askAreaChange(1, 12));
        assertEquals("亩数修改待确认", text(d, R.id.tv_station));
        assertEquals("原亩数：10.00亩   12.00亩", text(d, R.id.tv_job_number));
        Flow.click(d, R.id.tb_right);
        Flow.tapDialog("确认");
        Flow.await(() -> "确认修改亩数成功".equals(Flow.toast()));
        Flow.await(() -> "待结算".equals(text(d, R.id.tv_station)));
        assertEquals(96.0, order.data.get("totalPrice").getAsDouble(), 0);
    }

    @Test
    public void confirmThePaymentReceived() throws Exception {
        // The farmer pays before login, so the right button confirms the payment. Confirming moves
        // the order to waiting for a rating.
        OrderDetailActivity d = detail(3, () -> App.orders(b).pay(1));
        Flow.click(d, R.id.tb_right);
        Flow.tapDialog("确认");
        Flow.await(() -> "待评价".equals(text(d, R.id.tv_station)));
        assertEquals("确认收款成功", Flow.toast());
        assertEquals("立即评价", text(d, R.id.btn_left));
    }

    @Test
    public void cancelWithAReasonFromTheMoreMenu() throws Exception {
        OrderDetailActivity d = detail(2, null);
        Flow.click(d, R.id.iv_toolbar_menu);
        // Cancelling is reached from the toolbar menu and confirmed before the reason screen
        // opens.
        Flow.tapPopup("取消订单");
        Flow.tapDialog("确认");
        CancelActivity cancel = Flow.follow(d, CancelActivity.class);
        // The reason picked with rl_four is shown later on the detail as the cancel reason.
        Flow.click(cancel, R.id.rl_four);
        Flow.click(cancel, R.id.btn_cancel_order);
        Flow.await(cancel::isFinishing);
        assertEquals("取消订单成功", Flow.toast());
        // Cancelling sets state 6, shown as cancelled together with who cancelled and why.
        assertEquals(6, order.state);

        OrderDetailActivity after = App.detail(1);
        assertEquals("已取消", text(after, R.id.tv_station));
        assertEquals("取消人： 王师傅", text(after, R.id.tv_cancel_person));
        assertEquals("取消理由： 其他", text(after, R.id.tv_cancel_reason));
    }
}
