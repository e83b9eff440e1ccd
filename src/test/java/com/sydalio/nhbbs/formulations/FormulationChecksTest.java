/*
 * Each test walks the formulation screens with bad input, checks the toast that each refusal
 * shows, and then checks that the backend holds nothing new. The first test follows a new
 * formulation through the pesticide list, the editor and the settings screen, where the checks
 * fire in a fixed order. The second opens a saved formulation, removes its only pesticide and
 * tries to save.
 */
package com.sydalio.nhbbs.formulations;

import static com.sydalio.nhbbs.Flow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.dispensing.AddPesticdesActivity;
import com.sydalio.nhbbs.activities.dispensing.FormulationDetailActivity;
import com.sydalio.nhbbs.activities.dispensing.FormulationSupplyActivity;
import com.sydalio.nhbbs.activities.dispensing.MyFormulationsActivity;
import com.sydalio.nhbbs.activities.dispensing.PesticidesListActivity;
import com.sydalio.nhbbs.backend.Account;
import com.sydalio.nhbbs.backend.BackendStandIn;
import com.sydalio.nhbbs.backend.Formulations;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The formulation screens' own checks: a formulation needs a name, a pesticide and every spraying setting above 0. */
@RunWith(RobolectricTestRunner.class)
public class FormulationChecksTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void aNewFormulationWithoutAPesticideOrWithAnEmptyFieldIsNotSaved() throws Exception {
        BackendStandIn b = rule.backend;
        Account me = Flow.helper(b, "13800000001", 1, "王师傅");
        MyFormulationsActivity list = App.myFormulations(App.loggedIn(me));
        Flow.click(list, R.id.iv_toolbar_menu);
        PesticidesListActivity pesticides = Flow.follow(list, PesticidesListActivity.class);
        // The name is checked before the pesticides: with both missing, only the name message
        // shows.
        Flow.click(pesticides, R.id.tb_login);
        assertEquals("请输入药方名称", Flow.toast());
        Flow.fill(pesticides, R.id.edit_name, "小麦蚜虫");
        Flow.click(pesticides, R.id.tb_login);
        assertEquals("请添加药物", Flow.toast());

        Flow.click(pesticides, R.id.btn_add);
        AddPesticdesActivity add = Flow.follow(pesticides, AddPesticdesActivity.class);
        Flow.fill(add, R.id.edit_name, "吡虫啉");
        Flow.click(add, R.id.tb_login);
        // An empty dosage is refused before any check on its value.
        assertEquals("请输入用量", Flow.toast());
        Flow.fill(add, R.id.edit_number, "0");
        Flow.click(add, R.id.tb_login);
        assertEquals("用量必须大于0", Flow.toast());
        // A lone "." counts as no dosage here. It gets the same message as an empty field rather
        // than a number error.
        Flow.fill(add, R.id.edit_number, ".");
        Flow.click(add, R.id.tb_login);
        assertEquals("请输入用量", Flow.toast());
        Flow.fill(add, R.id.edit_number, "30");
        Flow.click(add, R.id.tb_login);
        Flow.back(pesticides, add);

        Flow.click(pesticides, R.id.tb_login);
        FormulationSupplyActivity supply = Flow.follow(pesticides, FormulationSupplyActivity.class);
        // Consumption 1.5 passes, so the next refusal comes from the height.
        Flow.fill(supply, R.id.edit_consumption, "1.5");
        Flow.fill(supply, R.id.edit_height, "0");
        Flow.click(supply, R.id.tb_login);
        assertEquals("飞机高度必须大于0", Flow.toast());
        // On this screen a lone "." gets its own not-a-number message, unlike in the editor above.
        Flow.fill(supply, R.id.edit_height, ".");
        Flow.click(supply, R.id.tb_login);
        assertEquals("请输入有效数字", Flow.toast());
        Flow.fill(supply, R.id.edit_height, "3");
        Flow.fill(supply, R.id.edit_speed, "5");
        // Height and speed now pass, so the empty swath field is the one reported.
        Flow.click(supply, R.id.tb_login);
        assertEquals("请输入飞机喷幅", Flow.toast());
        assertFalse(supply.isFinishing());
        // None of the refused saves reached the backend.
        assertTrue(Formulations.of(b).of(me).isEmpty());
    }

    @Test
    public void aFormulationWhoseLastPesticideIsRemovedIsNotSaved() throws Exception {
        BackendStandIn b = rule.backend;
        Account me = Flow.helper(b, "13800000001", 1, "王师傅");
        App.formulation(b, me, 1, "小麦蚜虫");
        MyFormulationsActivity list = App.myFormulations(App.loggedIn(me));
        Flow.click(Flow.row(Flow.list(list), 0).findViewById(R.id.ll_bg));
        FormulationDetailActivity d = Flow.follow(list, FormulationDetailActivity.class);
        Flow.await(() -> !text(d, R.id.edit_name).isEmpty());
        RecyclerView rows = d.findViewById(R.id.rv_pesticide);
        Flow.click(Flow.row(rows, 0).findViewById(R.id.tv_delete));
        // Deleting the only row empties the list on screen.
        assertEquals(0, rows.getAdapter().getItemCount());
        Flow.click(d, R.id.tb_save);
        assertEquals("请添加药物", Flow.toast());
        assertFalse(d.isFinishing());
        // The backend still holds the one pesticide the formulation was seeded with.
        assertEquals(1, Formulations.of(b).of(me).get(0).getAsJsonArray("pesticides").size());
    }
}
