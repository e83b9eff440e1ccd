/*
 * Drives the service-station list reached from the add-service form. A seeded station is first
 * deleted through its management icon and a confirm dialog. A new station is then added by tapping
 * a city in the quick-city list. The Places shadow supplies the picked city's coordinates, so the
 * saved record's city and latitude can be checked against the values registered just before the
 * tap. Finishing the station screen returns to the form, whose station count must then read one.
 */
package com.sydalio.nhbbs.mine;

import static com.sydalio.nhbbs.Flow.text;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.Places;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.mine.AddServiceActivity;
import com.sydalio.nhbbs.activities.mine.FastCityActivity;
import com.sydalio.nhbbs.activities.mine.MineServiceListActivity;
import com.sydalio.nhbbs.activities.mine.ServiceStationActivity;
import com.sydalio.nhbbs.backend.Account;
import com.sydalio.nhbbs.backend.BackendStandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A helper's service stations from the service form: delete one, add one by picking a city (geocoded). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Places.class)
public class StationTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void aStationIsDeletedAndAnotherAddedFromTheCityList() throws Exception {
        BackendStandIn b = rule.backend;
        Account me = Flow.helper(b, "13800000001", 1, "老王");
        App.service(me, App.drone(b, me, 1));
        // Clearing the service records leaves only the station behind, so the station list opens
        // with exactly one row.
        me.records("services").clear(); // its station 河南省郑州市 stays
        Flow.storeCities(null);
        MineServiceListActivity list = App.services(me);
        Flow.click(list, R.id.iv_toolbar_menu);
        AddServiceActivity add = Flow.follow(list, AddServiceActivity.class);
        Flow.click(add, R.id.rl_station);
        ServiceStationActivity stations = Flow.follow(add, ServiceStationActivity.class);
        // The station list reuses the rv_machine id.
        RecyclerView sites = stations.findViewById(R.id.rv_machine);
        Flow.await(() -> sites.getAdapter() != null);
        assertEquals("河南省郑州市", text(Flow.row(sites, 0), R.id.tv_detail));
        Flow.click(Flow.row(sites, 0).findViewById(R.id.iv_management));
        Flow.tapDialog("删除");
        // The delete is treated as done once the adapter is empty, and the backend's serviceSites
        // records must then be empty too.
        Flow.await(() -> sites.getAdapter().getItemCount() == 0);
        assertEquals(0, me.records("serviceSites").size());

        Flow.click(stations, R.id.iv_toolbar_menu);
        FastCityActivity cities = Flow.follow(stations, FastCityActivity.class);
        // The coordinates are registered before the tap because picking a city is geocoded through
        // the Places shadow.
        Places.add("河南省开封市", 34.79, 114.31);
        Flow.tap(cities, "开封市");
        Flow.await(cities::isFinishing);
        // The test goes back from the finished city list to the station screen so that the new
        // station's row is shown.
        Flow.back(stations, cities);
        assertEquals("河南省开封市", text(Flow.row(sites, 0), R.id.tv_detail));
        JsonObject saved = me.records("serviceSites").get(0);
        assertEquals("开封市", saved.get("city").getAsString());
        // The latitude is a double, so it is compared within 1e-6.
        assertEquals(34.79, saved.get("lat").getAsDouble(), 1e-6);
        Flow.click(stations, R.id.tb_finish);
        Flow.back(add, stations);
        // 1个 counts the single station left after one delete and one add.
        assertEquals("1个", text(add, R.id.tv_station));
    }
}
