/*
 * Opens a two-plot land's detail from my lands and checks its header, its per-plot map and its
 * bound orders. App.land stores each plot at 1.5 mu and the land at 1.5 × 2 = 3.0, shown as 3.00亩.
 * Only order 2 is bound, by putting the land record into its data directly, so the bound-order
 * list has one row.
 */
package com.sydalio.nhbbs.lands;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.Places;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.mapping.BindingOrderListActivity;
import com.sydalio.nhbbs.activities.mapping.MappingDetailActivity;
import com.sydalio.nhbbs.activities.mapping.ShowMappingLandActivity;
import com.sydalio.nhbbs.backend.Account;
import com.sydalio.nhbbs.backend.GrabOrders;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A land's detail from my lands, its plots on the full map (tap one for its perimeter and area) and its bound orders. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Places.class)
public class LandDetailTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void detailMapAndBoundOrders() throws Exception {
        Account me = App.helperWithOrders(rule.backend, 2);
        App.land(rule.backend, me, "李农", 1.5, App.square(34.75, 113.62, 0.0003), App.square(34.751, 113.62, 0.0003));
        JsonObject land = me.records("mappingLands").get(0);
        GrabOrders.of(rule.backend).order(2L).data.add("mappingLand", land);
        MappingDetailActivity detail = App.detail();
        assertEquals("李农", Flow.text(detail, R.id.edit_name));
        assertEquals("13700000007", Flow.text(detail, R.id.edit_phone));
        assertEquals("3.00亩", Flow.text(detail, R.id.tv_area));
        // The location line is province, city and district joined with no separators.
        assertEquals("河南省郑州市中原区", Flow.text(detail, R.id.tv_location));

        // The tap falls on the first plot's south-west corner, which opens the full map.
        App.tapMap(detail.findViewById(R.id.map_view), 34.75, 113.62);
        ShowMappingLandActivity show = Flow.follow(detail, ShowMappingLandActivity.class);
        // This point lies inside the second plot, which spans 34.751–34.7513 north and
        // 113.62–113.6203 east; its panel shows the stored 1.5 mu with one decimal.
        App.tapMap(show.findViewById(R.id.map_view), 34.7512, 113.6201);
        assertEquals("面  积：1.5亩", Flow.text(show, R.id.tv_area));
        // 0.0003 degrees is about 33.4 m north-south and 27.4 m east-west at this latitude, so 2 ×
        // (33.4 + 27.4) ≈ 121.5 m.
        assertEquals("周  长：121.5米", Flow.text(show, R.id.tv_perimeter));

        Flow.click(detail, R.id.rl_binding_order);
        BindingOrderListActivity orders = Flow.follow(detail, BindingOrderListActivity.class);
        RecyclerView list = Flow.list(orders);
        Flow.await(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("河南省郑州市中原区2号地", Flow.text(Flow.row(list, 0), R.id.tv_address));
    }
}
