package com.sydalio.nhbbs.orders;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.activities.ordermanage.OrderDetailActivity;
import com.sydalio.nhbbs.backend.Account;
import com.sydalio.nhbbs.backend.BackendStandIn;
import com.sydalio.nhbbs.backend.GrabOrders;
import com.sydalio.nhbbs.backend.Orders;

/** How the order tests reach their screens: the helpers' orders, the Orders tab and the detail (the shared steps are in Flow). */
public final class App {
    private App() {
    }

    /** Seeds farmers' orders 1..n (spraying 10 mu at 8 yuan, farmer 7); extra fields go into order 1. */
    public static void seed(BackendStandIn b, int n, String extra) {
        StringBuilder s = new StringBuilder("{\"orders\":[");
        for (int id = 1; id <= n; id++) {
            s.append(id > 1 ? "," : "").append("{\"id\":").append(id).append(",\"orderNo\":\"NO").append(id)
                    .append("\",\"farmerId\":7,\"farmer\":{\"id\":7,\"name\":\"李农\",\"phone\":\"13700000007\",\"judge\":4.5,\"flag\":3,"
                            + "\"latitude\":34.7,\"longitude\":113.6,\"province\":\"河南省\",\"city\":\"郑州市\"},"
                            + "\"province\":\"河南省\",\"city\":\"郑州市\",\"district\":\"中原区\",\"street\":\"\",\"address\":\"")
                    .append(id).append("号地\",\"latitude\":34.7,\"longitude\":113.6,\"jobType\":\"打药\",\"cropsType\":\"小麦\","
                            + "\"area\":10,\"price\":8,\"totalPrice\":80,\"expectDate\":\"2024-06-01\",\"contactName\":\"李农\","
                            + "\"contactPhone\":\"13700000007\",\"createTime\":\"2024-05-20 08:00:00\"")
                    .append(id == 1 && extra != null ? "," + extra : "").append("}");
        }
        b.seed(s.append("]}").toString());
    }

    /** The order as the helper's earlier steps left it: taken by the helper, in this state. */
    public static GrabOrders.Order at(BackendStandIn b, long id, Account helper, int state) {
        GrabOrders.Order o = GrabOrders.of(b).order(id);
        o.helperId = helper.id;
        o.state = state;
        return o;
    }

    static Orders orders(BackendStandIn b) {
        return Orders.of(b);
    }

    /** Main ▸ Orders tab, once its first answer has come. */
    static MainActivity ordersTab() throws Exception {
        MainActivity main = Flow.mainScreen();
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        Flow.await(() -> Flow.list(main).getAdapter() != null || !main.findViewById(R.id.view_loading).isShown());
        return main;
    }

    /** Main ▸ Orders tab ▸ the order's row (its number NO{id}): the order's detail screen, loaded. */
    public static OrderDetailActivity detail(long orderId) throws Exception {
        MainActivity main = ordersTab();
        Flow.await(() -> row(main, "NO" + orderId) != null);
        Flow.click(row(main, "NO" + orderId).findViewById(R.id.ll_content));
        OrderDetailActivity d = Flow.follow(main, OrderDetailActivity.class);
        Flow.await(() -> !Flow.text(d, R.id.tv_station).isEmpty() || d.findViewById(R.id.ll_btn_control).isShown());
        return d;
    }

    /** The Orders tab's row showing this order number, or null. */
    private static View row(MainActivity main, String orderNo) {
        RecyclerView rows = Flow.list(main);
        for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getItemCount(); i++) {
            View row = Flow.row(rows, i);
            if (orderNo.equals(Flow.text(row, R.id.tv_order_number))) return row;
        }
        return null;
    }
}
