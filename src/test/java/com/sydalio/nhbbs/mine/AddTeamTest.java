/*
 * Drives a team owner adding a team from 服务队, editing it, and logging in as that team. The team is
 * added with its own phone and password and appears first in the list. Its detail opens the same
 * add screen in edit mode, prefilled with the stored password, and the renamed team is checked in
 * the backend's accounts. Last, a separate login screen signs in with the team's phone and
 * password, and the next started activity must be the simple home.
 */
package com.sydalio.nhbbs.mine;

import static com.sydalio.nhbbs.Flow.text;
import static org.junit.Assert.assertEquals;

import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.LoginActivity;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.activities.mine.AddHelperActivity;
import com.sydalio.nhbbs.activities.mine.ServiceTeamActivity;
import com.sydalio.nhbbs.activities.mine.TeamDetailActivity;
import com.sydalio.nhbbs.activities.simple.SimpleMainActivity;
import com.sydalio.nhbbs.backend.Account;
import com.sydalio.nhbbs.backend.BackendStandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** A team owner adds a team (a login of its own, which opens the simple home) and edits it. */
@RunWith(RobolectricTestRunner.class)
public class AddTeamTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void anAddedTeamLogsInAsAMemberAndIsEdited() throws Exception {
        BackendStandIn b = rule.backend;
        // Type 2 makes this helper a team owner, who has the 服务队 entry.
        Account owner = Flow.helper(b, "13800000002", 2, "张队长");
        MainActivity main = App.mine(owner);
        ServiceTeamActivity list = App.teams(main);
        Flow.click(list, R.id.iv_add);
        AddHelperActivity add = Flow.follow(list, AddHelperActivity.class);
        Flow.fill(add, R.id.edit_helper_name, "赵队员");
        Flow.fill(add, R.id.edit_helper_phone, "13900000003");
        Flow.fill(add, R.id.edit_helper_cardNo, "410105199001011234");
        Flow.fill(add, R.id.edit_helper_password, "team123");
        Flow.click(add, R.id.tb_save);
        Flow.await(add::isFinishing);
        Flow.back(list, add);
        Flow.await(() -> Flow.list(list).getAdapter() != null);
        assertEquals("赵队员", text(Flow.row(Flow.list(list), 0), R.id.tv_name));

        Flow.click(Flow.row(Flow.list(list), 0));
        TeamDetailActivity detail = Flow.follow(list, TeamDetailActivity.class);
        Flow.await(() -> "赵队员".equals(text(detail, R.id.tv_name)));
        Flow.click(detail, R.id.iv_toolbar_menu);
        AddHelperActivity edit = Flow.follow(detail, AddHelperActivity.class);
        // Edit mode prefills the password the team was added with.
        assertEquals("team123", text(edit, R.id.edit_helper_password));
        Flow.fill(edit, R.id.edit_helper_name, "赵一队");
        Flow.click(edit, R.id.tb_save);
        Flow.await(edit::isFinishing);
        // Saving the edit renames the account found by the team's phone.
        assertEquals("赵一队", b.accounts.byPhone("13900000003").name);

        // A new login screen is built outside the owner's session, so the team logs in with its
        // own credentials.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Flow.fill(login, R.id.edit_phone, "13900000003");
        Flow.fill(login, R.id.edit_password, "team123");
        Flow.click(login, R.id.tb_login);
        Flow.await(login::isFinishing);
        // A team's login lands on SimpleMainActivity, not on MainActivity.
        Flow.open(shadowOf(login).getNextStartedActivity(), SimpleMainActivity.class);
    }
}
