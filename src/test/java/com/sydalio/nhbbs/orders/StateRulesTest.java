/*
 * Checks the order detail screen against order state. Nine orders, one per case, are each opened
 * to compare the state label and both buttons with an expected string. A detail screen opened
 * before the order changes state gets its confirm refused with a toast and keeps its old label.
 * Finishing work with a measured area unlike the ordered one first asks to change the price, and a
 * zero price is refused before anything is saved.
 */
package com.sydalio.nhbbs.orders;

import static com.sydalio.nhbbs.Flow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.activities.ordermanage.ChangePriceActivity;
import com.sydalio.nhbbs.activities.ordermanage.OrderDetailActivity;
import com.sydalio.nhbbs.backend.Account;
import com.sydalio.nhbbs.backend.BackendStandIn;
import com.sydalio.nhbbs.backend.GrabOrders;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The order state rules: the detail's buttons per state, a stale action the stand-in refuses, the area check before finishing. */
@RunWith(RobolectricTestRunner.class)
public class StateRulesTest {
    @Rule
    public BackendRule rule = new BackendRule();

    /**
     * A hidden view becomes "-", so one string can show a missing button. The view is assumed to
     * be a TextView.
     */
    private static String shown(View v) {
        return v.isShown() ? ((android.widget.TextView) v).getText().toString() : "-";
    }

    @Test
    public void theDetailsButtonsFollowTheState() throws Exception {
        BackendStandIn b = rule.backend;
        Account me = Flow.helper(b, "13800000001", 1, "王师傅");
        App.seed(b, 9, null);
        // Order 2 becomes this helper's application: state 0, no helper, apply flag 1. Order 5
        // gets updateTimes 3, which the expected row shows removes the price-change button. Order
        // 7 is paid, adding the payment confirmation, and order 9 is already rated.
        int[] states = {1, 1, 2, 8, 8, 3, 3, 4, 5};
        for (int i = 0; i < states.length; i++) App.at(b, i + 1, me, states[i]);
        GrabOrders.of(b).order(2L).applyFlags.put(me.id, 1);
        GrabOrders.of(b).order(2L).helperId = null;
        GrabOrders.of(b).order(2L).state = 0;
        GrabOrders.of(b).order(5L).data.addProperty("updateTimes", 3);
        App.orders(b).pay(7);
        GrabOrders.of(b).order(9L).data.addProperty("helperRate", true);
        Flow.logIn(me.phone, "secret1");

        // Each entry is state label, left button and right button for orders 1 to 9 in turn.
        String[] expected = {
                "待确认|拒绝接单|确认接单", "申请中|取消申请|-", "待作业|-|开始作业", "作业中|修改价格|完成作业", "作业中|-|完成作业",
                "待结算|-|-", "待结算|-|确认收款", "待评价|立即评价|-", "已完成|-|-"};
        for (int i = 0; i < expected.length; i++) {
            OrderDetailActivity d = App.detail(i + 1);
            assertEquals("order " + (i + 1), expected[i],
                    text(d, R.id.tv_station) + "|" + shown(d.findViewById(R.id.btn_left)) + "|" + shown(d.findViewById(R.id.tb_right)));
        }
    }

    @Test
    public void aConfirmFromAStaleScreenIsRefused() throws Exception {
        BackendStandIn b = rule.backend;
        Account me = Flow.helper(b, "13800000001", 1, "王师傅");
        App.seed(b, 1, null);
        App.at(b, 1, me, 1);
        Flow.logIn(me.phone, "secret1");
        // Opened before the list confirms the order, so this screen still holds state 1.
        OrderDetailActivity stale = App.detail(1);

        MainActivity main = App.ordersTab();
        Flow.click(Flow.row(Flow.list(main), 0).findViewById(R.id.tb_multi));
        Flow.tapDialog("确认");
        Flow.await(() -> GrabOrders.of(b).order(1L).state == 2);

        // The confirm from the old screen gets a refusal toast. The label stays as it was and the
        // backend order stays at state 2.
        Flow.click(stale, R.id.tb_right);
        Flow.tapDialog("确认");
        Flow.await(() -> "订单状态已变更，请刷新后重试".equals(Flow.toast()));
        assertEquals("待确认", text(stale, R.id.tv_station));
        assertEquals(2, GrabOrders.of(b).order(1L).state);
    }

    @Test
    public void finishingWithAMeasuredAreaUnlikeTheOrderedOneAsksFirst() throws Exception {
        BackendStandIn b = rule.backend;
        Account me = Flow.helper(b, "13800000001", 1, "王师傅");
        App.seed(b, 1, null);
        GrabOrders.Order o = App.at(b, 1, me, 8);
        // The flight log records 12.5 mu against the 10 mu ordered, and that mismatch is what
        // raises the dialog.
        App.orders(b).flightLog(1, 12.5, "2024-06-01 08:00", "2024-06-01 09:00");
        Flow.logIn(me.phone, "secret1");
        OrderDetailActivity d = App.detail(1);

        Flow.click(d, R.id.tb_right);
        assertTrue(Flow.dialogShows("实测面积与种植面积不一致"));
        Flow.tapDialog("去改价");
        ChangePriceActivity change = Flow.follow(d, ChangePriceActivity.class);
        // The price change screen is prefilled with the measured area, not the ordered one.
        assertEquals("12.5", ((EditText) change.findViewById(R.id.edit_area)).getText().toString());
        ((EditText) change.findViewById(R.id.edit_price)).setText("0");
        Flow.click(change, R.id.tb_ensure);
        assertEquals("修改价格不能为0", Flow.toast());
        // A zero price is rejected before anything is saved, so updateFlag stays absent, read here
        // as 0.
        assertEquals(0, o.data.has("updateFlag") ? o.data.get("updateFlag").getAsInt() : 0);

        // The second finish is confirmed and the order moves to state 3, waiting for settlement.
        Flow.click(d, R.id.tb_right);
        Flow.tapDialog("确认");
        Flow.await(() -> "待结算".equals(text(d, R.id.tv_station)));
        assertEquals(3, o.state);
    }
}
