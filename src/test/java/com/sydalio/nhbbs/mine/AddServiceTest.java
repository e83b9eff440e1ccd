/*
 * Drives adding a spraying service from 我的服务 and then editing its price. Init data with crop types
 * is seeded and loaded through the splash screen first, and one station is left on the helper's
 * account. The test fills the form, checks the two toasts that refuse to finish, and picks a crop,
 * a machine and a station on their own screens. After saving, it checks the stored service record,
 * opens it in the detail screen, edits the max price in the same add screen, and checks the record
 * and the detail price.
 */
package com.sydalio.nhbbs.mine;

import static com.sydalio.nhbbs.Flow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.mine.AddCorpTypeActivity;
import com.sydalio.nhbbs.activities.mine.AddServiceActivity;
import com.sydalio.nhbbs.activities.mine.MineServiceListActivity;
import com.sydalio.nhbbs.activities.mine.ServiceDetailActivity;
import com.sydalio.nhbbs.activities.mine.ServiceMachineActivity;
import com.sydalio.nhbbs.activities.mine.ServiceStationActivity;
import com.sydalio.nhbbs.backend.Account;
import com.sydalio.nhbbs.backend.BackendStandIn;
import com.sydalio.nhbbs.session.AppPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A helper adds a spraying service with a machine and a station from 我的服务, then edits its price. */
@RunWith(RobolectricTestRunner.class)
public class AddServiceTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void aServiceWithAMachineIsAddedThenEdited() throws Exception {
        BackendStandIn b = rule.backend;
        // Seeds the crop and service types that the splash screen stores as init data; the crop
        // picker lists 水稻 and 小麦 from it.
        b.seed("{\"initData\":{\"updateTime\":\"1\",\"cropsType\":[\"水稻\",\"小麦\"],\"serviceTypes\":[\"飞防\"]}}");
        Account me = Flow.helper(b, "13800000001", 1, "老王");
        long drone = App.drone(b, me, 2);
        // App.service stores both a station and a service; clearing the services keeps the station
        // for the picker while the list starts empty.
        App.service(me, drone);
        me.records("services").clear(); // its station stays
        Flow.splash();
        // The splash screen stores init data asynchronously, so the test waits for it before
        // opening screens that read it.
        Flow.await(() -> AppPrefs.getInitData(RuntimeEnvironment.getApplication()) != null);
        MineServiceListActivity list = App.services(me);
        Flow.click(list, R.id.iv_toolbar_menu);
        AddServiceActivity add = Flow.follow(list, AddServiceActivity.class);
        Flow.fill(add, R.id.edit_name, "飞防植保");
        // Selecting spraying is what makes the saved jobType 打药.
        Flow.click(add, R.id.ll_spray);
        Flow.click(add, R.id.rl_crop_type);
        AddCorpTypeActivity crops = Flow.follow(add, AddCorpTypeActivity.class);
        Flow.tap(crops, "小麦");
        Flow.click(crops, R.id.tb_ensure);
        Flow.back(add, crops);
        // "." parses as no price, so finishing stops at 请填写完整信息 before any machine check.
        Flow.fill(add, R.id.edit_min_price, ".");
        Flow.fill(add, R.id.edit_max_price, "12");
        Flow.click(add, R.id.tb_finish);
        assertEquals("请填写完整信息", Flow.toast());
        Flow.fill(add, R.id.edit_min_price, "8");
        Flow.fill(add, R.id.edit_max_price, "12");
        Flow.click(add, R.id.tb_finish);
        // With valid prices, the machine is the next missing field.
        assertEquals("请选择农机！", Flow.toast());

        Flow.click(add, R.id.rl_machine);
        ServiceMachineActivity machines = Flow.follow(add, ServiceMachineActivity.class);
        RecyclerView rows = machines.findViewById(R.id.rv_machine);
        Flow.await(() -> rows.getAdapter() != null);
        Flow.click(Flow.row(rows, 0));
        Flow.click(machines, R.id.tb_finish);
        Flow.back(add, machines);
        // Once a machine is chosen, the label switches to 管理农机.
        assertEquals("管理农机", text(add, R.id.tv_machine));

        Flow.click(add, R.id.rl_station);
        ServiceStationActivity stations = Flow.follow(add, ServiceStationActivity.class);
        RecyclerView sites = stations.findViewById(R.id.rv_machine);
        Flow.await(() -> sites.getAdapter() != null);
        Flow.click(Flow.row(sites, 0).findViewById(R.id.ll_item));
        Flow.click(stations, R.id.tb_finish);
        Flow.back(add, stations);
        // The station label counts the chosen stations, here the one kept at the start.
        assertEquals("1个", text(add, R.id.tv_station));
        Flow.click(add, R.id.tb_finish);
        Flow.await(add::isFinishing);
        Flow.back(list, add);

        JsonObject saved = me.records("services").get(0);
        // equipmentIds holds the drone's id as a string.
        assertEquals(String.valueOf(drone), saved.get("equipmentIds").getAsString());
        assertEquals("打药", saved.get("jobType").getAsString());
        assertTrue(saved.get("cropsType").getAsString().contains("小麦"));
        Flow.await(() -> Flow.list(list).getAdapter() != null);
        Flow.click(Flow.row(Flow.list(list), 0).findViewById(R.id.ll_item));
        ServiceDetailActivity detail = Flow.follow(list, ServiceDetailActivity.class);
        Flow.await(() -> "飞防植保".equals(text(detail, R.id.tv_service_team_name)));
        Flow.click(detail, R.id.tv_toolbar_right);
        AddServiceActivity edit = Flow.follow(detail, AddServiceActivity.class);
        // In edit mode the label turns to 管理农机 only after the stored service has loaded, so the
        // price is changed after that.
        Flow.await(() -> "管理农机".equals(text(edit, R.id.tv_machine)));
        Flow.fill(edit, R.id.edit_max_price, "15");
        Flow.click(edit, R.id.tb_finish);
        Flow.await(edit::isFinishing);
        // The edit replaces the record rather than adding a second one.
        assertEquals(1, me.records("services").size());
        assertEquals(15.0, me.records("services").get(0).get("maxPrice").getAsDouble(), 0);
        Flow.back(detail, edit);
        // The detail reloads and shows the price as min-max, 8.0-15.0/亩.
        Flow.await(() -> text(detail, R.id.tv_price).endsWith("8.0-15.0/亩"));
    }
}
