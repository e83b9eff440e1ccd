package com.sydalio.nhbbs.spell;

import static com.sydalio.nhbbs.Flow.text;
import static com.sydalio.nhbbs.spell.App.order;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.Places;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.spelllist.SearchSpellOrderActivity;
import com.sydalio.nhbbs.activities.spelllist.SpellOrderListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Browse the spell orders of the helper's district (paging, type filter, search with its history) and call a publisher. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Places.class)
public class BrowseTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void browseFilterSearchAndCall() throws Exception {
        StringBuilder seed = new StringBuilder("{\"combineOrders\":[");
        // Ids 1 to 11 lie in 金水区: ids 1–3 are 打药 and the rest 耕种, and only id 2 grows 玉米, so 打药
        // leaves 3 rows and 玉米 leaves id 2 alone.
        for (int i = 1; i <= 11; i++) seed.append(order(i, "金水区", i <= 3 ? "打药" : "耕种", i == 2 ? "玉米" : "小麦", 34.75, 113.66)).append(',');
        // Id 20 lies in 中原区, outside the helper's district, so the list tops out at 11 rows, not
        // 12.
        seed.append(order(20, "中原区", "打药", "小麦", 34.74, 113.6)).append("]}");
        rule.backend.seed(seed.toString());
        App.verifiedHelper(rule.backend);

        SpellOrderListActivity list = App.list();
        RecyclerView rv = Flow.list(list);
        // The first page holds 10 of the 11 orders; with this seed row 0 is id 11, the highest.
        assertEquals(10, rv.getAdapter().getItemCount());
        View first = Flow.row(rv, 0);
        assertEquals("耕种/小麦/50.00亩", text(first, R.id.tv_order_detail));
        assertEquals("郑州市金水区11号地", text(first, R.id.tv_order_address));
        // Without a measure and layout the RecyclerView has no size and lays out no rows, so
        // scrolling could never reach the end that loads the next page.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 500); // a phone's screen: the rows go beyond it
        rv.scrollBy(0, 3000);
        rv.scrollBy(0, 3000);
        // The second page brings only the eleventh order.
        Flow.await(() -> rv.getAdapter().getItemCount() == 11);

        // the type popup: 打药 only
        Flow.click(list, R.id.ll_check);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Flow.choose(popup.getContentView().findViewById(R.id.rl_drug));
        Flow.await(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("打药", text(list, R.id.tv_check));

        // search 玉米, then again from the history
        SearchSpellOrderActivity search = search(list);
        EditText box = search.findViewById(R.id.edit_search_content);
        box.setText("玉米");
        shadowOf(search).setCurrentFocus(box); // the user is typing in the box
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Flow.back(list, search);
        // With 打药 still chosen, the keyword 玉米 leaves only id 2.
        Flow.await(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("打药/玉米/50.00亩", text(Flow.row(rv, 0), R.id.tv_order_detail));
        Flow.click(list, R.id.ll_check);
        Flow.choose(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rl_total));
        // Back on all types the full first page of 10 returns, so the keyword no longer applies;
        // the history row below brings it back.
        Flow.await(() -> rv.getAdapter().getItemCount() == 10);
        search = search(list);
        Flow.click(Flow.row(search.findViewById(R.id.rv_history), 0));
        Flow.back(list, search);
        // All types now, yet one row, since only id 2 grows 玉米.
        Flow.await(() -> rv.getAdapter().getItemCount() == 1);

        // call the publisher from the row
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Row 0 is id 2, whose contactPhone ends in that id padded to four digits, 0002, as the
        // dialled tel: URI checks.
        Flow.click(Flow.row(rv, 0).findViewById(R.id.tv_phone));
        assertTrue(Flow.dialogShows("拨打帮手电话？"));
        Flow.tapDialog("拨打");
        Intent call = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13700000002", call.getDataString());
    }

    /**
     * The list starts the search screen for a result; the test builds that activity from the
     * recorded intent so it can type into it.
     */
    private static SearchSpellOrderActivity search(SpellOrderListActivity list) {
        Flow.click(list, R.id.ll_search);
        return Flow.open(shadowOf(list).getNextStartedActivityForResult().intent, SearchSpellOrderActivity.class);
    }
}
