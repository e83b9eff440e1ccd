/*
 * Seeds two formulations for one helper in the rule's backend, opens the formulation list signed
 * in as that helper and checks the rows in seeding order by their tv_name text. It then deletes
 * the first row through its confirm dialog. It expects the count to fall to one, a success toast,
 * and the second formulation moved up to row 0.
 */
package com.sydalio.nhbbs.formulations;

import static com.sydalio.nhbbs.Flow.text;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.dispensing.MyFormulationsActivity;
import com.sydalio.nhbbs.backend.Account;
import com.sydalio.nhbbs.backend.BackendStandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The helper's formulations from Home ▸ 配药; deleting one takes it off the list. */
@RunWith(RobolectricTestRunner.class)
public class MyFormulationsTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void homeListsMyFormulationsAndDeletesOne() throws Exception {
        BackendStandIn b = rule.backend;
        Account me = Flow.helper(b, "13800000001", 1, "王师傅");
        App.formulation(b, me, 1, "小麦蚜虫");
        App.formulation(b, me, 2, "玉米螟");
        MyFormulationsActivity list = App.myFormulations(App.loggedIn(me));
        RecyclerView rows = Flow.list(list);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("小麦蚜虫", text(Flow.row(rows, 0), R.id.tv_name));
        assertEquals("玉米螟", text(Flow.row(rows, 1), R.id.tv_name));

        Flow.click(Flow.row(rows, 0).findViewById(R.id.btn_delete));
        Flow.tapDialog("确定");
        // Row 0 and the toast are read only after the count has dropped to 1, so by then the first
        // formulation is gone and 玉米螟 must sit in row 0.
        Flow.await(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("药方删除成功", Flow.toast());
        assertEquals("玉米螟", text(Flow.row(rows, 0), R.id.tv_name));
    }
}
