package com.sydalio.nhbbs.spell;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.activities.spelllist.SpellOrderListActivity;
import com.sydalio.nhbbs.backend.BackendStandIn;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;

import org.robolectric.RuntimeEnvironment;

/** How the spell-order tests reach their list and seed other helpers' spell orders (the shared steps are in Flow). */
final class App {
    private App() {
    }

    /** A verified helper 13800138000 (password secret1), logged in, on a device in 郑州市金水区. */
    static void verifiedHelper(BackendStandIn b) throws Exception {
        Flow.storeCities(null);
        Flow.deviceAt(34.75, 113.66, "河南省", "郑州市", "金水区");
        Flow.helper(b, "13800138000", 1, "王师傅");
        Flow.logIn("13800138000", "secret1");
    }

    /** Main ▸ Home ▸ 我要拼单 (pos 4), once the home screen knows the identity is verified; waits for the first page. */
    static SpellOrderListActivity list() throws Exception {
        MainActivity main = Flow.mainScreen();
        Flow.await(() -> AppPrefs.getHelperFlag(RuntimeEnvironment.getApplication()) == 3);
        RecyclerView home = main.findViewById(R.id.rv_home);
        home.getChildAt(4).performClick();
        SpellOrderListActivity list = Flow.follow(main, SpellOrderListActivity.class);
        Flow.await(() -> !list.findViewById(R.id.view_loading).isShown());
        return list;
    }

    /** One spell order another helper (id 90) published, for the seed's "combineOrders". */
    static String order(long id, String district, String jobType, String crop, double lat, double lng) {
        return "{\"id\":" + id + ",\"helperId\":90,\"province\":\"河南省\",\"city\":\"郑州市\",\"district\":\"" + district
                + "\",\"address\":\"" + id + "号地\",\"latitude\":" + lat + ",\"longitude\":" + lng + ",\"contactName\":\"赵帮手\","
                + "\"contactPhone\":\"1370000" + String.format("%04d", id) + "\",\"jobType\":\"" + jobType + "\",\"cropsType\":\""
                + crop + "\",\"serviceArea\":50,\"serviceDate\":\"2024-06-0" + (id % 9 + 1) + "\"}";
    }

    /** The logged-in helper's own spell order in 郑州市, as the publish form sends it (PublishTest follows the form itself). */
    static void publish(String district, String jobType, String crop, double area) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(1, RetrofitUtil.createApi(ClientService.class, app).saveCombineOrder(AppPrefs.getAppToken(app),
                AppPrefs.getLogin(app).getId(), null, "王师傅", "13800138000", "河南省", "郑州市", district, "", "8号地",
                113.66, 34.75, jobType, crop, area, "2024-06-08").execute().body().getStatus());
    }
}
