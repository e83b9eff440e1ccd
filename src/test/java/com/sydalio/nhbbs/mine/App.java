package com.sydalio.nhbbs.mine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentTabHost;
import android.widget.PopupWindow;

import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.activities.mine.MineMachineActivity;
import com.sydalio.nhbbs.backend.Account;
import com.sydalio.nhbbs.backend.BackendStandIn;
import com.sydalio.nhbbs.session.AppPrefs;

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
