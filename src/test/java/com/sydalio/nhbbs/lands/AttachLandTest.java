/*
 * Checks both ways a helper attaches a land to a taken order. Order 1 gets an existing saved land
 * through the upload row and the my-lands list. Order 2 gets a plot surveyed from its own detail
 * screen. After each attachment the order is reopened, and its map must show one plot whose mu
 * matches the land: the stored 1.5 for order 1 and the newly computed 2.4 for order 2.
 */
package com.sydalio.nhbbs.lands;

import static org.junit.Assert.assertEquals;

import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.Places;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.mapping.MuToolsActivity;
import com.sydalio.nhbbs.activities.mapping.MyMappingLandsActivity;
import com.sydalio.nhbbs.activities.ordermanage.LookMapDetailActivity;
import com.sydalio.nhbbs.activities.ordermanage.OrderDetailActivity;
import com.sydalio.nhbbs.backend.Account;
import com.sydalio.nhbbs.session.AppPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Attaching a land to an order: one of my lands (上传地块), or one surveyed for the order (测绘); the order then shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Places.class)
public class AttachLandTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void attachMyLandOrSurveyOneForTheOrder() throws Exception {
        Account me = App.helperWithOrders(rule.backend, 2);
        // The plot is stored at 1.5 mu, and the order's map shows that stored figure rather than a
        // recomputed one.
        App.land(rule.backend, me, "李农", 1.5, App.square(34.70, 113.60, 0.0003));
        Flow.await(() -> AppPrefs.getAmapLocation(RuntimeEnvironment.getApplication()) != null);

        OrderDetailActivity first = com.sydalio.nhbbs.orders.App.detail(1);
        assertEquals("测绘", Flow.text(first, R.id.tv_test_map));
        Flow.click(first, R.id.rl_upload);
        MyMappingLandsActivity lands = Flow.follow(first, MyMappingLandsActivity.class);
        Flow.await(() -> Flow.list(lands).getAdapter() != null);
        Flow.click(Flow.row(Flow.list(lands), 0).findViewById(R.id.ll_content));
        // Picking a land closes the list, so waiting for it to finish marks the attachment as done
        // before the detail is reopened.
        Flow.await(lands::isFinishing);
        first = com.sydalio.nhbbs.orders.App.detail(1);
        // Once a land is attached, the survey row reads 重新测绘 instead of 测绘.
        assertEquals("重新测绘", Flow.text(first, R.id.tv_test_map));
        Flow.click(first, R.id.view_map);
        LookMapDetailActivity look = Flow.follow(first, LookMapDetailActivity.class);
        Flow.await(() -> look.plotMarkers.size() == 1);
        assertEquals(1.5, look.plotMarkers.get(0).getMu(), 0);

        OrderDetailActivity second = com.sydalio.nhbbs.orders.App.detail(2);
        Flow.click(second, R.id.rl_test_map);
        MuToolsActivity mu = Flow.follow(second, MuToolsActivity.class);
        App.plot(mu, App.square(34.70, 113.60, 0.0004));
        Flow.click(mu, R.id.ll_save);
        Flow.await(mu::isFinishing);
        assertEquals("修改实测土地成功", Flow.toast());
        second = com.sydalio.nhbbs.orders.App.detail(2);
        Flow.click(second, R.id.view_map);
        LookMapDetailActivity look2 = Flow.follow(second, LookMapDetailActivity.class);
        Flow.await(() -> look2.plotMarkers.size() == 1);
        // A square 0.0004 degrees a side at this latitude computes to 2.4 mu, the same figure
        // LandRulesTest gets for its larger square.
        assertEquals(2.4, look2.plotMarkers.get(0).getMu(), 0);
    }
}
