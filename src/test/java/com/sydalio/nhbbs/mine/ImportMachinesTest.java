/*
 * Drives the import screen reached from the 我的农机 popup. The import record is seeded for a name and
 * phone, and the test first looks up a phone with no record and checks the not-found toast. It
 * then uses the seeded phone, waits for the screen to close, checks the success toast, and reopens
 * the list to check the two imported machines.
 */
package com.sydalio.nhbbs.mine;

import static com.sydalio.nhbbs.Flow.text;
import static org.junit.Assert.assertEquals;

import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.activities.mine.AutoAddMachineActivity;
import com.sydalio.nhbbs.activities.mine.MineMachineActivity;
import com.sydalio.nhbbs.backend.Account;
import com.sydalio.nhbbs.backend.BackendStandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A helper imports the machines another platform holds for a name and phone. */
@RunWith(RobolectricTestRunner.class)
public class ImportMachinesTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void importedMachinesShowInMyMachines() throws Exception {
        BackendStandIn b = rule.backend;
        // One import record for 王五 at 13800000009 with two machines: two 大疆 drones and one 雷沃
        // harvester.
        b.seed("{\"equipmentImports\":[{\"name\":\"王五\",\"account\":\"13800000009\",\"equipments\":["
                + "{\"mainCategory\":\"植保机械\",\"detailedCategory\":\"植保无人机\",\"categoryId\":11,\"brand\":\"大疆\",\"brandId\":1,\"img\":\"img/dji1.jpg\",\"number\":2},"
                + "{\"mainCategory\":\"收获机械\",\"detailedCategory\":\"收割机\",\"categoryId\":21,\"brand\":\"雷沃\",\"brandId\":3,\"img\":\"img/lovol1.jpg\",\"number\":1}]}]}");
        Account me = Flow.helper(b, "13800000001", 1, "老王");
        MainActivity main = App.mine(me);
        MineMachineActivity list = App.machines(main);
        Flow.click(list, R.id.iv_toolbar_menu);
        // Here the popup button with id btn_delete is the one that opens the import screen.
        App.popupButton(R.id.btn_delete);
        AutoAddMachineActivity auto = Flow.follow(list, AutoAddMachineActivity.class);
        Flow.fill(auto, R.id.edit_name, "王五");
        // A phone one digit off the seeded account has no record, so the lookup fails with a
        // toast.
        Flow.fill(auto, R.id.edit_phone, "13800000008");
        Flow.click(auto, R.id.tb_input);
        Flow.await(() -> "未找到该账号的农机记录".equals(Flow.toast()));
        Flow.fill(auto, R.id.edit_phone, "13800000009");
        Flow.click(auto, R.id.tb_input);
        Flow.await(auto::isFinishing);
        // The count is records, 2, not units.
        assertEquals("成功导入农机记录2条", Flow.toast());

        MineMachineActivity again = App.machines(main);
        assertEquals(2, Flow.list(again).getAdapter().getItemCount());
        // Row 1 is the harvester and row 0 the drone with 2 units, in the import's order.
        assertEquals("收割机", text(Flow.row(Flow.list(again), 1), R.id.tv_machine_name));
        assertEquals("2台", text(Flow.row(Flow.list(again), 0), R.id.tv_machine_number));
    }
}
