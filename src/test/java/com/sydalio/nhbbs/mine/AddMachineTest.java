package com.sydalio.nhbbs.mine;

import static com.sydalio.nhbbs.Flow.text;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.activities.mine.AddMachineActivity;
import com.sydalio.nhbbs.activities.mine.ChooseMachinePictureActivity;
import com.sydalio.nhbbs.activities.mine.EquipmentTypeActivity;
import com.sydalio.nhbbs.activities.mine.MineMachineActivity;
import com.sydalio.nhbbs.backend.Account;
import com.sydalio.nhbbs.backend.BackendStandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A helper adds a machine by hand: category, brand, picture, number; it shows in 我的农机. */
@RunWith(RobolectricTestRunner.class)
public class AddMachineTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void aMachineAddedByHandShowsInMyMachines() throws Exception {
        BackendStandIn b = rule.backend;
        App.seedMachines(b);
        Account me = Flow.helper(b, "13800000001", 1, "老王");
        MainActivity main = App.mine(me);
        MineMachineActivity list = App.machines(main);
        Flow.click(list, R.id.iv_toolbar_menu);
        AddMachineActivity add = Flow.follow(list, AddMachineActivity.class);
        Flow.click(add, R.id.tb_save);
        // With nothing chosen yet, the category check is the first to refuse the save.
        assertEquals("请选择农机类型", Flow.toast());

        Flow.click(add, R.id.ll_equipment_type);
        EquipmentTypeActivity harvesters = Flow.follow(add, EquipmentTypeActivity.class);
        RecyclerView harvesterTypes = harvesters.findViewById(R.id.recyclerView);
        Flow.await(() -> harvesterTypes.getAdapter() != null);
        // Row 1 is 收获机械, the second big type in the seed, so the brand list then loads 雷沃 for
        // category 21.
        Flow.click(Flow.row(harvesterTypes, 1).findViewById(R.id.ll_equipment_big_type));
        Flow.tap(harvesters, "收割机");
        Flow.back(add, harvesters);
        RecyclerView brands = add.findViewById(R.id.rv_brand);
        Flow.await(() -> brands.getAdapter() != null);
        Flow.tap(add, "雷沃");

        // The category is switched to 植保无人机, and the brand picked for 收割机 no longer counts: the
        // next save asks for a brand.
        Flow.click(add, R.id.ll_equipment_type);
        EquipmentTypeActivity types = Flow.follow(add, EquipmentTypeActivity.class);
        RecyclerView categories = types.findViewById(R.id.recyclerView);
        Flow.await(() -> categories.getAdapter() != null);
        Flow.click(Flow.row(categories, 0).findViewById(R.id.ll_equipment_big_type));
        Flow.tap(types, "植保无人机");
        Flow.back(add, types);
        assertEquals("植保无人机", text(add, R.id.tv_equipment_type));
        Flow.click(add, R.id.tb_save);
        assertEquals("请选择品牌", Flow.toast());

        // Waits for the brand list to move off the single 雷沃 row; category 11 has 大疆 and 极飞 in the
        // seed, hence 2.
        Flow.await(() -> brands.getAdapter().getItemCount() != 1);
        assertEquals(2, brands.getAdapter().getItemCount());
        Flow.tap(add, "极飞");
        Flow.click(add, R.id.rl_machine);
        ChooseMachinePictureActivity pictures = Flow.follow(add, ChooseMachinePictureActivity.class);
        RecyclerView grid = pictures.findViewById(R.id.rv_picture);
        Flow.await(() -> grid.getAdapter() != null);
        // 极飞 has one picture in the seed, so row 0 is img/xa1.jpg, as asserted below.
        Flow.click(Flow.row(grid, 0));
        Flow.back(add, pictures);
        // Empty field, minus and plus go first; then "1" plus one plus gives the count of 2 that
        // the list shows as 2台.
        Flow.fill(add, R.id.edit_number, "");
        Flow.click(add, R.id.iv_minus);
        Flow.click(add, R.id.iv_plus);
        Flow.fill(add, R.id.edit_number, "1");
        Flow.click(add, R.id.iv_plus);
        Flow.click(add, R.id.tb_save);
        Flow.await(add::isFinishing);

        JsonObject saved = me.records("equipments").get(0);
        assertEquals("极飞", saved.get("brand").getAsString());
        // The stored main category is the parent name 植保机械, not the chosen 植保无人机.
        assertEquals("植保机械", saved.get("mainCategory").getAsString());
        assertEquals("img/xa1.jpg", saved.get("img").getAsString());
        Flow.back(list, add);
        // The list is opened again from Main so that it loads fresh and includes the new machine.
        MineMachineActivity again = App.machines(main);
        View row = Flow.row(Flow.list(again), 0);
        assertEquals("极飞", text(row, R.id.tv_machine_type));
        assertEquals("2台", text(row, R.id.tv_machine_number));
    }
}
