package com.sydalio.nhbbs.mine;

import static com.sydalio.nhbbs.Flow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.LoginActivity;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.activities.mine.AddHelperActivity;
import com.sydalio.nhbbs.activities.mine.AutoAddMachineActivity;
import com.sydalio.nhbbs.activities.mine.MineMachineActivity;
import com.sydalio.nhbbs.activities.mine.MineMachineDetailActivity;
import com.sydalio.nhbbs.activities.mine.ServiceTeamActivity;
import com.sydalio.nhbbs.activities.mine.TeamDetailActivity;
import com.sydalio.nhbbs.backend.Account;
import com.sydalio.nhbbs.backend.BackendStandIn;
import com.sydalio.nhbbs.backend.Machines;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules the machine and team jobs rest on: 11-digit phones, a bound unit shows on its team, a deleted team can't log in. */
@RunWith(RobolectricTestRunner.class)
public class TeamRulesTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void theImportAndTeamFormsTakeOnly11DigitPhones() throws Exception {
        BackendStandIn b = rule.backend;
        // The import is seeded under the same ten-digit phone typed below, so a matching record
        // exists when the form refuses it.
        b.seed("{\"equipmentImports\":[{\"name\":\"王五\",\"account\":\"1380000000\",\"equipments\":[{\"mainCategory\":\"植保机械\","
                + "\"detailedCategory\":\"植保无人机\",\"categoryId\":11,\"brand\":\"大疆\",\"brandId\":1,\"img\":\"img/dji1.jpg\",\"number\":1}]}]}");
        Account owner = Flow.helper(b, "13800000002", 2, "张队长");
        MainActivity main = App.mine(owner);
        MineMachineActivity machines = App.machines(main);
        Flow.click(machines, R.id.iv_toolbar_menu);
        // The auto-add form opens from the toolbar popup's button with the btn_delete id.
        App.popupButton(R.id.btn_delete);
        AutoAddMachineActivity auto = Flow.follow(machines, AutoAddMachineActivity.class);
        Flow.fill(auto, R.id.edit_name, "王五");
        Flow.fill(auto, R.id.edit_phone, "1380000000");
        Flow.click(auto, R.id.tb_input);
        // Ten digits break the 11-digit rule. The toast, the still-open form and the empty
        // equipments records together show that nothing was submitted.
        assertEquals("请填写正确的手机号码", Flow.toast());
        assertFalse(auto.isFinishing());
        assertTrue(owner.records("equipments").isEmpty());

        ServiceTeamActivity teams = App.teams(main);
        Flow.click(teams, R.id.iv_add);
        AddHelperActivity add = Flow.follow(teams, AddHelperActivity.class);
        Flow.fill(add, R.id.edit_helper_name, "赵队员");
        // This phone is also ten digits. The other fields get well-formed values, so the phone is
        // the field that is refused.
        Flow.fill(add, R.id.edit_helper_phone, "1390000000");
        Flow.fill(add, R.id.edit_helper_cardNo, "410105199001011234");
        Flow.fill(add, R.id.edit_helper_password, "team123");
        Flow.click(add, R.id.tb_save);
        assertEquals("请输入正确的手机号", Flow.toast());
        assertFalse(add.isFinishing());
        assertTrue(owner.records("groups").isEmpty());
    }

    @Test
    public void aBoundUnitShowsOnItsMachineAndTeamAndADeletedTeamCannotLogIn() throws Exception {
        BackendStandIn b = rule.backend;
        Account owner = Flow.helper(b, "13800000002", 2, "张队长");
        Account member = App.team(b, owner, "13900000003", "赵队员");
        // The first of the drone's two units goes to the member, which leaves the second unit
        // unassigned for the row-1 check.
        Machines.of(b).bindFirstUnit(App.drone(b, owner, 2), member);
        MainActivity main = App.mine(owner);
        MineMachineActivity machines = App.machines(main);
        Flow.click(Flow.row(Flow.list(machines), 0).findViewById(R.id.ll_content));
        MineMachineDetailActivity machine = Flow.follow(machines, MineMachineDetailActivity.class);
        RecyclerView units = machine.findViewById(R.id.recyclerView);
        Flow.await(() -> units.getAdapter() != null);
        // Unit rows follow the drone's units in order. Row 0 names the member it is bound to, and
        // row 1 shows it is not yet assigned.
        assertEquals("分配：赵队员", text(Flow.row(units, 0), R.id.tv_machine_type));
        assertEquals("分配：暂未分配", text(Flow.row(units, 1), R.id.tv_machine_type));

        ServiceTeamActivity teams = App.teams(main);
        Flow.click(Flow.row(Flow.list(teams), 0));
        TeamDetailActivity detail = Flow.follow(teams, TeamDetailActivity.class);
        // The team detail is awaited until it shows the bound machine's brand and category,
        // proving the binding reaches the team side.
        Flow.await(() -> "大疆植保无人机".equals(text(detail, R.id.tv_machine)));
        Flow.click(detail, R.id.iv_toolbar_menu);
        AddHelperActivity edit = Flow.follow(detail, AddHelperActivity.class);
        // The edit screen's right toolbar text starts deletion, and the dialog's 删除 carries it
        // out.
        Flow.click(edit, R.id.tv_toolbar_right);
        Flow.tapDialog("删除");
        Flow.await(edit::isFinishing);
        // After the edit screen finishes, the detail is expected to finish too, leaving no open
        // screen for the deleted team.
        Flow.back(detail, edit);
        assertTrue(detail.isFinishing());
        // Deleting the team removes the member's account, looked up by phone, and also the
        // member's unit binding.
        assertNull(b.accounts.byPhone("13900000003"));
        assertNull(Machines.of(b).unitOf(member.id));

        // A fresh login screen built by Robolectric tries the deleted member's credentials. The
        // not-registered toast and the still-open screen show that the login is refused.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Flow.fill(login, R.id.edit_phone, "13900000003");
        Flow.fill(login, R.id.edit_password, "secret1");
        Flow.click(login, R.id.tb_login);
        Flow.await(() -> "该手机号未注册".equals(Flow.toast()));
        assertFalse(login.isFinishing());
    }
}
