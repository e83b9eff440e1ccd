package com.sydalio.nhbbs.mine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.activities.mine.MineMachineActivity;
import com.sydalio.nhbbs.activities.mine.MineServiceListActivity;
import com.sydalio.nhbbs.activities.mine.ServiceTeamActivity;
import com.sydalio.nhbbs.backend.Account;
import com.sydalio.nhbbs.backend.BackendStandIn;
import com.sydalio.nhbbs.backend.GrabOrders;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.views.flexboxlayout.widget.TagFlowLayout;

import org.robolectric.RuntimeEnvironment;

/** How the Mine tests reach their screens: the seed of machine categories, brands and pictures, the Mine tab. */
final class App {
    private App() {
    }

    /** Equipment categories (植保机械 ▸ 植保无人机 id 11, 收获机械 ▸ 收割机 id 21), their brands and pictures. */
    static void seedMachines(BackendStandIn b) {
        b.seed("{\"equipmentCategories\":[{\"name\":\"植保机械\",\"categoryList\":[{\"id\":11,\"name\":\"植保无人机\"}]},"
                + "{\"name\":\"收获机械\",\"categoryList\":[{\"id\":21,\"name\":\"收割机\"}]}],"
                + "\"equipmentBrands\":[{\"id\":1,\"name\":\"大疆\",\"categoryId\":11},{\"id\":2,\"name\":\"极飞\",\"categoryId\":11},"
                + "{\"id\":3,\"name\":\"雷沃\",\"categoryId\":21}],"
                + "\"equipmentImages\":[{\"brandId\":1,\"images\":[\"img/dji1.jpg\",\"img/dji2.jpg\"]},{\"brandId\":2,\"images\":[\"img/xa1.jpg\"]},"
                + "{\"brandId\":3,\"images\":[\"img/lovol1.jpg\"]}]}");
    }

    /** A machine the helper has: 植保无人机 of 大疆 with n units (植保无人机1 ...). */
    static long drone(BackendStandIn b, Account owner, int n) {
        return com.sydalio.nhbbs.backend.Machines.of(b).add(owner, "植保机械", "植保无人机", 1, "大疆", "img/dji1.jpg", n);
    }

    /** Logs the helper in and opens Main ▸ Mine, once its account data has arrived. */
    static MainActivity mine(Account a) throws Exception {
        MainActivity main = Flow.open(Flow.logIn(a.phone, "secret1"), MainActivity.class);
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        Flow.await(() -> AppPrefs.getMyCenter(main) != null);
        return main;
    }

    /** Logs the verified helper in and opens Main ▸ Home ▸ 服务 (pos 5), once the list has come. */
    static MineServiceListActivity services(Account a) throws Exception {
        MainActivity main = Flow.open(Flow.logIn(a.phone, "secret1"), MainActivity.class);
        Flow.await(() -> AppPrefs.getHelperFlag(main) == 3);
        Flow.click(Flow.row(main.findViewById(R.id.rv_home), 5));
        MineServiceListActivity list = Flow.follow(main, MineServiceListActivity.class);
        Flow.await(() -> Flow.list(list).getAdapter() != null || !list.findViewById(R.id.view_loading).isShown());
        return list;
    }

    /** A service the helper's earlier steps saved (as saveService keeps it): spraying wheat with the machine, at one station. */
    static JsonObject service(Account a, long machineId) {
        JsonObject site = new JsonObject();
        site.addProperty("id", 1);
        site.addProperty("province", "河南省");
        site.addProperty("city", "郑州市");
        site.addProperty("lon", 113.62);
        site.addProperty("lat", 34.75);
        a.records("serviceSites").add(site);
        JsonObject s = new JsonObject();
        s.addProperty("id", 1);
        s.addProperty("name", "飞防植保");
        s.addProperty("jobType", "打药");
        s.addProperty("cropsType", "小麦");
        s.addProperty("minPrice", 8.0);
        s.addProperty("maxPrice", 12.0);
        s.addProperty("equipments", "大疆植保无人机");
        s.addProperty("equipmentIds", String.valueOf(machineId));
        s.addProperty("serviceSites", "河南省郑州市");
        s.addProperty("serviceSiteIds", "1");
        a.records("services").add(s);
        return s;
    }

