/*
 * Searches the grab orders by crop keyword from the list's search screen, and checks the history
 * tag the keyword leaves behind. setUp seeds three orders, two of them with their crop changed to
 * 玉米 and one of these in 开封市, logs a helper in and opens the list. open() then uses that list as
 * the way into the search screen. The keyword goes into the search widget's EditText and is
 * submitted with the keyboard's search action.
 */
package com.sydalio.nhbbs.grab;

import static com.sydalio.nhbbs.Flow.text;
import static com.sydalio.nhbbs.grab.App.order;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.Places;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.fristpage.FastSearchActivity;
import com.sydalio.nhbbs.activities.fristpage.GrabOrderListActivity;
import com.sydalio.nhbbs.backend.GrabOrders;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Search grab orders by keyword; the keyword is kept in the history and searches again from its tag. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Places.class)
public class FastSearchTest {
    @Rule
    public BackendRule backend = new BackendRule();

    private GrabOrderListActivity list;

    @Before
    public void setUp() throws Exception {
        Flow.storeCities(null);
        Flow.deviceAt(34.75, 113.66, "河南省", "郑州市", "金水区");
        // Replacing 小麦 changes only cropsType, the one place App.order writes it; order 3 is a 玉米
        // order outside the device's 郑州市.
        backend.backend.seed("{\"orders\":[" + order(1, "郑州市", "金水区", "耕种", 34.75, 113.66) + ","
                + order(2, "郑州市", "金水区", "打药", 34.75, 113.66).replace("小麦", "玉米") + ","
                + order(3, "开封市", "鼓楼区", "打药", 34.79, 114.35).replace("小麦", "玉米") + "]}");
        Flow.helper(backend.backend, "13800138000", 1, "王师傅");
        Flow.logIn("13800138000", "secret1");
        list = App.list();
    }

    @Test
    public void searchKeepTheKeywordAndGrabAResult() throws Exception {
        FastSearchActivity search = open();
        search(search, "玉米");
        RecyclerView rv = search.findViewById(R.id.pullToLoadView).findViewById(R.id.recyclerView);
        Flow.await(() -> rv.getAdapter() != null);
        // Orders 2 and 3 both grow 玉米, but only order 2 is in 郑州市, so the search is bound to the
        // current city.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("农户2", text(Flow.row(rv, 0), R.id.tv_name));

        FastSearchActivity again = open();
        ViewGroup tags = again.findViewById(R.id.tag_flow);
        assertEquals("玉米", ((TextView) tags.getChildAt(0)).getText().toString());
        // Tapping the history tag runs the same search again; its first row is order 2, which is
        // then grabbed from that row.
        Flow.click(tags.getChildAt(0));
        RecyclerView rv2 = again.findViewById(R.id.pullToLoadView).findViewById(R.id.recyclerView);
        Flow.await(() -> rv2.getAdapter() != null);
        Flow.click(Flow.row(rv2, 0).findViewById(R.id.tb_sure));
        Flow.await(() -> "已接单".equals(text(Flow.row(rv2, 0), R.id.tb_sure)));
        assertEquals(1, GrabOrders.of(backend.backend).order(2L).applyFlags.size());
    }

    @Test
    public void aKeywordWithoutOrdersShowsNoResult() throws Exception {
        FastSearchActivity search = open();
        // No seeded order grows 高粱, so the empty view must show.
        search(search, "高粱");
        Flow.await(() -> search.findViewById(R.id.view_empty).isShown());
        assertEquals("暂无结果", text(search.getWindow().getDecorView(), R.id.tvMsg));
    }

    private FastSearchActivity open() {
        Flow.click(list.findViewById(R.id.ll_search));
        return Flow.follow(list, FastSearchActivity.class);
    }

    private static void search(FastSearchActivity search, String keyword) {
        EditText box = Flow.first(search.findViewById(R.id.search_view), EditText.class);
        box.setText(keyword);
        // IME_ACTION_SEARCH plays the keyboard's search key, which submits the keyword.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }
}
