/*
 * Checks the mall's refusals. Orders are still created, and left at state 0, when payment cannot
 * start or fails. A cancel is refused with a toast when the backend already has the order as
 * shipped. The recipient form keeps the user on it until a name and a detail address are given.
 * orderScreen seeds the mall, logs the buyer in and opens order creation for product 1; it serves
 * two of the three tests.
 */
package com.sydalio.nhbbs.mall;

import static com.sydalio.nhbbs.Flow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.mall.ChangMallOrderInfoActivity;
import com.sydalio.nhbbs.activities.mall.MallAndOrderListActivity;
import com.sydalio.nhbbs.activities.mall.MallDetailActivity;
import com.sydalio.nhbbs.activities.mall.MallOrderDetailActivity;
import com.sydalio.nhbbs.activities.mall.OrderCreateActivity;
import com.sydalio.nhbbs.activities.mall.PayMallOrderFailureActivity;
import com.sydalio.nhbbs.backend.Account;
import com.sydalio.nhbbs.backend.Mall;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The mall's rules: payment that does not happen, a cancel the shop's shipping overtook, the recipient's fields. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    @Rule
    public BackendRule rule = new BackendRule();

    private OrderCreateActivity orderScreen() throws Exception {
        App.seed(rule.backend, 99);
        App.buyer(rule.backend, "13800000001", "王师傅");
        MallDetailActivity d = App.product(0);
        Flow.click(d, R.id.btn_buy);
        OrderCreateActivity create = Flow.follow(d, OrderCreateActivity.class);
        // It waits for the recipient name, so callers start with the buyer's details already
        // loaded.
        Flow.await(() -> "王师傅".equals(text(create, R.id.tv_name)));
        return create;
    }

    @Test
    public void unpaidOrdersStayUnpaid() throws Exception {
        OrderCreateActivity create = orderScreen();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Mall mall = Mall.of(rule.backend);

        Flow.click(create, R.id.tv_to_pay);
        // With no payment method chosen, the pay tap reports that WeChat is not installed. The
        // screen stays open, but order 1 is already on the backend at state 0.
        Flow.await(() -> "该手机尚未安装微信，请安装微信后再试".equals(Flow.toast()));
        assertFalse(create.isFinishing());
        assertEquals(0, mall.order(1).state);

        Thread.sleep(2100); // the screen drops a second submit within 2 s (by the wall clock)
        // This time Alipay is chosen, and no success result is set on PayTask, so the payment ends
        // on the failure screen. The new order 2 stays unpaid.
        Flow.click(create, R.id.ll_alipay);
        Flow.click(create, R.id.tv_to_pay);
        Flow.await(create::isFinishing);
        PayMallOrderFailureActivity failed = Flow.follow(create, PayMallOrderFailureActivity.class);
        assertEquals(0, mall.order(2).state);

        Flow.click(failed, R.id.tb_look_order);
        MallOrderDetailActivity d = Flow.follow(failed, MallOrderDetailActivity.class);
        Flow.await(() -> "待付款".equals(text(d, R.id.tv_order_state)));
        // An unpaid order's detail offers its action button as pay.
        assertEquals("去付款", text(d, R.id.tv_info));
    }

    @Test
    public void aCancelAfterTheShopShippedIsRefused() throws Exception {
        App.seed(rule.backend, 99);
        Account me = App.buyer(rule.backend, "13800000001", "王师傅");
        App.orders(rule.backend, me, 1);
        MallAndOrderListActivity list = App.myOrders(1);
        Flow.click(App.orderRow(list, 0).findViewById(R.id.llc_top));
        MallOrderDetailActivity d = Flow.follow(list, MallOrderDetailActivity.class);
        // The wait for the cancel button makes sure the screen loaded state 1 before the backend's
        // state is changed below.
        Flow.await(() -> "取消订单".equals(text(d, R.id.tv_info)));

        Mall.of(rule.backend).order(1).state = 2; // meanwhile the seller ships it, on the seller's device
        Flow.click(d, R.id.tv_info);
        Flow.tapDialog("确认");
        Flow.await(() -> "订单已发货，不能取消".equals(Flow.toast()));
        // The refused cancel leaves the backend's state at 2, shipped, and does not set cancelled.
        assertEquals(2, Mall.of(rule.backend).order(1).state);
    }

    @Test
    public void theRecipientNeedsANameAndAnAddress() throws Exception {
        OrderCreateActivity create = orderScreen();
        Flow.click(create, R.id.rl_address);
        ChangMallOrderInfoActivity change = Flow.follow(create, ChangMallOrderInfoActivity.class);
        Flow.fill(change, R.id.edit_name, "");
        Flow.click(change, R.id.btn_save);
        // The name is checked first: with both fields filled except the name, only the name's
        // toast is shown.
        assertEquals("请输入收件人姓名", Flow.toast());
        Flow.fill(change, R.id.edit_name, "李农");
        Flow.fill(change, R.id.edit_address_detail, "");
        Flow.click(change, R.id.btn_save);
        assertEquals("请输入详细地址", Flow.toast());
        // A failed check keeps the form open, so nothing goes back to the order screen.
        assertFalse(change.isFinishing());
    }
}