    /** A type-3 team the owner added before (a login with password secret1), kept in the owner's "groups". */
    static Account team(BackendStandIn b, Account owner, String phone, String name) {
        Account m = Flow.helper(b, phone, 3, name);
        JsonObject g = new JsonObject();
        g.addProperty("id", m.id);
        g.addProperty("pwd", "secret1");
        owner.records("groups").add(g);
        return m;
    }

    /** Farmers' orders 1..3 (spraying 10 mu at 8 yuan at n号地), taken by the owner and assigned to the team: to work, done, cancelled. */
    static void teamOrders(BackendStandIn b, Account owner, Account member) {
        StringBuilder s = new StringBuilder("{\"orders\":[");
        for (int id = 1; id <= 3; id++) {
            s.append(id > 1 ? "," : "").append("{\"id\":").append(id).append(",\"orderNo\":\"NO").append(id)
                    .append("\",\"farmerId\":7,\"farmer\":{\"id\":7,\"name\":\"李农\",\"phone\":\"13700000007\"},\"province\":\"河南省\",\"city\":\"郑州市\","
                            + "\"district\":\"中原区\",\"street\":\"\",\"address\":\"").append(id).append("号地\",\"latitude\":34.7,\"longitude\":113.6,"
                            + "\"jobType\":\"打药\",\"cropsType\":\"小麦\",\"area\":10,\"price\":8,\"totalPrice\":80,\"expectDate\":\"2024-06-01\","
                            + "\"contactName\":\"李农\",\"contactPhone\":\"13700000007\",\"createTime\":\"2024-05-20 08:00:00\"}");
        }
        b.seed(s.append("]}").toString());
        int[] states = {2, 5, 6};
        for (int id = 1; id <= 3; id++) {
            GrabOrders.Order o = GrabOrders.of(b).order((long) id);
            o.helperId = owner.id;
            o.state = states[id - 1];
            o.data.addProperty("assignFlag", 2);
            o.data.add("helper", member.helper());
        }
    }

    /** Main ▸ Mine ▸ 服务队 (type 2), once the list has come. */
    static ServiceTeamActivity teams(MainActivity main) throws Exception {
        Flow.click(main, R.id.tv_service_team);
        ServiceTeamActivity list = Flow.follow(main, ServiceTeamActivity.class);
        Flow.await(() -> Flow.list(list).getAdapter() != null || !list.findViewById(R.id.view_loading).isShown());
        return list;
    }

    /** Types the keyword into a screen's search view and sends it. */
    static void search(Activity screen, String keyword) {
        EditText box = Flow.first(screen.findViewById(R.id.search_view), EditText.class);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Taps the history tag showing this text. */
    static void tapTag(Activity screen, String text) {
        Flow.layOut(screen);
        View tag = Flow.find(screen.getWindow().getDecorView(),
                x -> x.getParent() instanceof TagFlowLayout && text.equals(((TextView) x).getText().toString()));
        assertTrue("no tag shows " + text, tag != null);
        Flow.click(tag);
    }

    /** Taps the button with this id in the newest popup window (the add and machine menus). */
    static void popupButton(int id) {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(p != null && p.isShowing());
        Flow.click(p.getContentView().findViewById(id));
    }

    /** Main ▸ Mine ▸ 我的农机, once the list has come. */
    static MineMachineActivity machines(MainActivity main) throws Exception {
        Flow.click(main, R.id.tv_machine);
        MineMachineActivity list = Flow.follow(main, MineMachineActivity.class);
        Flow.await(() -> Flow.list(list).getAdapter() != null || !list.findViewById(R.id.view_loading).isShown());
        return list;
    }
}
