/*
 * Walks one new formulation through three screens: the name and pesticide list, the pesticide
 * editor, and the spraying settings with the order picker. It then checks what the backend saved.
 * The unit spinner's choices come from the seeded initData. Saving on the settings screen closes
 * both that screen and the pesticide list.
 */
package com.sydalio.nhbbs.formulations;

import static com.sydalio.nhbbs.Flow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.dispensing.AddPesticdesActivity;
import com.sydalio.nhbbs.activities.dispensing.ChooseFormulationOrderActivity;
import com.sydalio.nhbbs.activities.dispensing.FormulationSupplyActivity;
import com.sydalio.nhbbs.activities.dispensing.MyFormulationsActivity;
import com.sydalio.nhbbs.activities.dispensing.PesticidesListActivity;
import com.sydalio.nhbbs.backend.Account;
import com.sydalio.nhbbs.backend.BackendStandIn;
import com.sydalio.nhbbs.backend.Formulations;
import com.sydalio.nhbbs.backend.GrabOrders;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A new formulation from the list's "+": name, pesticides, spraying settings and an order it goes with. */
@RunWith(RobolectricTestRunner.class)
public class CreateFormulationTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void newFormulationWithAPesticideAndAnOrderIsSaved() throws Exception {
        BackendStandIn b = rule.backend;
        // Two measurement units are seeded, so the editor's spinner holds 2 entries and index 1 is
        // ml/亩.
        b.seed("{\"initData\":{\"updateTime\":\"1\",\"measurementUnits\":[\"L/亩\",\"ml/亩\"]}}");
        Account me = Flow.helper(b, "13800000001", 1, "王师傅");
        App.takenOrders(b, me, 1);
        Flow.splash();
        MyFormulationsActivity list = App.myFormulations(App.loggedIn(me));
        // The toolbar menu icon is the list's "+". It opens the pesticide list screen for a new
        // formulation.
        Flow.click(list, R.id.iv_toolbar_menu);
        PesticidesListActivity pesticides = Flow.follow(list, PesticidesListActivity.class);
        Flow.fill(pesticides, R.id.edit_name, "小麦蚜虫");

        Flow.click(pesticides, R.id.btn_add);
        AddPesticdesActivity add = Flow.follow(pesticides, AddPesticdesActivity.class);
        Spinner units = add.findViewById(R.id.spinner);
        assertEquals(2, units.getCount());
        units.setSelection(1);
        Flow.fill(add, R.id.edit_name, "吡虫啉");
        Flow.fill(add, R.id.edit_number, "30");
        // On the editor, tb_login confirms the pesticide and closes the screen. Flow.back then
        // hands the result back to the pesticide list.
        Flow.click(add, R.id.tb_login);
        assertTrue(add.isFinishing());
        Flow.back(pesticides, add);
        RecyclerView rows = pesticides.findViewById(R.id.rv_pesticide);
        // A dosage of 30 with the second unit shows with one decimal place followed by the unit.
        assertEquals("30.0ml/亩", text(Flow.row(rows, 0), R.id.tv_number));

        // On the pesticide list, tb_login moves on to the spraying settings screen.
        Flow.click(pesticides, R.id.tb_login);
        FormulationSupplyActivity supply = Flow.follow(pesticides, FormulationSupplyActivity.class);
        Flow.fill(supply, R.id.edit_consumption, "1.5");
        Flow.fill(supply, R.id.edit_height, "3");
        Flow.fill(supply, R.id.edit_speed, "5");
        // edit_with is the swath, saved below as sprayingSwath 4.
        Flow.fill(supply, R.id.edit_with, "4");
        Flow.click(supply, R.id.tv_order);
        ChooseFormulationOrderActivity choose = Flow.follow(supply, ChooseFormulationOrderActivity.class);
        Flow.await(() -> Flow.list(choose).getAdapter() != null);
        // Row 0 is order 1 from takenOrders, whose number NO1 then shows on the settings screen.
        Flow.click(Flow.row(Flow.list(choose), 0).findViewById(R.id.card_bg));
        Flow.click(choose, R.id.tv_toolbar_right);
        Flow.back(supply, choose);
        assertEquals("NO1", text(supply, R.id.tv_order));

        Flow.click(supply, R.id.tb_login);
        Flow.await(supply::isFinishing);
        assertEquals("保存成功", Flow.toast());
        Flow.back(pesticides, supply);
        // Saving the settings also finishes the pesticide list screen.
        assertTrue(pesticides.isFinishing());

        JsonObject saved = Formulations.of(b).of(me).get(0);
        assertEquals("小麦蚜虫", saved.get("name").getAsString());
        assertEquals(4, saved.get("sprayingSwath").getAsDouble(), 0);
        assertEquals("ml/亩", saved.getAsJsonArray("pesticides").get(0).getAsJsonObject().get("unit").getAsString());
        // The backend assigns the new formulation's id, and order 1 now carries that same id.
        assertEquals(saved.get("id").getAsLong(), GrabOrders.of(b).order(1L).data.get("formulationId").getAsLong());
    }
}
