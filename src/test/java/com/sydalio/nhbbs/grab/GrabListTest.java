/*
 * Covers the grab-order list as seen from 郑州市: its weather badge, paging, the job-type popup, the
 * filter screen with district, types and price sort, and grabbing an order from a row. The other
 * tests check who may grab: a guest is sent to log in, a helper whose identity is under review or
 * incomplete is turned back, and an order already applied for is refused. Each test seeds its own
 * orders and opens the list with App.list. Filter results are handed back to the list by hand
 * through the Robolectric shadows.
 */
package com.sydalio.nhbbs.grab;

import static com.sydalio.nhbbs.Flow.text;
import static com.sydalio.nhbbs.grab.App.order;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.Places;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.LoginActivity;
import com.sydalio.nhbbs.activities.fristpage.GrabOrderListActivity;
import com.sydalio.nhbbs.activities.mine.personal_info.IdentityAuthenticationActivity;
import com.sydalio.nhbbs.backend.Account;
import com.sydalio.nhbbs.activities.fristpage.ScreenActivity;
import com.sydalio.nhbbs.backend.GrabOrders;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Browse the grab-order list (paging, filters, weather badge) and grab an order from a row. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Places.class)
public class GrabListTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void setUp() throws Exception {
        Flow.storeCities(null);
        Flow.deviceAt(34.75, 113.66, "河南省", "郑州市", "金水区");
        // the city's weather, so that no late "no weather" toast covers the ones the tests read
        backend.backend.seed("{\"weather\":{\"101180101\":{\"img\":\"1\",\"weather\":\"多云\",\"temp\":\"25\"}}}");
    }

    @Test
    public void browseFilterAndGrab() throws Exception {
        StringBuilder seed = new StringBuilder("{\"orders\":[");
        // Twelve 郑州市 orders: even ids lie in 中原区 and odd ids in 金水区, ids 1 to 3 are 耕种 and 4 to 12
        // are 打药; order 20 in 开封市 never shows on this list.
        for (int i = 1; i <= 12; i++) seed.append(order(i, "郑州市", i % 2 == 0 ? "中原区" : "金水区", i <= 3 ? "耕种" : "打药", 34.75, 113.66)).append(',');
        seed.append(order(20, "开封市", "鼓楼区", "耕种", 34.79, 114.35)).append("]}");
        backend.backend.seed(seed.toString());
        Flow.helper(backend.backend, "13800138000", 1, "王师傅");
        Flow.logIn("13800138000", "secret1");

        GrabOrderListActivity list = App.list();
        assertEquals("郑州市", text(list.getWindow().getDecorView(), R.id.tv_location));
        Flow.await(() -> "多云".equals(text(list.getWindow().getDecorView(), R.id.tv_weather)));
        assertEquals("25℃", text(list.getWindow().getDecorView(), R.id.tv_temperature));
        RecyclerView rv = list.findViewById(R.id.pullToLoadView).findViewById(R.id.recyclerView);
        // The first load shows 10 of the 12 郑州市 orders.
        assertEquals(10, rv.getAdapter().getItemCount());
        rv.scrollBy(0, 3000);
        rv.scrollBy(0, 3000);
        // Scrolling far past the ten rows twice must bring in the last two orders.
        Flow.await(() -> rv.getAdapter().getItemCount() == 12);

        // the job-type popup: 耕种 only
        Flow.click(list.findViewById(R.id.ll_check));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Flow.click(popup.getContentView().findViewById(R.id.rl_farm));
        // Only orders 1, 2 and 3 are 耕种.
        Flow.await(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("耕种", text(list.getWindow().getDecorView(), R.id.tv_check));

        // the filter screen: district 中原区, 耕种 + 打药, highest price first
        Flow.click(list.findViewById(R.id.ll_screen));
        ScreenActivity screen = Flow.follow(list, ScreenActivity.class);
        Flow.click(screen.findViewById(R.id.rl_distruct));
        PopupWindow districts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Row 2 of the district popup is 中原区, as the search content then shows.
        Flow.click(Flow.row((RecyclerView) districts.getContentView().findViewById(R.id.rv_distruct), 2));
        assertEquals("郑州市-中原区", text(screen.getWindow().getDecorView(), R.id.tv_search_content));
        Flow.click(screen.findViewById(R.id.rl_drug));
        Flow.click(Flow.row((RecyclerView) screen.findViewById(R.id.rv_sort), 1));
        Flow.click(screen.findViewById(R.id.btn_sort_finish));
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        // 中原区 with both types keeps the even ids 2, 4, 6, 8, 10 and 12, six orders.
        Flow.await(() -> rv.getAdapter().getItemCount() == 6);
        assertEquals("耕种,打药", text(list.getWindow().getDecorView(), R.id.tv_check));
        View first = Flow.row(rv, 0);
        // App.order sets totalPrice to 200 plus the id, so order 12, at 212, comes first when the
        // highest price is sorted first.
        assertEquals("农户12", text(first, R.id.tv_name));

        // grab the first row
        Flow.click(first.findViewById(R.id.tb_sure));
        Flow.await(() -> "已接单".equals(text(Flow.row(rv, 0), R.id.tb_sure)));
        assertEquals(1, GrabOrders.of(backend.backend).order(12L).applyFlags.size());

        // the filter screen again: 重置 then 确定 lifts the district with the other filters
        Flow.click(list.findViewById(R.id.ll_screen));
        ScreenActivity again = Flow.follow(list, ScreenActivity.class);
        Flow.click(again.findViewById(R.id.tv_toolbar_right));
        Flow.click(again.findViewById(R.id.btn_sort_finish));
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(again).getResultIntent());
        // With the district and the other filters reset, the list returns to a first page of 10 of
        // the 12 郑州市 orders.
        Flow.await(() -> rv.getAdapter().getItemCount() == 10);
    }

    @Test
    public void aGuestIsAskedToLogInAndAnUnverifiedHelperToCompleteTheIdentity() throws Exception {
        backend.backend.seed("{\"orders\":[" + order(1, "郑州市", "金水区", "耕种", 34.75, 113.66) + "]}");
        // No one is logged in yet, so the grab button must meet the login prompt.
        GrabOrderListActivity list = App.list();
        Flow.click(Flow.row(Flow.list(list), 0).findViewById(R.id.tb_sure));
        assertTrue(Flow.dialogShows("请先登录账户"));
        Flow.tapDialog("确认");
        assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        Account helper = Flow.account(backend.backend, "13800138000", "secret1", 1, "王师傅");
        helper.flag = 2; // identity under review
        Flow.logIn("13800138000", "secret1");
        list = App.list();
        Flow.click(Flow.row(Flow.list(list), 0).findViewById(R.id.tb_sure));
        assertEquals("身份信息审核中，暂时无法操作", Flow.toast());
        // The flag is changed on the same Account without logging in again, and the next list
        // visit must already see the new value.
        helper.flag = 1;
        list = App.list();
        Flow.click(Flow.row(Flow.list(list), 0).findViewById(R.id.tb_sure));
        assertTrue(Flow.dialogShows("请完善身份信息"));
        Flow.tapDialog("确认");
        assertEquals(IdentityAuthenticationActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // None of the three turned-back attempts may have reached the order's apply flags.
        assertTrue(GrabOrders.of(backend.backend).order(1L).applyFlags.isEmpty());
    }

    @Test
    public void noOrdersNearbyShowTheEmptyMessage() throws Exception {
        backend.backend.seed("{\"orders\":[" + order(1, "开封市", "鼓楼区", "耕种", 34.79, 114.35) + "]}");
        GrabOrderListActivity list = App.list();
        // The only order is in 开封市 while the device is in 郑州市, so the list opens empty.
        assertTrue(list.findViewById(R.id.view_empty).isShown());
        assertEquals("附近没有符合您需要的订单", text(list.getWindow().getDecorView(), R.id.tvMsg));
    }

    @Test
    public void grabbingAnOrderAlreadyAppliedForIsRefused() throws Exception {
        backend.backend.seed("{\"orders\":[" + order(1, "郑州市", "金水区", "耕种", 34.75, 113.66) + "]}");
        Account helper = Flow.helper(backend.backend, "13800138000", 1, "王师傅");
        Flow.logIn("13800138000", "secret1");
        GrabOrderListActivity list = App.list();
        GrabOrders.of(backend.backend).grab(helper, 1L); // applied meanwhile from another device
        Flow.click(Flow.row(Flow.list(list), 0).findViewById(R.id.tb_sure));
        Flow.await(() -> "您已申请过该订单，请勿重复申请".equals(Flow.toast()));
        // The refused grab leaves the row still offering 申请接单.
        assertEquals("申请接单", text(Flow.row(Flow.list(list), 0), R.id.tb_sure));
    }
}
