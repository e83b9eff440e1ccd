/*
 * Checks the 我的农机 list of a helper with one three-unit drone. It reads the row's category, brand
 * and unit count. It checks that the two toolbar popup items start the import and add screens.
 * Tapping the row's name opens the machine detail, whose unit list has one row per unit.
 */
package com.sydalio.nhbbs.mine;

import static com.sydalio.nhbbs.Flow.text;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.activities.mine.AddMachineActivity;
import com.sydalio.nhbbs.activities.mine.AutoAddMachineActivity;
import com.sydalio.nhbbs.activities.mine.MineMachineActivity;
import com.sydalio.nhbbs.activities.mine.MineMachineDetailActivity;
import com.sydalio.nhbbs.backend.Account;
import com.sydalio.nhbbs.backend.BackendStandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A helper's machines, from Main ▸ Mine ▸ 我的农机; the add popup; a row opens the machine. */
@RunWith(RobolectricTestRunner.class)
public class MachineListTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void myMachinesListTheirUnitsAndOpenTheDetail() throws Exception {
        BackendStandIn b = rule.backend;
        App.seedMachines(b);
        // Adds an import record with no machines for another account.
        b.seed("{\"equipmentImports\":[{\"name\":\"王五\",\"account\":\"13800000009\",\"equipments\":[]}]}");
        Account me = Flow.helper(b, "13800000001", 1, "老王");
        App.drone(b, me, 3);
        MainActivity main = App.mine(me);
        MineMachineActivity list = App.machines(main);
        assertEquals("我的农机", text(list, R.id.tv_toolbar_title));
        android.view.View row = Flow.row(Flow.list(list), 0);
        assertEquals("植保无人机", text(row, R.id.tv_machine_name));
        assertEquals("大疆", text(row, R.id.tv_machine_type));
        // The unit count is shown with 台, so 3 units read 3台.
        assertEquals("3台", text(row, R.id.tv_machine_number));

        Flow.click(list, R.id.iv_toolbar_menu);
        Flow.tapPopup("批量导入");
        // follow only confirms which screen was started; the list stays the current screen for the
        // next popup.
        Flow.follow(list, AutoAddMachineActivity.class);
        Flow.click(list, R.id.iv_toolbar_menu);
        Flow.tapPopup("新增农机");
        Flow.follow(list, AddMachineActivity.class);

        Flow.tap(row, "植保无人机");
        MineMachineDetailActivity detail = Flow.follow(list, MineMachineDetailActivity.class);
        // In the detail, tv_machine_name shows the brand, unlike the list row.
        Flow.await(() -> "大疆".equals(text(detail, R.id.tv_machine_name)));
        RecyclerView units = detail.findViewById(R.id.recyclerView);
        assertEquals(3, units.getAdapter().getItemCount());
        // Units are named by category plus a 1-based index.
        assertEquals("植保无人机1", text(Flow.row(units, 0), R.id.tv_machine_name));
    }
}
