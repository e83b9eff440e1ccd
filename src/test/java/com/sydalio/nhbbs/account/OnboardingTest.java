/*
 * Takes a new personal account through identity completion and its first service, against a
 * backend seeded with initial data and with Places as the geocoder. The seeded crop types, service
 * types and hot cities supply the choices tapped later, so the test waits until launch has stored
 * them. CompleteInfo needs a name, an ID number, two card photos from the album and an address,
 * and it refuses to go on while no fix has come and no address is picked. ServiceInfo then refuses
 * to finish without a service. AddService checks the price order and the station, whose city
 * Places resolves before the first service is stored on the account.
 */
package com.sydalio.nhbbs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.Places;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.CompleteInfoActivity;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.activities.ServiceInfoActivity;
import com.sydalio.nhbbs.activities.mine.AddCorpTypeActivity;
import com.sydalio.nhbbs.activities.mine.AddServiceActivity;
import com.sydalio.nhbbs.activities.mine.FastCityActivity;
import com.sydalio.nhbbs.activities.mine.ServiceStationActivity;
import com.sydalio.nhbbs.activities.mine.ServiceTypeActivity;
import com.sydalio.nhbbs.backend.Account;
import com.sydalio.nhbbs.session.AppPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Complete the identity info, then add a first service (CompleteInfo -> ServiceInfo -> AddService -> Main). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Places.class)
public class OnboardingTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aNewHelperSendsIdentityInfoThenAddsAFirstServiceAndEntersMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // 水稻 and 插秧 are the values tapped on the crop and service pickers later, and 郑州市 is the
        // hot city tag tapped on the city screen.
        backend.backend.seed("{\"initData\":{\"updateTime\":\"1\",\"cropsType\":[\"水稻\",\"小麦\"],\"serviceTypes\":[\"飞防\",\"插秧\"],\"hotCities\":[\"郑州市\"]}}");
        Screens.launch();
        // Launch fetches the initial data asynchronously, so the test waits until AppPrefs holds
        // it before any screen reads it.
        Flow.await(() -> AppPrefs.getInitData(app) != null);
        Screens.loggedIn(backend.backend, "13800138000", "secret1", 1, "老王");
        // nothing in the app starts this screen: it is started by its intent, for the logged-in personal account
        CompleteInfoActivity info = Robolectric.buildActivity(CompleteInfoActivity.class,
                new Intent(app, CompleteInfoActivity.class).putExtra("type", 1)).setup().get();

        ((EditText) info.findViewById(R.id.edit_name)).setText("王大力");
        ((EditText) info.findViewById(R.id.edit_id_info)).setText("410105199001011234");
        // Granted up front so the permission checks on the photo pickers pass.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The album picks for both card sides below use the image made available here.
        Flow.deviceImage("card.jpg");
        ViewPager pages = info.findViewById(R.id.viewpager);
        // Laying out first lets the pager create its page views, so getChildAt can reach them.
        Flow.layOut(info);
        // Sides 0 and 1 are the two card pages; each page's image view opens the picker.
        for (int side = 0; side < 2; side++) {
            pages.getChildAt(side).findViewById(R.id.iv_picture).performClick();
            Screens.pickFromAlbum(info);
        }
        Flow.click(info, R.id.btn_next_step); // no fix has come and no address is picked yet
        assertEquals("自动定位失败，请手动选择", Flow.toast());
        assertFalse(info.isFinishing());
        // The address is picked by hand, and 金水区, checked below, comes from this pick.
        Screens.pickAddress(info, R.id.tv_address);
        Flow.click(info, R.id.btn_next_step);
        Flow.await(info::isFinishing);
        Account me = backend.backend.accounts.byPhone("13800138000");
        assertEquals("410105199001011234", me.idCardNo);
        assertNotNull(me.idCardPic2);
        assertEquals(2, me.flag);
        assertEquals("金水区", me.district);
        // The name typed here replaces the one in the local login record.
        assertEquals("王大力", AppPrefs.getLogin(app).getName());

        ServiceInfoActivity services = Flow.follow(info, ServiceInfoActivity.class);
        Flow.click(services, R.id.tb_finish);
        // Finishing with no service yet is refused.
        assertEquals("请添加服务", Flow.toast());
        Flow.click(services, R.id.tv_add_service);
        AddServiceActivity add = Flow.follow(services, AddServiceActivity.class);
        ((EditText) add.findViewById(R.id.edit_name)).setText("人工插秧");
        Flow.click(add, R.id.ll_hire);
        Flow.click(add, R.id.rl_crop_type);
        AddCorpTypeActivity crops = Flow.follow(add, AddCorpTypeActivity.class);
        Flow.tap(crops, "水稻");
        // After the tap, tb_ensure confirms the choice before the screen is left.
        Flow.click(crops, R.id.tb_ensure);
        Flow.back(add, crops);
        Flow.click(add, R.id.rl_service_type);
        ServiceTypeActivity kinds = Flow.follow(add, ServiceTypeActivity.class);
        Flow.tap(kinds, "插秧");
        Flow.click(kinds, R.id.tb_ensure);
        Flow.back(add, kinds);
        ((EditText) add.findViewById(R.id.edit_min_price)).setText("120");
        ((EditText) add.findViewById(R.id.edit_max_price)).setText("100");
        Flow.click(add, R.id.tb_finish);
        // 120 above 100 is refused. The maximum then becomes 150, so 120 ≤ 150 passes, and the
        // next refusal is for the missing station.
        assertEquals("最低价不可以高于最高价", Flow.toast());
        ((EditText) add.findViewById(R.id.edit_max_price)).setText("150");
        Flow.click(add, R.id.tb_finish);
        assertEquals("请选择服务站点", Flow.toast());

        Flow.click(add, R.id.rl_station);
        ServiceStationActivity stations = Flow.follow(add, ServiceStationActivity.class);
        Flow.click(stations, R.id.iv_toolbar_menu);
        FastCityActivity city = Flow.follow(stations, FastCityActivity.class);
        // This entry has no city or district, so only a lookup of exactly this string finds it, at
        // 34.75, 113.62; it is added just before the tap that resolves the city.
        Places.add("河南省郑州市", 34.75, 113.62);
        Screens.tapTag(city, "郑州市"); // a hot city
        // The city screen closes itself once the tapped tag has been handled.
        Flow.await(city::isFinishing);
        Flow.back(stations, city);
        Flow.click(stations, R.id.tb_finish);
        Flow.back(add, stations);
        Flow.click(add, R.id.tb_finish);
        Flow.await(add::isFinishing);
        Flow.back(services, add);

        Flow.click(services, R.id.tb_finish);
        assertEquals(MainActivity.class.getName(), shadowOf(services).getNextStartedActivity().getComponent().getClassName());
        // Exactly one service is stored, and its sites start with the province and city resolved
        // above.
        assertEquals(1, me.records("services").size());
        JsonObject service = me.records("services").get(0);
        assertEquals("人工插秧", service.get("name").getAsString());
        assertEquals("插秧", service.get("serviceType").getAsString());
        assertTrue(service.get("serviceSites").getAsString().startsWith("河南省郑州市"));
        // The local login now records that the account has a service.
        assertTrue(AppPrefs.getLogin(app).isHasService());
    }
}
