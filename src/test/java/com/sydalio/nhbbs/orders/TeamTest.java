/*
 * Covers orders a team owner passes to a team member. The team setup makes an owner and a member
 * and records the member in the owner's groups. In the first test the owner opens a state-2 order,
 * picks the member on the helper chooser and sees the detail change. In the second, two orders are
 * marked assigned to the member, who logs in to the simple home screen, accepts one and refuses
 * the other with a reason.
 */
package com.sydalio.nhbbs.orders;

import static com.sydalio.nhbbs.Flow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonObject;
import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.activities.ordermanage.ChooseHelperActivity;
import com.sydalio.nhbbs.activities.ordermanage.OrderDetailActivity;
import com.sydalio.nhbbs.activities.ordermanage.RefuseOrderedActivity;
import com.sydalio.nhbbs.activities.simple.SimpleMainActivity;
import com.sydalio.nhbbs.backend.Account;
import com.sydalio.nhbbs.backend.BackendStandIn;
import com.sydalio.nhbbs.backend.GrabOrders;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A team owner assigns an order to a team; the team member accepts or refuses an assigned order. */
@RunWith(RobolectricTestRunner.class)
public class TeamTest {
    @Rule
    public BackendRule rule = new BackendRule();

    private BackendStandIn b;
    /**
     * Set by team, which each test calls first.
     */
    private Account owner, member;

    /**
     * The member's id is stored as one of the owner's groups, which makes the member appear on the
     * helper chooser. Two orders are seeded for the tests to place.
     */
    private void team() {
        b = rule.backend;
        owner = Flow.helper(b, "13800000002", 2, "张队长");
        member = Flow.helper(b, "13900000003", 3, "赵队员");
        JsonObject group = new JsonObject();
        group.addProperty("id", member.id);
        owner.records("groups").add(group);
        App.seed(b, 2, null);
    }

    @Test
    public void ownerAssignsAnOrderToATeam() throws Exception {
        team();
        App.at(b, 1, owner, 2);
        Flow.logIn(owner.phone, "secret1");
        MainActivity main = App.ordersTab();
        Flow.click(Flow.row(Flow.list(main), 0).findViewById(R.id.ll_content));
        OrderDetailActivity d = Flow.follow(main, OrderDetailActivity.class);
        // Waits for the detail to load. An unassigned state-2 order offers assignment on its left
        // button.
        Flow.await(() -> "分配订单".equals(text(d, R.id.btn_left)));
        assertEquals("未分配", text(d, R.id.tv_own_helper_name));
        Flow.click(d, R.id.btn_left);
        ChooseHelperActivity choose = Flow.follow(d, ChooseHelperActivity.class);
        Flow.await(() -> Flow.list(choose).getAdapter() != null);
        // Tapping the first helper asks for confirmation in a dialog naming the member. Confirming
        // closes the chooser and stores the member as the order's helper.
        Flow.click(Flow.row(Flow.list(choose), 0).findViewById(R.id.ll_item));
        assertTrue(Flow.dialogShows("赵队员"));
        Flow.tapDialog("确认");
        Flow.await(choose::isFinishing);
        assertEquals("订单分配成功！", Flow.toast());
        assertEquals(member.id, GrabOrders.of(b).order(1L).data.getAsJsonObject("helper").get("id").getAsLong());

        // After assignment the owner gets a contact button and the member's name, and no right
        // button.
        OrderDetailActivity after = App.detail(1);
        assertEquals("联系服务队", text(after, R.id.btn_left));
        assertEquals("赵队员", text(after, R.id.tv_own_helper_name));
        assertFalse(after.findViewById(R.id.tb_right).isShown());
    }

    @Test
    public void memberAcceptsOneAssignedOrderAndRefusesAnother() throws Exception {
        team();
        for (long id = 1; id <= 2; id++) {
            // Both orders stay the owner's in state 2 but are marked assigned to the member
            // through assignFlag 1 and a helper object.
            GrabOrders.Order o = App.at(b, id, owner, 2);
            o.data.addProperty("assignFlag", 1);
            o.data.add("helper", member.helper());
        }
        // The member's login opens the simple home screen, whose list must show both assigned
        // orders.
        SimpleMainActivity home = Flow.open(Flow.logIn(member.phone, "secret1"), SimpleMainActivity.class);
        Flow.await(() -> Flow.list(home).getAdapter() != null && Flow.list(home).getAdapter().getItemCount() == 2);
        Flow.click(Flow.row(Flow.list(home), 0).findViewById(R.id.ll_content));
        OrderDetailActivity first = Flow.follow(home, OrderDetailActivity.class);
        Flow.await(() -> "确认接单".equals(text(first, R.id.tb_right)));
        assertEquals("拒绝接单", text(first, R.id.btn_left));
        assertEquals("确认接单", text(first, R.id.tb_right));
        Flow.click(first, R.id.tb_right);
        Flow.tapDialog("确认");
        // Accepting changes the right button to start work and hides the refuse button.
        Flow.await(() -> "开始作业".equals(text(first, R.id.tb_right)));
        assertEquals("接单成功，请尽快开始作业", Flow.toast());
        assertFalse(first.findViewById(R.id.btn_left).isShown());

        OrderDetailActivity second = App.detail(2);
        // Refusing is confirmed first, and only then does the reason screen open.
        Flow.click(second, R.id.btn_left);
        Flow.tapDialog("确认");
        RefuseOrderedActivity refuse = Flow.follow(second, RefuseOrderedActivity.class);
        Flow.click(refuse, R.id.rl_three);
        Flow.click(refuse, R.id.btn_cancel_order);
        Flow.await(refuse::isFinishing);
        assertEquals("拒绝订单成功", Flow.toast());
        // The refuse screen's result is passed back by hand with no data, and the detail then
        // finishes itself.
        shadowOf(second).receiveResult(refuse.getIntent(), shadowOf(refuse).getResultCode(), null);
        assertTrue(second.isFinishing());

        // The refusal clears assignFlag and records the reason picked with rl_three and the
        // member's name.
        GrabOrders.Order o = GrabOrders.of(b).order(2L);
        assertEquals(0, o.data.get("assignFlag").getAsInt());
        assertEquals("不符合订单要求", o.data.get("cancelReason").getAsString());
        assertEquals("赵队员", o.data.get("cancelName").getAsString());
    }
}
