/*
 * Follows a team owner through one member's team detail, the member's full order list, a phone
 * call and an order search. It then checks that a second member, who has no orders, can still be
 * filtered. The seeded orders give the first member three orders, with one on the finished
 * counter, one on the pending counter and 10 mu of spraying. The status filter cuts the list to
 * the one finished order. The call is read from the Intent Robolectric records once CALL_PHONE is
 * granted. The search for a field address opens that order's detail.
 */
package com.sydalio.nhbbs.mine;

import static com.sydalio.nhbbs.Flow.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.activities.mine.ServiceTeamActivity;
import com.sydalio.nhbbs.activities.mine.TeamAllDetailActivity;
import com.sydalio.nhbbs.activities.mine.TeamDetailActivity;
import com.sydalio.nhbbs.activities.mine.TeamSearchActivity;
import com.sydalio.nhbbs.activities.ordermanage.OrderDetailActivity;
import com.sydalio.nhbbs.backend.Account;
import com.sydalio.nhbbs.backend.BackendStandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A team's detail (its work, its newest orders), all its orders by status, a call to it, a search; an order opens. */
@RunWith(RobolectricTestRunner.class)
public class TeamDetailTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void aTeamsWorkAndOrdersAreShownFilteredAndSearched() throws Exception {
        BackendStandIn b = rule.backend;
        Account owner = Flow.helper(b, "13800000002", 2, "张队长");
        Account member = App.team(b, owner, "13900000003", "赵队员");
        App.teamOrders(b, owner, member);
        App.team(b, owner, "13900000004", "钱队员");
        MainActivity main = App.mine(owner);
        ServiceTeamActivity list = App.teams(main);
        // Row 0 is the first member added, and row 1, used at the end, is the second.
        Flow.click(Flow.row(Flow.list(list), 0));
        TeamDetailActivity detail = Flow.follow(list, TeamDetailActivity.class);
        Flow.await(() -> "赵队员".equals(text(detail, R.id.tv_name)));
        assertEquals("已完成：1单", text(detail, R.id.tv_finish_order));
        assertEquals("待完成：1单", text(detail, R.id.tv_doing_order));
        assertEquals("打药：10.00亩 | ", text(detail, R.id.tv_2));
        // The detail's order list holds all three seeded orders, even though only one is counted
        // as finished and one as pending.
        assertEquals(3, ((RecyclerView) detail.findViewById(R.id.rv_order)).getAdapter().getItemCount());

        Flow.click(detail, R.id.rl_all_order);
        TeamAllDetailActivity all = Flow.follow(detail, TeamAllDetailActivity.class);
        RecyclerView orders = Flow.list(all);
        Flow.await(() -> orders.getAdapter() != null);
        assertEquals(3, orders.getAdapter().getItemCount());
        // The status is picked in a popup and applied with 确定. The list then drops from three rows
        // to the one finished order, and the header shows the chosen status.
        Flow.click(all, R.id.ll_check);
        Flow.tapPopup("已完成");
        Flow.tapPopup("确定");
        Flow.await(() -> orders.getAdapter().getItemCount() == 1);
        assertEquals("已完成", text(all, R.id.tv_check));

        // Granting CALL_PHONE first lets the confirm dialog lead straight to a started ACTION_CALL
        // intent, which the shadow then returns.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Flow.click(all, R.id.iv_phone);
        Flow.tapDialog("拨打");
        Intent call = shadowOf(all).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The tel: number is the member's phone, not the owner's.
        assertEquals("tel:13900000003", call.getDataString());

        Flow.click(all, R.id.ll_search);
        TeamSearchActivity search = Flow.follow(all, TeamSearchActivity.class);
        // 3号地 is the address of one seeded order. Exactly one row matches, and opening it shows
        // order number NO3.
        App.search(search, "3号地");
        RecyclerView found = Flow.list(search);
        Flow.await(() -> found.getAdapter() != null);
        assertEquals(1, found.getAdapter().getItemCount());
        Flow.click(Flow.row(found, 0).findViewById(R.id.ll_content));
        OrderDetailActivity order = Flow.follow(search, OrderDetailActivity.class);
        Flow.await(() -> "订单编号： NO3".equals(text(order, R.id.tv_ordered_no)));

        // The second member has no orders, so no row count is awaited. The filter must still apply
        // and update its header with nothing to show.
        Flow.click(Flow.row(Flow.list(list), 1));
        TeamDetailActivity other = Flow.follow(list, TeamDetailActivity.class);
        Flow.await(() -> "钱队员".equals(text(other, R.id.tv_name)));
        Flow.click(other, R.id.rl_all_order);
        TeamAllDetailActivity otherAll = Flow.follow(other, TeamAllDetailActivity.class);
        Flow.click(otherAll, R.id.ll_check);
        Flow.tapPopup("已完成");
        Flow.tapPopup("确定");
        assertEquals("已完成", text(otherAll, R.id.tv_check));
    }
}
