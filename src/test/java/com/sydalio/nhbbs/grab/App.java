package com.sydalio.nhbbs.grab;

import android.support.v7.widget.RecyclerView;

import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.activities.fristpage.GrabOrderListActivity;
import com.sydalio.nhbbs.session.AppPrefs;

import org.robolectric.RuntimeEnvironment;

/** How the grab-order tests reach their list and seed their orders (the shared steps are in Flow). */
final class App {
    private App() {
    }

    /** Main ▸ Home ▸ 我要抢单, once the home screen has located the device; waits for the first page. */
    static GrabOrderListActivity list() throws Exception {
        MainActivity main = Flow.mainScreen();
        Flow.await(() -> AppPrefs.getAmapLocation(RuntimeEnvironment.getApplication()) != null);
        RecyclerView home = main.findViewById(R.id.rv_home);
        home.getChildAt(1).performClick();
        GrabOrderListActivity list = Flow.follow(main, GrabOrderListActivity.class);
        Flow.await(() -> !list.findViewById(R.id.view_loading).isShown());
        return list;
    }

    /** One farmer's order for the seed. */
    static String order(long id, String city, String district, String jobType, double lat, double lng) {
        return "{\"id\":" + id + ",\"province\":\"河南省\",\"city\":\"" + city + "\",\"district\":\"" + district
                + "\",\"street\":\"\",\"address\":\"" + id + "号地\",\"latitude\":" + lat + ",\"longitude\":" + lng
                + ",\"jobType\":\"" + jobType + "\",\"cropsType\":\"小麦\",\"area\":20,\"price\":10,\"totalPrice\":" + (200 + id)
                + ",\"expectDate\":\"2024-06-01\",\"contactName\":\"李农\",\"contactPhone\":\"13700000000\",\"orderNo\":\"NO" + id
                + "\",\"createTime\":\"2024-05-20 08:00:00\",\"farmer\":{\"name\":\"农户" + id + "\",\"judge\":4.5,\"flag\":3}}";
    }
}
