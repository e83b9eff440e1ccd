/*
 * Checks a team owner's list of service teams and the helper search reached from it. Two members
 * are added, and the list shows them in the order they were added, with the second having no
 * pending orders. A search by one name character finds a single member, checked by phone. The
 * search screen is then opened a second time. The same text is offered there as a history tag, and
 * tapping it searches again and opens that member's team detail.
 */
package com.sydalio.nhbbs.mine;

import static com.sydalio.nhbbs.Flow.text;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.activities.mine.ServiceTeamActivity;
import com.sydalio.nhbbs.activities.mine.TeamDetailActivity;
import com.sydalio.nhbbs.activities.ordermanage.HelperSearchActivity;
import com.sydalio.nhbbs.backend.Account;
import com.sydalio.nhbbs.backend.BackendStandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A team owner's service teams from Main ▸ Mine ▸ 服务队; a search, kept as a history tag that searches again. */
@RunWith(RobolectricTestRunner.class)
public class TeamListTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void teamsAreListedAndFoundByAHistoryTag() throws Exception {
        BackendStandIn b = rule.backend;
        Account owner = Flow.helper(b, "13800000002", 2, "张队长");
        App.team(b, owner, "13900000003", "赵队员");
        App.team(b, owner, "13900000004", "钱队员");
        MainActivity main = App.mine(owner);
        ServiceTeamActivity list = App.teams(main);
        // Two rows mean the list holds exactly the two members added and no entry for the owner.
        assertEquals(2, Flow.list(list).getAdapter().getItemCount());
        assertEquals("钱队员", text(Flow.row(Flow.list(list), 1), R.id.tv_name));
        assertEquals("待完成：0单", text(Flow.row(Flow.list(list), 1), R.id.tv_doing_order));

        Flow.click(list, R.id.rl_search);
        HelperSearchActivity search = Flow.follow(list, HelperSearchActivity.class);
        // 赵 matches only one of the two member names, so the result has one row, identified by its
        // phone.
        App.search(search, "赵");
        RecyclerView found = Flow.list(search);
        Flow.await(() -> found.getAdapter() != null);
        assertEquals(1, found.getAdapter().getItemCount());
        assertEquals("13900000003", text(Flow.row(found, 0), R.id.tv_phone));

        // The search screen is opened anew rather than reused, so the tag it offers can only come
        // from the history kept by the first search.
        Flow.click(list, R.id.rl_search);
        HelperSearchActivity again = Flow.follow(list, HelperSearchActivity.class);
        App.tapTag(again, "赵");
        RecyclerView foundAgain = Flow.list(again);
        Flow.await(() -> foundAgain.getAdapter() != null);
        // The whole found row is clicked, and that opens the member's team detail rather than an
        // order.
        Flow.click(Flow.row(foundAgain, 0));
        TeamDetailActivity detail = Flow.follow(again, TeamDetailActivity.class);
        Flow.await(() -> "赵队员".equals(text(detail, R.id.tv_name)));
    }
}
