/*
 * Edits a saved land through its detail screen's menu. A second plot is surveyed and both plots
 * are ticked, order 1 is bound, and remarks are entered before finishing. The test keeps the land
 * record's JsonObject from before the edit and asserts on it afterwards, so it needs the save to
 * update that same record under its id rather than add one. The new area is the sum of the two
 * plots, 1.4 + 1.4 = 2.8 mu.
 */
package com.sydalio.nhbbs.lands;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.Places;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.mapping.BindingOrderActivity;
import com.sydalio.nhbbs.activities.mapping.ChangeMappingLandsActivity;
import com.sydalio.nhbbs.activities.mapping.ChooseMappingLandActivity;
import com.sydalio.nhbbs.activities.mapping.MappingDetailActivity;
import com.sydalio.nhbbs.activities.mapping.MuToolsActivity;
import com.sydalio.nhbbs.backend.Account;
import com.sydalio.nhbbs.backend.GrabOrders;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Editing a land: re-measuring it with a second plot, binding an order, new remarks; saved under its id. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Places.class)
public class EditLandTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void remeasureRebindAndSave() throws Exception {
        Account me = App.helperWithOrders(rule.backend, 1);
        // The land starts with one plot stored at 1.4 mu, which the change screen shows as 1.40亩.
        App.land(rule.backend, me, "李农", 1.4, App.square(34.75, 113.62, 0.0003));
        JsonObject land = me.records("mappingLands").get(0);
        MappingDetailActivity detail = App.detail();
        Flow.click(detail, R.id.iv_toolbar_menu);
        ChangeMappingLandsActivity change = Flow.follow(detail, ChangeMappingLandsActivity.class);
        Flow.await(() -> Flow.text(change, R.id.tv_area).endsWith("亩"));
        assertEquals("1.40亩", Flow.text(change, R.id.tv_area));

        Flow.click(change, R.id.rl_test);
        MuToolsActivity mu = Flow.follow(change, MuToolsActivity.class);
        // The new square starts 0.0006 degrees north of the first, twice its 0.0003 side, so the
        // two plots don't overlap; a 0.0003 square computes to 1.4 mu.
        App.plot(mu, App.square(34.7506, 113.62, 0.0003));
        Flow.click(mu, R.id.ll_save);
        ChooseMappingLandActivity choose = Flow.follow(mu, ChooseMappingLandActivity.class);
        Flow.click(Flow.row(choose.findViewById(R.id.recyclerView), 0).findViewById(R.id.ll_bg));
        Flow.click(Flow.row(choose.findViewById(R.id.recyclerView), 1).findViewById(R.id.ll_bg));
        Flow.click(choose, R.id.tb_next);
        // Next starts the change screen again with the ticked plots. Robolectric only records that
        // intent, so the test hands it to the existing change screen through onNewIntent, which
        // refreshes its area.
        Intent back = shadowOf(choose).getNextStartedActivity();
        assertEquals(ChangeMappingLandsActivity.class.getName(), back.getComponent().getClassName());
        new Instrumentation().callActivityOnNewIntent(change, back);
        assertEquals("2.80亩", Flow.text(change, R.id.tv_area));

        Flow.click(change, R.id.tv_toolbar_right);
        BindingOrderActivity bind = Flow.follow(change, BindingOrderActivity.class);
        Flow.await(() -> Flow.list(bind).getAdapter() != null);
        Flow.click(Flow.row(Flow.list(bind), 0).findViewById(R.id.card_bg));
        Flow.back(change, bind);
        Flow.fill(change, R.id.edit_remarks, "两块地");
        Flow.click(change, R.id.tb_finish);
        Flow.await(change::isFinishing);

        assertEquals(1, me.records("mappingLands").size());
        assertEquals(2.8, land.get("area").getAsDouble(), 1e-9);
        assertEquals("两块地", land.get("remarks").getAsString());
        assertEquals(2, land.getAsJsonArray("plots").size());
        // Binding stores the whole land record in order 1's data, so the order's mappingLand
        // equals the saved record field for field.
        assertEquals(land, GrabOrders.of(rule.backend).order(1L).data.get("mappingLand"));
    }
}
