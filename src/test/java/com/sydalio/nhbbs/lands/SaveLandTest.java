/*
 * Saves a surveyed single plot through the whole save screen and checks the stored record. The
 * plot is a 0.0003-degree square ticked at position 0. Tapping it opens the full map, order 1 is
 * bound, and a 10-digit phone is rejected before the 11-digit one is accepted. The record must
 * hold the typed fields, the computed 1.4 mu and the plot's four corners, and must equal the land
 * order 1 carries.
 */
package com.sydalio.nhbbs.lands;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.Places;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.mapping.AddMappingLandActivity;
import com.sydalio.nhbbs.activities.mapping.BindingOrderActivity;
import com.sydalio.nhbbs.activities.mapping.MuToolsActivity;
import com.sydalio.nhbbs.activities.mapping.ShowMappingLandActivity;
import com.sydalio.nhbbs.backend.Account;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Saving a surveyed land with its owner, phone, remarks and a bound order. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Places.class)
public class SaveLandTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void saveALandBoundToAnOrder() throws Exception {
        Account me = App.helperWithOrders(rule.backend, 1);
        AddMappingLandActivity add = App.saveScreen(new double[][]{App.square(34.75, 113.62, 0.0003)}, 0);

        App.tapMap(add.findViewById(R.id.map_view), 34.75, 113.62);
        // Tapping the plot's corner opens its map view; the test only checks that this screen was
        // started.
        Flow.follow(add, ShowMappingLandActivity.class);

        Flow.click(add, R.id.tv_toolbar_right);
        BindingOrderActivity bind = Flow.follow(add, BindingOrderActivity.class);
        Flow.await(() -> Flow.list(bind).getAdapter() != null);
        Flow.click(Flow.row(Flow.list(bind), 0).findViewById(R.id.card_bg));
        Flow.back(add, bind);

        Flow.fill(add, R.id.edit_name, "李农");
        Flow.fill(add, R.id.edit_phone, "1370000000");
        Flow.click(add, R.id.tb_finish);
        // 1370000000 has ten digits, one short of a mobile number, so finishing is refused.
        assertEquals("请输入正确的手机号", Flow.toast());
        Flow.fill(add, R.id.edit_phone, "13700000007");
        Flow.fill(add, R.id.edit_remarks, "东边靠路");
        Flow.click(add, R.id.tb_finish);
        Flow.await(add::isFinishing);
        // After a successful save a survey screen is started again.
        Flow.follow(add, MuToolsActivity.class);

        JsonObject land = me.records("mappingLands").get(0);
        assertEquals("李农", land.get("name").getAsString());
        assertEquals("13700000007", land.get("phone").getAsString());
        assertEquals("东边靠路", land.get("remarks").getAsString());
        assertEquals(1.4, land.get("area").getAsDouble(), 0);
        // the land's place is the plots' centre, unrounded
        assertEquals(34.75015, land.get("latitude").getAsDouble(), 1e-9);
        // The centre is the south-west corner plus half the 0.0003 side: 34.75 + 0.00015 and
        // 113.62 + 0.00015.
        assertEquals(113.62015, land.get("longitude").getAsDouble(), 1e-9);
        // A square plot is stored with all four of its corners as points.
        assertEquals(4, land.getAsJsonArray("plots").get(0).getAsJsonObject().getAsJsonArray("points").size());
        assertEquals(land, com.sydalio.nhbbs.backend.GrabOrders.of(rule.backend).order(1L).data.get("mappingLand"));
    }
}
