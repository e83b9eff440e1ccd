package com.sydalio.nhbbs.formulations;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.activities.dispensing.MyFormulationsActivity;
import com.sydalio.nhbbs.activities.ordermanage.OrderDetailActivity;
import com.sydalio.nhbbs.backend.Account;
import com.sydalio.nhbbs.backend.BackendStandIn;
import com.sydalio.nhbbs.backend.Formulations;
import com.sydalio.nhbbs.backend.GrabOrders;
import com.sydalio.nhbbs.session.AppPrefs;

/** How the formulation tests reach their screens and set up what the helper did before (the shared steps are in Flow). */
final class App {
    private App() {
    }

    /** A verified helper, logged in through the login screen; returns the main screen the login opens. */
    static MainActivity loggedIn(Account me) throws Exception {
        MainActivity main = Flow.open(Flow.logIn(me.phone, "secret1"), MainActivity.class);
        Flow.await(() -> AppPrefs.getHelperFlag(main) == 3);
        return main;
    }

    /** Main ▸ Home ▸ 配药 (position 3): the helper's formulations, once the first page has come. */
    static MyFormulationsActivity myFormulations(MainActivity main) throws Exception {
        RecyclerView home = main.findViewById(R.id.rv_home);
        Flow.layOut(main);
        home.getChildAt(3).performClick();
        MyFormulationsActivity list = Flow.follow(main, MyFormulationsActivity.class);
        Flow.await(() -> Flow.list(list).getAdapter() != null || !list.findViewById(R.id.view_loading).isShown());
        return list;
    }

    /** The screen comes back to the front (the one it opened has finished). */
    static void backTo(Activity screen) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
    }

    /** Main ▸ Orders tab ▸ the first order: its detail, loaded. */
    static OrderDetailActivity orderDetail(MainActivity main) throws Exception {
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        Flow.await(() -> Flow.list(main).getAdapter() != null);
        Flow.click(Flow.row(Flow.list(main), 0).findViewById(R.id.ll_content));
        OrderDetailActivity d = Flow.follow(main, OrderDetailActivity.class);
        Flow.await(() -> !Flow.text(d, R.id.tv_station).isEmpty());
        return d;
    }

    /** A formulation the helper saved earlier: one pesticide, 2 L per mu, at 3 m, 5 m/s, 4 m swath, 1.5 L/m2. */
    static JsonObject formulation(BackendStandIn b, Account helper, long id, String name) {
        JsonObject f = new JsonParser().parse("{\"id\":" + id + ",\"name\":\"" + name + "\",\"height\":3,\"velocity\":5,"
                + "\"sprayingSwath\":4,\"dosageMu\":1.5,\"pesticides\":[{\"name\":\"吡虫啉\",\"dosage\":2,\"unit\":\"L/亩\"}]}").getAsJsonObject();
        Formulations.of(b).of(helper).add(f);
        return f;
    }

    /** Farmers' orders 1..n (spraying wheat, 10 mu), taken by the helper and waiting for work (state 2). */
    static void takenOrders(BackendStandIn b, Account helper, int n) {
        StringBuilder s = new StringBuilder("{\"orders\":[");
        for (int id = 1; id <= n; id++) {
            s.append(id > 1 ? "," : "").append("{\"id\":").append(id).append(",\"orderNo\":\"NO").append(id)
                    .append("\",\"farmerId\":7,\"farmer\":{\"id\":7,\"name\":\"李农\"},\"province\":\"河南省\",\"city\":\"郑州市\","
                            + "\"district\":\"中原区\",\"street\":\"\",\"address\":\"").append(id).append("号地\",\"latitude\":34.7,"
                            + "\"longitude\":113.6,\"jobType\":\"打药\",\"cropsType\":\"小麦\",\"area\":10,\"price\":8,\"totalPrice\":80,"
                            + "\"contactName\":\"李农\",\"contactPhone\":\"13700000007\",\"createTime\":\"2024-05-20 08:00:00\"}");
        }
        b.seed(s.append("]}").toString());
        for (long id = 1; id <= n; id++) {
            GrabOrders.Order o = GrabOrders.of(b).order(id);
            o.helperId = helper.id;
            o.state = 2;
        }
    }
}
