/*
 * Changes a logged-in account's region from the profile screen, and checks both the refusal of an
 * incomplete region and the saved result on the backend account. The account is seeded with a
 * region whose address is empty, so the first save is refused. City, district and street are then
 * chosen on picker screens, each started from the location screen and returned from with
 * Flow.back, and an address is typed. A full address is registered with Places before the last
 * save, so the coordinates the save looks up can be checked on the account.
 */
package com.sydalio.nhbbs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.TextView;

import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.Places;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.activities.mine.FastCityActivity;
import com.sydalio.nhbbs.activities.mine.FastDistructActivity;
import com.sydalio.nhbbs.activities.mine.FastInputCityActivity;
import com.sydalio.nhbbs.activities.mine.FastStreetActivity;
import com.sydalio.nhbbs.activities.mine.personal_info.LocationActivity;
import com.sydalio.nhbbs.activities.mine.personal_info.PersonalInfoActivity;
import com.sydalio.nhbbs.backend.Account;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Move my region (set at registration) from the profile: a city found by its pinyin, then district, street and address. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Places.class)
public class LocationTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aRegionPickedFromTheTownListIsSaved() throws Exception {
        Screens.launch();
        MainActivity main = Screens.loggedIn(backend.backend, "13800138000", "secret1", 1, "张三");
        // This is the backend's record itself: the fields set here are what the profile loads, and
        // the save later overwrites them on the same object.
        Account me = backend.backend.accounts.byPhone("13800138000");
        me.province = "北京";
        me.city = "北京市";
        me.district = "朝阳区";
        me.street = "望京街道";
        // An empty address leaves the region incomplete, which the first save below refuses.
        me.address = "";
        PersonalInfoActivity info = Screens.profile(main);
        Flow.click(info, R.id.tv_location);
        LocationActivity location = Flow.follow(info, LocationActivity.class);
        // The street shown comes from the seeded account, so the screen has read it.
        assertEquals("望京街道", ((TextView) location.findViewById(R.id.tv_street)).getText().toString());
        Flow.click(location, R.id.tv_toolbar_right);
        assertEquals("请将地址信息填写完整", Flow.toast());

        Flow.click(location, R.id.ll_city);
        FastCityActivity cities = Flow.follow(location, FastCityActivity.class);
        Flow.click(cities, R.id.tv_search_content);
        FastInputCityActivity search = Flow.follow(cities, FastInputCityActivity.class);
        ((EditText) search.findViewById(R.id.edit_search_content)).setText("zhengz");
        // The pinyin prefix lists the matching cities; the row is tapped by its text, city first
        // and then province.
        Flow.tap(search, "郑州市,河南省");
        Flow.back(cities, search);
        Flow.back(location, cities);
        // The district and street lists follow the city just chosen: 金水区 and then 花园路街道 are
        // offered under 郑州市.
        Flow.click(location, R.id.ll_distrct);
        FastDistructActivity districts = Flow.follow(location, FastDistructActivity.class);
        Flow.tap(districts, "金水区");
        Flow.back(location, districts);
        Flow.click(location, R.id.ll_street);
        FastStreetActivity streets = Flow.follow(location, FastStreetActivity.class);
        Flow.tap(streets, "花园路街道");
        Flow.back(location, streets);
        ((EditText) location.findViewById(R.id.edit_address)).setText("农业路8号");

        // This entry has no city or district, so Places finds it only by an exact name match
        // (score 4). The save must therefore look up exactly province + city + district + street +
        // address to get 34.79, 113.67. It is added before the save that asks for it.
        Places.add("河南省郑州市金水区花园路街道农业路8号", 34.79, 113.67);
        Flow.click(location, R.id.tv_toolbar_right);
        // The save completes asynchronously, so the toast and the account are read only after the
        // screen finishes.
        Flow.await(location::isFinishing);
        assertEquals("保存成功", Flow.toast());
        assertEquals("郑州市", me.city);
        assertEquals("金水区", me.district);
        assertEquals("花园路街道", me.street);
        assertEquals("农业路8号", me.address);
        // Only the latitude is compared, with a 1e-6 tolerance for the double.
        assertEquals(34.79, me.latitude, 1e-6);
        // Only the location screen closes; the profile screen beneath it stays open.
        assertFalse(info.isFinishing());
    }
}
