/*
 * Follows a commission from the backend into the agent's screens. A buyer's order naming the agent
 * by phone is placed, paid, shipped and confirmed as received on the backend, which credits the
 * agent 10.0. The agent then logs in, opens the commission screen from the account tab and
 * withdraws. The balance must drop to zero, one withdrawal of 10.0 must be recorded, and the
 * record list must show it.
 */
package com.sydalio.nhbbs.mall;

import static com.sydalio.nhbbs.Flow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.activities.mall.MyWithdrawDetailedActivity;
import com.sydalio.nhbbs.activities.mall.TotalCommissionActivity;
import com.sydalio.nhbbs.backend.Account;
import com.sydalio.nhbbs.backend.BackendStandIn;
import com.sydalio.nhbbs.backend.Mall;
import com.sydalio.nhbbs.session.AppPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** An agent's commission from an order placed through him: the amount, a withdrawal request, the records. */
@RunWith(RobolectricTestRunner.class)
public class CommissionTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void agentWithdrawsCommissionAndSeesItsRecords() throws Exception {
        BackendStandIn b = rule.backend;
        App.seed(b, 99);
        Account agent = Flow.helper(b, "13800000003", 1, "代理张");
        // The agent is created with type 1 like a buyer and then set to mall user type 3, which
        // the commission screens need.
        agent.mallUserType = 3;
        Account buyer = Flow.helper(b, "13800000001", 1, "王师傅");
        buyer.address = "农业路1号";
        Mall mall = Mall.of(b);
        // The buyer orders 2 of spec 11 (product 1's 500ml), with the agent's phone on the order.
        Mall.Order o = mall.place(buyer, 1, 11, 2, agent.phone, 3);
        mall.paid(o.trade.tradeNo);
        // Between paid and confirmReceipt the order is set to state 2, the state the other tests
        // show as shipped.
        o.state = 2;
        mall.confirmReceipt(o);
        assertEquals(10.0, agent.mallCommission, 0);

        MainActivity main = Flow.open(Flow.logIn(agent.phone, "secret1"), MainActivity.class);
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        // The commission entry is checked only once the account centre data has been stored in
        // AppPrefs.
        Flow.await(() -> AppPrefs.getMyCenter(main) != null);
        assertTrue(main.findViewById(R.id.tv_commission).isShown());
        Flow.click(main, R.id.tv_commission);
        TotalCommissionActivity total = Flow.follow(main, TotalCommissionActivity.class);
        assertEquals("10.0元", text(total, R.id.tv_price));
        Flow.click(total, R.id.tv_withdraw);
        Flow.await(() -> Flow.dialogShows("提现申请成功！"));
        View card = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The success dialog must show no visible TextView with empty text, which would be a blank
        // button.
        assertNull("no empty button", Flow.find(card, v -> v instanceof TextView && v.isShown() && ((TextView) v).length() == 0));
        assertEquals(0, agent.mallCommission, 0);
        // The withdrawal is recorded on the backend with the full 10.0 that was credited.
        assertEquals(10.0, mall.withdrawals(agent).get(0).get("money").getAsDouble(), 0);

        Flow.click(total, R.id.tv_detailed);
        MyWithdrawDetailedActivity records = Flow.follow(total, MyWithdrawDetailedActivity.class);
        RecyclerView list = Flow.list(records);
        Flow.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        View row = Flow.row(list, 0);
        assertEquals("+10.00元", text(row, R.id.tv_order_price));
        // The record names the product and the quantity of the order that earned the commission.
        assertEquals("除草剂/2件", text(row, R.id.tv_order_content));
        assertEquals("已完成", text(row, R.id.tv_state));
        assertTrue(text(row, R.id.tv_order_no).startsWith("T"));
    }
}
