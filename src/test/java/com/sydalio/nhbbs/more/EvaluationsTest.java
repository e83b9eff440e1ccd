/*
 * Drives the helper's evaluations screen against the rule's backend: it seeds remarks, logs in,
 * opens Mine, taps the evaluations row and checks both tabs. The given tab is read through the
 * MineCollectionFragment list and the received tab through the FramerCollectionFragment list, both
 * found by list(). count() lets each await poll before an adapter exists. The expected rows follow
 * from the ids, stars and reviewers passed to remark(), so changing a seed value changes which row
 * and text each assertion expects.
 */
package com.sydalio.nhbbs.more;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.activities.mine.MineCollectionActivity;
import com.sydalio.nhbbs.activities.ordermanage.OrderDetailActivity;
import com.sydalio.nhbbs.backend.Account;
import com.sydalio.nhbbs.fragments.collection.FramerCollectionFragment;
import com.sydalio.nhbbs.fragments.collection.MineCollectionFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Main ▸ Mine ▸ 我的评价: the ratings the helper gave (with a filter chip) and received, and the order of one. */
@RunWith(RobolectricTestRunner.class)
public class EvaluationsTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own rule and
     * backend.
     */
    @Rule
    public BackendRule rule = new BackendRule();

    /**
     * Every remark points at order 1 (打药, 小麦, area 10). The createTime day is id % 10, so id 2
     * gives 2024-06-02 and sorts after id 1's 2024-06-01. Ids must stay from 1 to 9 for a real
     * date, because id 10 would give day 0. content and byName are inserted unescaped, so they
     * must hold no quote or backslash.
     */
    private static String remark(long id, long to, long by, String byName, int star, String content) {
        return "{\"id\":" + id + ",\"toId\":" + to + ",\"orderId\":1,\"star\":" + star + ",\"content\":\"" + content + "\","
                + "\"createTime\":\"2024-06-0" + id % 10 + " 10:00:00\",\"reviewer\":{\"id\":" + by + ",\"name\":\"" + byName + "\"},"
                + "\"order\":{\"id\":1,\"jobType\":\"打药\",\"cropsType\":\"小麦\",\"area\":10,\"createTime\":\"2024-05-20 08:00:00\"}}";
    }

    /**
     * Returns the RecyclerView inside pullToLoadView of the first fragment of that class the
     * manager holds. It fails the test with an AssertionError when no fragment matches.
     */
    private static RecyclerView list(MineCollectionActivity screen, Class<? extends Fragment> tab) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return f.getView().findViewById(R.id.pullToLoadView).findViewById(R.id.recyclerView);
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    /**
     * Yields 0 until the tab sets an adapter, so an await on a count simply keeps polling while
     * the first answer is still loading.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void givenAndReceivedEvaluationsWithTheGoodFilterAndTheOrder() throws Exception {
        Account me = Flow.helper(rule.backend, "13800000001", 1, "王师傅");
        App.applied(rule.backend, me);
        // Remarks 1 and 2 are by this helper, with stars 5 and 2. Remark 3 is by another reviewer
        // (id 50) and must not appear in the given tab. Remark 4 is from farmer 7 to the helper
        // and belongs in the received tab.
        rule.backend.seed("{\"remarks\":[" + remark(1, 7, me.id, "王师傅", 5, "农户很配合") + "," + remark(2, 7, me.id, "王师傅", 2, "结账慢")
                + "," + remark(3, 7, 50, "另一位帮手", 4, "不错") + "],\"helperRemarks\":[" + remark(4, me.id, 7, "李农", 4, "打得干净") + "]}");
        MainActivity main = App.loggedIn(rule.backend, me);
        App.mine(main);
        Flow.click(main, R.id.tv_apprise);
        MineCollectionActivity rates = Flow.follow(main, MineCollectionActivity.class);

        RecyclerView given = list(rates, MineCollectionFragment.class);
        // Two rows, not three: remark 3 has a different reviewer.
        Flow.await(() -> count(given) == 2);
        // Remark 2 (06-02) comes before remark 1 (06-01), so the list is newest first. The content
        // is expected with four leading spaces, exactly as the row shows it.
        assertEquals("newest first", "    结账慢", Flow.text(Flow.row(given, 0), R.id.tv_content));
        // Area 10 shows with two decimals, and job, crop and area are joined by slashes.
        assertEquals("打药/小麦/10.00亩", Flow.text(Flow.row(given, 0), R.id.tv_job_type));
        Fragment mine = rates.getSupportFragmentManager().getFragments().stream().filter(MineCollectionFragment.class::isInstance).findFirst().get();
        // After tv_2 is tapped only remark 1 (5 stars) is left and remark 2 (2 stars) drops out.
        Flow.click(mine.getView().findViewById(R.id.tv_2));
        Flow.await(() -> count(given) == 1);
        assertEquals("good only", "    农户很配合", Flow.text(Flow.row(given, 0), R.id.tv_content));

        RecyclerView received = list(rates, FramerCollectionFragment.class);
        Flow.await(() -> count(received) == 1);
        assertEquals("李农", Flow.text(Flow.row(received, 0), R.id.tv_name));
        // The order block of the received row opens the detail for order 1, the orderId every
        // seeded remark carries.
        Flow.click(Flow.row(received, 0).findViewById(R.id.rl_order));
        OrderDetailActivity order = Flow.follow(rates, OrderDetailActivity.class);
        assertEquals(1L, order.getIntent().getLongExtra("order_id", 0));
    }
}
