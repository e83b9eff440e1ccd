package com.sydalio.nhbbs.more;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentTabHost;

import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.backend.Account;
import com.sydalio.nhbbs.backend.BackendStandIn;
import com.sydalio.nhbbs.backend.GrabOrders;
import com.sydalio.nhbbs.session.AppPrefs;

/** How these tests reach their screens: a verified helper logged in, the Mine tab (the shared steps are in Flow). */
final class App {
    private App() {
    }

    /** A verified personal helper 王师傅 logs in through the login screen; returns the main screen the login opens. */
    static MainActivity loggedIn(BackendStandIn b) throws Exception {
        return loggedIn(b, Flow.helper(b, "13800000001", 1, "王师傅"));
    }

    static MainActivity loggedIn(BackendStandIn b, Account me) throws Exception {
        return Flow.open(Flow.logIn(me.phone, "secret1"), MainActivity.class);
    }

    /** Seeds a farmer's order 1 (spraying wheat, 10 mu at 8 yuan, farmer 7 李农) and lets the helper apply for it. */
    static void applied(BackendStandIn b, Account helper) {
        b.seed("{\"orders\":[{\"id\":1,\"orderNo\":\"NO1\",\"farmerId\":7,\"farmer\":{\"id\":7,\"name\":\"李农\",\"phone\":\"13700000007\"},"
                + "\"province\":\"河南省\",\"city\":\"郑州市\",\"district\":\"中原区\",\"address\":\"1号地\",\"latitude\":34.7,\"longitude\":113.6,"
                + "\"jobType\":\"打药\",\"cropsType\":\"小麦\",\"area\":10,\"price\":8,\"totalPrice\":80,\"expectDate\":\"2024-06-01\","
                + "\"contactName\":\"李农\",\"contactPhone\":\"13700000007\",\"createTime\":\"2024-05-20 08:00:00\"}]}");
        GrabOrders.of(b).grab(helper, 1L);
    }

    /** Main ▸ Messages tab, showing what the message table holds. */
    static void messages(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Main ▸ Mine tab, once its account data has arrived. */
    static void mine(MainActivity main) throws Exception {
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        Flow.await(() -> AppPrefs.getMyCenter(main) != null);
    }
}
