/*
 * Drives one machine's detail screen through adding units, renaming and deleting a unit, changing
 * the picture and deleting the machine. Each change happens in a child screen, a row menu, a
 * dialog or the toolbar popup. The test then waits on the unit list or on the helper's stored
 * equipment record.
 */
package com.sydalio.nhbbs.mine;

import static com.sydalio.nhbbs.Flow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.activities.mine.ChangeNameActivity;
import com.sydalio.nhbbs.activities.mine.ChangeNumberActivity;
import com.sydalio.nhbbs.activities.mine.ChooseMachinePictureActivity;
import com.sydalio.nhbbs.activities.mine.MineMachineActivity;
import com.sydalio.nhbbs.activities.mine.MineMachineDetailActivity;
import com.sydalio.nhbbs.backend.Account;
import com.sydalio.nhbbs.backend.BackendStandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One machine: add units, rename and delete a unit, change the picture, delete the machine. */
@RunWith(RobolectricTestRunner.class)
public class MachineDetailTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void unitsAreAddedRenamedAndDeletedThenTheMachineIsDeleted() throws Exception {
        BackendStandIn b = rule.backend;
        App.seedMachines(b);
        Account me = Flow.helper(b, "13800000001", 1, "老王");
        // Starts with one unit, 植保无人机1.
        App.drone(b, me, 1);
        MainActivity main = App.mine(me);
        MineMachineActivity list = App.machines(main);
        Flow.click(Flow.row(Flow.list(list), 0).findViewById(R.id.ll_content));
        MineMachineDetailActivity detail = Flow.follow(list, MineMachineDetailActivity.class);
        RecyclerView units = detail.findViewById(R.id.recyclerView);
        Flow.await(() -> units.getAdapter() != null);

        Flow.click(detail, R.id.tv_add_machine);
        ChangeNumberActivity number = Flow.follow(detail, ChangeNumberActivity.class);
        // The count is typed into the field and sent with the IME done action, not a button.
        EditText count = number.findViewById(R.id.edit_area);
        count.setText("2");
        shadowOf(number).setCurrentFocus(count); // the user is typing in it
        count.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Flow.await(number::isFinishing);
        Flow.back(detail, number);
        // Adding 2 to the 1 existing unit gives 3, and the new last one is named 植保无人机3.
        Flow.await(() -> units.getAdapter().getItemCount() == 3);
        assertEquals("植保无人机3", text(Flow.row(units, 2), R.id.tv_machine_name));

        // The management icon shows the row's edit and delete actions.
        Flow.click(Flow.row(units, 0).findViewById(R.id.iv_management));
        Flow.click(Flow.row(units, 0).findViewById(R.id.tv_edit));
        ChangeNameActivity name = Flow.follow(detail, ChangeNameActivity.class);
        Flow.fill(name, R.id.edit_area, "一号机");
        Flow.click(name, R.id.tv_ensure);
        Flow.await(name::isFinishing);
        Flow.back(detail, name);
        assertEquals("一号机", text(Flow.row(units, 0), R.id.tv_machine_name));

        // Deleting row 1 (植保无人机2) leaves 一号机 and 植保无人机3.
        Flow.click(Flow.row(units, 1).findViewById(R.id.iv_management));
        Flow.click(Flow.row(units, 1).findViewById(R.id.tv_delete));
        Flow.tapDialog("删除");
        Flow.await(() -> units.getAdapter().getItemCount() == 2);
        assertEquals("植保无人机3", text(Flow.row(units, 1), R.id.tv_machine_name));

        Flow.click(detail, R.id.iv_toolbar_menu);
        // btn_change in the toolbar popup opens the picture chooser.
        App.popupButton(R.id.btn_change);
        ChooseMachinePictureActivity pictures = Flow.follow(detail, ChooseMachinePictureActivity.class);
        RecyclerView grid = pictures.findViewById(R.id.rv_picture);
        Flow.await(() -> grid.getAdapter() != null);
        // Row 1 is the second 大疆 picture in the seed, img/dji2.jpg.
        Flow.click(Flow.row(grid, 1));
        Flow.back(detail, pictures);
        // The new picture reaches the stored record with no save step, so the test waits on the
        // record.
        Flow.await(() -> "img/dji2.jpg".equals(me.records("equipments").get(0).get("img").getAsString()));

        Flow.click(detail, R.id.iv_toolbar_menu);
        App.popupButton(R.id.btn_delete);
        Flow.tapDialog("删除");
        // Deleting the machine closes the detail screen and empties the helper's equipment
        // records.
        Flow.await(detail::isFinishing);
        assertEquals("删除成功", Flow.toast());
        assertTrue(me.records("equipments").isEmpty());
    }
}
