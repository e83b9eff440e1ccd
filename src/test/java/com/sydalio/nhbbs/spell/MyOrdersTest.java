package com.sydalio.nhbbs.spell;

import static com.sydalio.nhbbs.Flow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.Places;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.spelllist.CreateSpellOrderActivity;
import com.sydalio.nhbbs.activities.spelllist.MySpellOrderActivity;
import com.sydalio.nhbbs.activities.spelllist.SearchSpellOrderActivity;
import com.sydalio.nhbbs.activities.spelllist.SpellOrderListActivity;
import com.sydalio.nhbbs.backend.BackendStandIn;
import com.sydalio.nhbbs.backend.SpellOrders;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** My spell orders: the type filter, a search, editing one (the publish form) and deleting one. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Places.class)
public class MyOrdersTest {
    @Rule
    public BackendRule rule = new BackendRule();

    private SpellOrderListActivity list;
    /**
     * Lets a test pause and resume the screen around the screens it starts; each call to mine()
     * replaces it, and list and rows, with fresh ones.
     */
    private ActivityController<MySpellOrderActivity> screen;
    private RecyclerView rows;

    /** The list of the helper's district, then 我的拼单 from it, once it has loaded. */
    private MySpellOrderActivity mine() throws Exception {
        list = App.list();
        Flow.click(list, R.id.tv_my_spell);
        // The list only records the intent it starts; building the screen from that intent with
        // setup() takes it through create, start and resume so that it loads.
        screen = Robolectric.buildActivity(MySpellOrderActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        MySpellOrderActivity my = screen.get();
        rows = Flow.list(my);
        Flow.await(() -> !my.findViewById(R.id.view_loading).isShown());
        return my;
    }

    @Test
    public void filterSearchAndEditMyOrders() throws Exception {
        // This order belongs to another helper, so my list below shows only the two published
        // orders.
        rule.backend.seed("{\"combineOrders\":[" + App.order(1, "金水区", "打药", "玉米", 34.75, 113.66) + "]}");
        App.verifiedHelper(rule.backend);
        App.publish("金水区", "打药", "小麦", 30);
        App.publish("中原区", "耕种", "玉米", 20);
        MySpellOrderActivity my = mine();
        assertEquals(2, rows.getAdapter().getItemCount());
        // Row 0 is the order published last, in 中原区, so the newest comes first and my orders are
        // not limited to the helper's district.
        assertEquals("耕种/玉米/20.00亩", text(Flow.row(rows, 0), R.id.tv_order_detail));
        assertEquals("郑州市中原区8号地", text(Flow.row(rows, 0), R.id.tv_order_address));

        Flow.click(my, R.id.ll_check);
        Flow.choose(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rl_drug));
        Flow.await(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("打药/小麦/30.00亩", text(Flow.row(rows, 0), R.id.tv_order_detail));
        Flow.click(my, R.id.ll_check);
        Flow.choose(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rl_total));
        Flow.await(() -> rows.getAdapter().getItemCount() == 2);

        // search 玉米: the search screen covers this one, which comes back with the keyword
        String path = "api/helper/myCombineOrders.json";
        // The count taken before searching lets the checks below look only at the requests the
        // search causes.
        int calls = rule.backend.received(path).size();
        Flow.click(my, R.id.ll_search);
        // Paused as the covering search screen would leave it; the resume below fires the screen's
        // own refresh.
        screen.pause();
        SearchSpellOrderActivity search = Flow.open(shadowOf(my).getNextStartedActivityForResult().intent, SearchSpellOrderActivity.class);
        EditText box = search.findViewById(R.id.edit_search_content);
        box.setText("玉米");
        shadowOf(search).setCurrentFocus(box);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Flow.back(my, search);
        screen.resume();
        // the search's load and the screen's own refresh on coming back both keep the keyword
        Flow.await(() -> rule.backend.received(path).size() == calls + 2);
        // Exactly two new requests must arrive and both must carry the keyword; a refresh without
        // it would bring both orders back.
        for (BackendStandIn.Req r : rule.backend.received(path).subList(calls, calls + 2)) assertEquals("玉米", r.str("keyword"));
        Flow.await(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("耕种/玉米/20.00亩", text(Flow.row(rows, 0), R.id.tv_order_detail));

        // edit it: the publish form comes filled in; 25 mu instead
        Flow.click(Flow.row(rows, 0).findViewById(R.id.tv_edit));
        screen.pause();
        CreateSpellOrderActivity form = Flow.follow(my, CreateSpellOrderActivity.class);
        assertEquals("河南省郑州市中原区", text(form, R.id.tv_address));
        assertEquals("2024-06-08", text(form, R.id.tv_time));
        assertTrue(form.findViewById(R.id.tv_1).isSelected());
        Flow.fill(form, R.id.edit_area, "25");
        Flow.click(form, R.id.tb_spell);
        // The form finishes once the save is done, and only then is my screen resumed, so its
        // refresh sees the new area.
        Flow.await(form::isFinishing);
        screen.resume();
        Flow.await(() -> "耕种/玉米/25.00亩".equals(text(Flow.row(rows, 0), R.id.tv_order_detail)));
        // One seeded and two published orders make 3; a fourth would mean the edit saved a new
        // order rather than changing the old one.
        assertEquals(3, SpellOrders.of(rule.backend).orders().size()); // edited in place
    }

    @Test
    public void deletingMyOrderRemovesItFromBothLists() throws Exception {
        App.verifiedHelper(rule.backend);
        App.publish("金水区", "打药", "小麦", 30);
        MySpellOrderActivity my = mine();
        // Before the delete the single order shows both in the district list and in my list.
        assertEquals(1, Flow.list(list).getAdapter().getItemCount());
        assertEquals(1, rows.getAdapter().getItemCount());
        Flow.click(Flow.row(rows, 0).findViewById(R.id.btn_delete));
        assertTrue(Flow.dialogShows("确认删除该拼单？"));
        Flow.tapDialog("删除");
        Flow.await(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals("删除成功！", Flow.toast());
        assertTrue(SpellOrders.of(rule.backend).orders().isEmpty());

        // the user goes back and opens the spell list and my spell orders again
        my = mine();
        // mine() also opens a fresh district list into the list field, so both empty views checked
        // here belong to screens loaded after the delete.
        assertTrue(my.findViewById(R.id.view_empty).isShown());
        assertTrue(list.findViewById(R.id.view_empty).isShown());
        assertEquals("暂无拼单", text(list, R.id.tvMsg));
    }

    @Test
    public void noSpellOrdersShowTheEmptyMessage() throws Exception {
        // Nothing is seeded or published, so the first load finds no orders and the empty view
        // shows with its message.
        App.verifiedHelper(rule.backend);
        SpellOrderListActivity list = App.list();
        assertTrue(list.findViewById(R.id.view_empty).isShown());
        assertEquals("暂无拼单", text(list, R.id.tvMsg));
    }
}
