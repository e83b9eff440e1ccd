/*
 * Tests a saved formulation's detail screen reached two ways. From the formulation list it can be
 * edited or deleted. From its order's detail, the same toolbar action unbinds it. All three tests
 * start from boundToOrder, which fills the shared fields and must run before they are read.
 */
package com.sydalio.nhbbs.formulations;

import static com.sydalio.nhbbs.Flow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.activities.dispensing.AddPesticdesActivity;
import com.sydalio.nhbbs.activities.dispensing.FormulationDetailActivity;
import com.sydalio.nhbbs.activities.dispensing.MyFormulationsActivity;
import com.sydalio.nhbbs.activities.ordermanage.OrderDetailActivity;
import com.sydalio.nhbbs.backend.Account;
import com.sydalio.nhbbs.backend.BackendStandIn;
import com.sydalio.nhbbs.backend.GrabOrders;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A formulation's detail from the list (edit a pesticide and save, delete) and from its order (unbind). */
@RunWith(RobolectricTestRunner.class)
public class FormulationDetailTest {
    @Rule
    public BackendRule rule = new BackendRule();

    /**
     * Set by boundToOrder, and null until it has run.
     */
    private BackendStandIn b;
    private Account me;
    /**
     * The formulation JSON handed to the backend. The edit test reads the saved changes back
     * through this object.
     */
    private JsonObject saved;

    /** A helper with formulation 1, bound to order 1 (to work); logged in. */
    private MainActivity boundToOrder() throws Exception {
        b = rule.backend;
        me = Flow.helper(b, "13800000001", 1, "王师傅");
        App.takenOrders(b, me, 1);
        saved = App.formulation(b, me, 1, "小麦蚜虫");
        // Binds formulation 1 to order 1 directly in the backend's order data, before login.
        GrabOrders.of(b).order(1L).data.addProperty("formulationId", 1);
        return App.loggedIn(me);
    }

    /**
     * Row 0 is the first formulation on the list. The wait ends once the name field has been
     * filled from the loaded formulation.
     */
    private static FormulationDetailActivity detailFromList(MyFormulationsActivity list) throws Exception {
        Flow.click(Flow.row(Flow.list(list), 0).findViewById(R.id.ll_bg));
        FormulationDetailActivity d = Flow.follow(list, FormulationDetailActivity.class);
        Flow.await(() -> !text(d, R.id.edit_name).isEmpty());
        return d;
    }

    @Test
    public void editingAPesticideSavesTheFormulation() throws Exception {
        FormulationDetailActivity d = detailFromList(App.myFormulations(boundToOrder()));
        assertEquals("小麦蚜虫", text(d, R.id.edit_name));
        // 1.5 is the seeded dosageMu, and NO1 is the number of the order the formulation is bound
        // to.
        assertEquals("1.5", text(d, R.id.edit_consumption));
        assertEquals("NO1", text(d, R.id.tv_order));
        // tb_change is hidden when the detail is opened from the list and shown when it is opened
        // from the order, as the unbind test checks.
        assertFalse(d.findViewById(R.id.tb_change).isShown());
        RecyclerView rows = d.findViewById(R.id.rv_pesticide);
        // The seeded dosage of 2 in L/亩 shows as 2.0L/亩.
        assertEquals("2.0L/亩", text(Flow.row(rows, 0), R.id.tv_number));

        // Tapping a pesticide row opens the editor, filled with that pesticide.
        Flow.click(Flow.row(rows, 0));
        AddPesticdesActivity edit = Flow.follow(d, AddPesticdesActivity.class);
        assertEquals("吡虫啉", text(edit, R.id.edit_name));
        Flow.fill(edit, R.id.edit_number, "3");
        Flow.click(edit, R.id.tb_login);
        Flow.back(d, edit);
        assertEquals("3.0L/亩", text(Flow.row(rows, 0), R.id.tv_number));

        // On this screen a lone "." in the height gets the must-be-above-0 message, not the
        // not-a-number message the settings screen shows.
        Flow.fill(d, R.id.edit_height, ".");
        Flow.click(d, R.id.tb_save);
        assertEquals("飞机高度必须大于0", Flow.toast());
        Flow.fill(d, R.id.edit_height, "2.5");
        Flow.click(d, R.id.tb_save);
        // Save asks for confirmation before anything is sent.
        Flow.tapDialog("确认");
        Flow.await(d::isFinishing);
        assertEquals("修改成功", Flow.toast());
        assertEquals(2.5, saved.get("height").getAsDouble(), 0);
        assertEquals(3, saved.getAsJsonArray("pesticides").get(0).getAsJsonObject().get("dosage").getAsDouble(), 0);
        // Editing keeps the order bound to formulation 1.
        assertEquals(1, GrabOrders.of(b).order(1L).data.get("formulationId").getAsInt());
    }

    @Test
    public void unbindingFromTheOrderLeavesTheOrderWithoutIt() throws Exception {
        OrderDetailActivity order = App.orderDetail(boundToOrder());
        assertEquals("查看药方", text(order, R.id.tv_formulation));
        Flow.click(order, R.id.rl_formulation);
        FormulationDetailActivity d = Flow.follow(order, FormulationDetailActivity.class);
        Flow.await(() -> !text(d, R.id.edit_name).isEmpty());
        assertTrue(d.findViewById(R.id.tb_change).isShown());

        // When the detail is opened from the order, the toolbar action removes the binding, though
        // the toast reads as a deletion.
        Flow.click(d, R.id.tv_toolbar_right);
        Flow.tapDialog("确认");
        Flow.await(d::isFinishing);
        assertEquals("药方删除成功", Flow.toast());
        // Only the order's formulationId is checked here. Whether the formulation itself remains
        // is not asserted.
        assertFalse(GrabOrders.of(b).order(1L).data.has("formulationId"));
        App.backTo(order);
        Flow.await(() -> "绑定配药".equals(text(order, R.id.tv_formulation)));
    }

    @Test
    public void deletingFromTheDetailTakesItOffTheList() throws Exception {
        MainActivity main = boundToOrder();
        // A second formulation is saved before the list is opened, so the list starts with two
        // rows and row 0 is formulation 1.
        App.formulation(b, me, 2, "玉米螟");
        MyFormulationsActivity list = App.myFormulations(main);
        FormulationDetailActivity d = detailFromList(list);
        Flow.click(d, R.id.tv_toolbar_right);
        Flow.tapDialog("确认");
        Flow.await(d::isFinishing);
        assertEquals("药方删除成功", Flow.toast());

        App.backTo(list);
        // After the resume, the list is reloaded and the test waits until one row is left.
        Flow.await(() -> Flow.list(list).getAdapter().getItemCount() == 1);
        assertEquals("玉米螟", text(Flow.row(Flow.list(list), 0), R.id.tv_name));
        // Deleting from the list leaves order 1's formulationId as it was.
        assertEquals(1, GrabOrders.of(b).order(1L).data.get("formulationId").getAsInt());
    }
}
