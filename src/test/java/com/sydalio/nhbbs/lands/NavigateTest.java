/*
 * Checks the two ways a land sends navigation to another app. A land with one plot navigates
 * straight from its row in my lands. A land with several plots goes through its detail and a
 * chooser, which refuses to navigate until a plot is ticked. Each destination is the centre of the
 * plot's square: the south-west corner plus half the 0.0004-degree side.
 */
package com.sydalio.nhbbs.lands;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;

import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.Places;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.mapping.ChooseNavigationLandActivity;
import com.sydalio.nhbbs.activities.mapping.MappingDetailActivity;
import com.sydalio.nhbbs.activities.mapping.MuToolsActivity;
import com.sydalio.nhbbs.activities.mapping.MyMappingLandsActivity;
import com.sydalio.nhbbs.backend.Account;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Navigating to a land in an outside map app: straight to a one-plot land from my lands, or to a chosen plot from a land's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Places.class)
public class NavigateTest {
    @Rule
    public BackendRule rule = new BackendRule();

    /** The destination of the navigation the screen sent, as latitude and longitude. */
    private static double[] destination(Activity from) {
        // Robolectric records started activities instead of launching them; the navigation's data
        // URI carries origin and destination as latitude,longitude query parameters.
        Uri uri = shadowOf(from).getNextStartedActivity().getData();
        // The origin is the device position set by App.helperWithOrders.
        assertEquals("34.75,113.62", uri.getQueryParameter("origin"));
        String[] d = uri.getQueryParameter("destination").split(",");
        return new double[]{Double.parseDouble(d[0]), Double.parseDouble(d[1])};
    }

    @Test
    public void toTheOnlyPlotOrToAChosenOne() throws Exception {
        Account me = App.helperWithOrders(rule.backend, 0);
        App.land(rule.backend, me, "李农", 1.4, App.square(34.76, 113.63, 0.0004));
        App.land(rule.backend, me, "张农", 1.4, App.square(34.77, 113.63, 0.0004), App.square(34.78, 113.64, 0.0004));
        MuToolsActivity mu = App.survey();
        Flow.click(mu, R.id.iv_list);
        MyMappingLandsActivity lands = Flow.follow(mu, MyMappingLandsActivity.class);
        Flow.await(() -> Flow.list(lands).getAdapter() != null);
        // Lands are listed newest first, so row 1 is 李农's one-plot land; tapping its tv_delete
        // view starts navigation directly.
        Flow.click(Flow.row(Flow.list(lands), 1).findViewById(R.id.tv_delete));
        double[] d = destination(lands);
        // 34.76 + 0.0002 = 34.7602 and 113.63 + 0.0002 = 113.6302, compared within 1e-9 because
        // the parsed sums are floating point.
        assertEquals(34.7602, d[0], 1e-9);
        assertEquals(113.6302, d[1], 1e-9);

        Flow.click(Flow.row(Flow.list(lands), 0).findViewById(R.id.ll_content));
        MappingDetailActivity detail = Flow.follow(lands, MappingDetailActivity.class);
        Flow.await(() -> Flow.text(detail, R.id.tv_area).endsWith("亩"));
        Flow.click(detail, R.id.rl_go_to_navigation);
        ChooseNavigationLandActivity choose = Flow.follow(detail, ChooseNavigationLandActivity.class);
        Flow.click(choose, R.id.tb_navigation);
        assertEquals("请选择要导航的地块", Flow.toast());
        // Ticking row 1 picks 张农's second plot, whose south-west corner is 34.78, 113.64.
        Flow.click(Flow.row(choose.findViewById(R.id.recyclerView), 1).findViewById(R.id.ll_bg));
        Flow.click(choose, R.id.tb_navigation);
        d = destination(choose);
        // Half the side added to that corner gives 34.7802 and 113.6402.
        assertEquals(34.7802, d[0], 1e-9);
        assertEquals(113.6402, d[1], 1e-9);
    }
}
