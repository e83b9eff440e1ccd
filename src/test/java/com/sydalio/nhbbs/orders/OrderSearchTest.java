package com.sydalio.nhbbs.orders;

import static com.sydalio.nhbbs.orders.App.text;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.account.AppRule;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.activities.ordermanage.OrderSearchActivity;
import com.sydalio.nhbbs.backend.Account;
import com.sydalio.nhbbs.backend.BackendStandIn;
import com.sydalio.nhbbs.backend.GrabOrders;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J22: search my orders from the Orders tab and act on the found rows. */
@RunWith(RobolectricTestRunner.class)
public class OrderSearchTest {
    @Rule
    public AppRule rule = new AppRule();

    @Test
    public void searchAndConfirmOrderAreaChangeAndPaymentFromTheRows() throws Exception {
        BackendStandIn b = rule.backend;
        Account me = App.helper(b, "13800000001", 1, "王师傅");
        App.seed(b, 4, null);
        App.at(b, 1, me, 1);
        for (long id = 2; id <= 4; id++) App.at(b, id, me, 3);
        App.orders(b).askAreaChange(2, 12);
        App.orders(b).askAreaChange(3, 9);
        App.orders(b).pay(4);
        App.logIn("13800000001");

        MainActivity main = App.ordersTab();
        App.click(main, R.id.ll_search);
        OrderSearchActivity search = Flow.follow(main, OrderSearchActivity.class);
        EditText box = App.first(search.findViewById(R.id.search_view), EditText.class);
        box.setText("号地");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView rv = App.list(search);
        Flow.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 4);

        App.click(App.row(rv, 0).findViewById(R.id.tb_multi));
        App.tapDialog("确认");
        Flow.await(() -> GrabOrders.of(b).order(1L).state == 2);
        Flow.await(() -> "待作业".equals(text(App.row(rv, 0), R.id.tv_order_state)));
        assertEquals("开始作业", text(App.row(rv, 0), R.id.tb_single));

        assertEquals("亩数改为12.00亩", text(App.row(rv, 1), R.id.tv_old_area));
        App.click(App.row(rv, 1).findViewById(R.id.tb_multi));
        App.tapDialog("确认");
        Flow.await(() -> "确认修改亩数成功".equals(App.toast()));
        assertEquals(12.0, GrabOrders.of(b).order(2L).data.get("area").getAsDouble(), 0);
        assertEquals(96.0, GrabOrders.of(b).order(2L).data.get("totalPrice").getAsDouble(), 0);

        App.click(App.row(rv, 2).findViewById(R.id.tv_multi));
        App.tapDialog("拒绝");
        Flow.await(() -> "拒绝修改亩数成功".equals(App.toast()));
        assertEquals(3, GrabOrders.of(b).order(3L).data.get("farmerUpdateFlag").getAsInt());
        assertEquals(10.0, GrabOrders.of(b).order(3L).data.get("area").getAsDouble(), 0);

        assertEquals("确认收款", text(App.row(rv, 3), R.id.tb_single));
        App.click(App.row(rv, 3).findViewById(R.id.tb_single));
        App.tapDialog("确认");
        Flow.await(() -> GrabOrders.of(b).order(4L).state == 4);
        Flow.await(() -> "已完成".equals(text(App.row(rv, 3), R.id.tv_order_state)));
    }
}
