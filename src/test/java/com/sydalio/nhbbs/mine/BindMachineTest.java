/*
 * Drives binding one unit of the owner's machine to a team and then unbinding it. A type-3 team
 * and a two-unit drone are created first. The test goes from the team list to the team detail,
 * from there to a machine picker and a unit picker, and after finishing it checks the toast and
 * which unit the backend now holds for the team. It then reopens the team detail to check the
 * bound machine and to unbind it.
 */
package com.sydalio.nhbbs.mine;

import static com.sydalio.nhbbs.Flow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;

import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.activities.mine.EquipmentUnitActivity;
import com.sydalio.nhbbs.activities.mine.MineMachineActivity;
import com.sydalio.nhbbs.activities.mine.ServiceTeamActivity;
import com.sydalio.nhbbs.activities.mine.TeamDetailActivity;
import com.sydalio.nhbbs.backend.Account;
import com.sydalio.nhbbs.backend.BackendStandIn;
import com.sydalio.nhbbs.backend.Machines;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A team owner binds one unit of a machine to a team from the team's detail, then unbinds it. */
@RunWith(RobolectricTestRunner.class)
public class BindMachineTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void aUnitIsBoundToATeamAndUnbound() throws Exception {
        BackendStandIn b = rule.backend;
        Account owner = Flow.helper(b, "13800000002", 2, "张队长");
        // The team is a type-3 account listed in the owner's groups with its own login.
        Account member = App.team(b, owner, "13900000003", "赵队员");
        // Two units, named 植保无人机1 and 植保无人机2.
        App.drone(b, owner, 2);
        MainActivity main = App.mine(owner);
        ServiceTeamActivity list = App.teams(main);
        Flow.click(Flow.row(Flow.list(list), 0));
        TeamDetailActivity detail = Flow.follow(list, TeamDetailActivity.class);
        // 尚未分配 is shown while no unit is bound to the team.
        Flow.await(() -> "尚未分配".equals(text(detail, R.id.tv_machine)));

        Flow.click(detail, R.id.rl_past_machine);
        MineMachineActivity machines = Flow.follow(detail, MineMachineActivity.class);
        Flow.await(() -> Flow.list(machines).getAdapter() != null);
        // Opened from a team detail, the machine list works as a picker and is titled 选择农机.
        assertEquals("选择农机", text(machines, R.id.tv_toolbar_title));
        Flow.click(Flow.row(Flow.list(machines), 0).findViewById(R.id.ll_content));
        EquipmentUnitActivity units = Flow.follow(machines, EquipmentUnitActivity.class);
        RecyclerView rows = units.findViewById(R.id.rv_machine);
        Flow.await(() -> rows.getAdapter() != null);
        // Row 1 is the second unit, so the backend should bind 植保无人机2.
        Flow.click(Flow.row(rows, 1));
        Flow.click(units, R.id.tb_finish);
        Flow.await(units::isFinishing);
        assertEquals("分配成功", Flow.toast());
        assertEquals("植保无人机2", Machines.of(b).unitOf(member.id).get("name").getAsString());

        // The detail is opened again from the team list to read the new binding.
        Flow.click(Flow.row(Flow.list(list), 0));
        TeamDetailActivity again = Flow.follow(list, TeamDetailActivity.class);
        // The bound machine is shown as brand plus category.
        Flow.await(() -> "大疆植保无人机".equals(text(again, R.id.tv_machine)));
        Flow.click(again, R.id.tv_unbundling);
        Flow.await(() -> "尚未分配".equals(text(again, R.id.tv_machine)));
        assertEquals("解绑成功", Flow.toast());
        // The unbind button is hidden once nothing is bound.
        assertFalse(again.findViewById(R.id.tv_unbundling).isShown());
    }
}
