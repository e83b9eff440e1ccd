/*
 * Seeds a helper with one taken order and two saved formulations, logs in through App and opens
 * the order's detail. It then binds the second formulation from the binding list, checks the
 * order's data in the backend, and checks the detail's label once the detail is back in front.
 */
package com.sydalio.nhbbs.formulations;

import static com.sydalio.nhbbs.Flow.text;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.dispensing.BindingFormulationActivity;
import com.sydalio.nhbbs.activities.ordermanage.OrderDetailActivity;
import com.sydalio.nhbbs.backend.Account;
import com.sydalio.nhbbs.backend.BackendStandIn;
import com.sydalio.nhbbs.backend.GrabOrders;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An order with no formulation gets one from its detail's 绑定配药; the detail then shows it. */
@RunWith(RobolectricTestRunner.class)
public class BindFormulationTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void bindingAFormulationToAnOrderShowsItOnTheOrder() throws Exception {
        BackendStandIn b = rule.backend;
        Account me = Flow.helper(b, "13800000001", 1, "王师傅");
        App.takenOrders(b, me, 1);
        App.formulation(b, me, 1, "小麦蚜虫");
        App.formulation(b, me, 2, "玉米螟");
        OrderDetailActivity order = App.orderDetail(App.loggedIn(me));
        // 绑定配药 on the row means the order has no formulation yet. Once one is bound, the row reads
        // 查看药方.
        assertEquals("绑定配药", text(order, R.id.tv_formulation));

        Flow.click(order, R.id.rl_formulation);
        BindingFormulationActivity bind = Flow.follow(order, BindingFormulationActivity.class);
        Flow.await(() -> Flow.list(bind).getAdapter() != null);
        RecyclerView rows = Flow.list(bind);
        // Rows keep the order in which the formulations were saved, so row 1 is 玉米螟 with id 2, the
        // id expected on the order below.
        assertEquals("玉米螟", text(Flow.row(rows, 1), R.id.tv_name));
        Flow.click(Flow.row(rows, 1).findViewById(R.id.iv_check));
        Flow.click(bind, R.id.tb_save);
        Flow.await(bind::isFinishing);
        assertEquals("绑定成功", Flow.toast());
        assertEquals(2, GrabOrders.of(b).order(1L).data.get("formulationId").getAsInt());

        // Pausing and resuming the detail stands in for coming back from the binding screen. The
        // label is awaited rather than read at once.
        App.backTo(order);
        Flow.await(() -> "查看药方".equals(text(order, R.id.tv_formulation)));
    }
}
