/*
 * Moves the city that grab orders are searched around, first through the list's own picker and its
 * search, then through the map screen's chain of city, district, street and typed address. setUp
 * places the device in 郑州市, registers two more places with the Places shadow and seeds one order
 * in each of the three cities. After any change of city, the list or map must therefore hold
 * exactly the chosen city's one order. Returning to a screen is played by pausing and resuming it,
 * and results between activities are handed over by hand through the Robolectric shadows.
 */
package com.sydalio.nhbbs.grab;

import static com.sydalio.nhbbs.Flow.text;
import static com.sydalio.nhbbs.grab.App.order;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import androidx.test.platform.app.InstrumentationRegistry;

import com.baidu.mapapi.map.MapProbe;
import com.baidu.mapapi.map.MapView;
import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.Places;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.activities.fristpage.CitiesActivity;
import com.sydalio.nhbbs.activities.fristpage.DetailAddressActivity;
import com.sydalio.nhbbs.activities.fristpage.DistrctActivity;
import com.sydalio.nhbbs.activities.fristpage.GrabOrderListActivity;
import com.sydalio.nhbbs.activities.fristpage.GrabOrderMapActivity;
import com.sydalio.nhbbs.activities.fristpage.InputCityActivity;
import com.sydalio.nhbbs.activities.fristpage.StreetActivity;
import com.sydalio.nhbbs.activities.mapping.MuToolsActivity;
import com.sydalio.nhbbs.activities.mine.FastCityActivity;
import com.sydalio.nhbbs.activities.mine.FastInputCityActivity;
import com.sydalio.nhbbs.beans.NowLoc;
import com.sydalio.nhbbs.database.PerClassDao;
import com.sydalio.nhbbs.session.AppPrefs;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Change the city the grab orders are searched around, by the list's city picker and by the map's address chain. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Places.class)
public class CityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void setUp() throws Exception {
        Flow.storeCities(null);
        Flow.deviceAt(34.75, 113.66, "河南省", "郑州市", "金水区");
        Places.add(34.79, 114.35, "河南省", "开封市", "鼓楼区");
        Places.add(39.96, 116.31, "北京", "北京市", "海淀区");
        // App.order always writes 河南省 as the province, so order 3's province is swapped for 北京 to
        // match the place added above; the farmers come out as 农户1, 农户2 and 农户3, which back()
        // looks for.
        backend.backend.seed("{\"orders\":[" + order(1, "郑州市", "金水区", "耕种", 34.75, 113.66) + ","
                + order(2, "开封市", "鼓楼区", "耕种", 34.79, 114.35) + ","
                + order(3, "北京市", "海淀区", "耕种", 39.96, 116.31).replace("河南省", "北京") + "]}");
    }

    @Test
    public void theListsCityPickerByListAndBySearch() throws Exception {
        GrabOrderListActivity list = App.list();
        Flow.click(list.findViewById(R.id.tv_location));
        FastCityActivity cities = Flow.follow(list, FastCityActivity.class);
        RecyclerView rows = cities.findViewById(R.id.rv_city);
        // Row 3 of the picker is 开封市, as the next assertion confirms; tapping it closes the
        // picker.
        Flow.click(Flow.row(rows, 3).findViewById(R.id.tv_city));
        Flow.await(cities::isFinishing);
        // Only order 2 lies in 开封市, so its farmer 农户2 must be the single row once the list comes
        // back.
        assertEquals("开封市", back(list, "农户2"));
        Flow.click(list.findViewById(R.id.ll_mapping));
        MuToolsActivity survey = Flow.follow(list, MuToolsActivity.class);
        // The survey tool still centres on the device's latitude 34.75 from setUp, not on 开封市's
        // 34.79, so picking a city does not move it.
        Flow.await(() -> MapProbe.status(((MapView) survey.findViewById(R.id.map_view)).getMap()).target.latitude == 34.75);

        Flow.click(list.findViewById(R.id.tv_location));
        cities = Flow.follow(list, FastCityActivity.class);
        Flow.click(cities.findViewById(R.id.tv_search_content));
        FastInputCityActivity search = Flow.follow(cities, FastInputCityActivity.class);
        ((EditText) search.findViewById(R.id.edit_search_content)).setText("bj");
        Flow.click(Flow.row((RecyclerView) search.findViewById(R.id.rv_input_city), 0));
        // Robolectric does not pass an activity result back by itself, so the search's result
        // intent is delivered to the picker against the intent the picker started it with.
        shadowOf(cities).receiveResult(shadowOf(cities).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        // cities was reassigned above and so cannot be captured by a lambda; this copy never
        // changes and can be.
        FastCityActivity picker = cities;
        Flow.await(picker::isFinishing);
        assertEquals("北京市", back(list, "农户3"));
    }

    @Test
    public void theMapsAddressChainDownToAStreet() throws Exception {
        Flow.helper(backend.backend, "13800138000", 1, "王师傅");
        Flow.logIn("13800138000", "secret1");
        GrabOrderListActivity list = App.list();
        Flow.click(list.findViewById(R.id.ll_map));
        GrabOrderMapActivity map = Flow.follow(list, GrabOrderMapActivity.class);
        RecyclerView cards = map.findViewById(R.id.recyclerView);
        Flow.await(() -> cards.getAdapter() != null);

        Flow.click(map.findViewById(R.id.tv_location));
        CitiesActivity cities = Flow.follow(map, CitiesActivity.class);
        // A RecyclerView makes its row views only during layout, so the picker is laid out before
        // 开封市's row is looked up and checked as shown.
        Flow.layOut(cities);
        assertTrue("the city list shows its cities", Flow.find(cities.findViewById(R.id.rv_city), "开封市").isShown());
        Flow.click(cities.findViewById(R.id.tv_search_content));
        InputCityActivity search = Flow.follow(cities, InputCityActivity.class);
        ((EditText) search.findViewById(R.id.edit_search_content)).setText("开封");
        Flow.click(Flow.row((RecyclerView) search.findViewById(R.id.rv_input_city), 0));
        DistrctActivity districts = Flow.follow(search, DistrctActivity.class);
        Flow.click(Flow.row((RecyclerView) districts.findViewById(R.id.rv_input_city), 0));
        StreetActivity streets = Flow.follow(districts, StreetActivity.class);
        // Row 0 of the districts gives 鼓楼区 and row 1 of the streets gives 相国寺街道, as the heading
        // asserted next shows.
        Flow.click(Flow.row((RecyclerView) streets.findViewById(R.id.rv_input_city), 1));
        DetailAddressActivity address = Flow.follow(streets, DetailAddressActivity.class);
        assertEquals("...鼓楼区-相国寺街道", text(address.getWindow().getDecorView(), R.id.tv_content));
        ((EditText) address.findViewById(R.id.edit_address)).setText("南门口");
        Flow.click(address.findViewById(R.id.btn_input_address_finish));
        // The stored search city is awaited first, so the next started activity and the history
        // entry are checked only after the pick has been saved.
        Flow.await(() -> AppPrefs.getSearchCity(RuntimeEnvironment.getApplication()) != null);
        assertEquals(MainActivity.class.getName(), shadowOf(address).getNextStartedActivity().getComponent().getClassName());
        // The newest-by-timestamp history entry must join province, city, district, the chosen
        // street and the typed 南门口 with no separators.
        NowLoc picked = new PerClassDao<NowLoc, Integer>(RuntimeEnvironment.getApplication(), "1db_CITY_HISTORY_name_bs_5_25", NowLoc.class)
                .queryAllOrdered("timestamp", false).get(0);
        assertEquals("河南省开封市鼓楼区相国寺街道南门口", picked.getTotalAddress());

        Instrumentation in = InstrumentationRegistry.getInstrumentation();
        in.callActivityOnPause(map);
        // Pausing and resuming the map screen plays its return to the front; afterwards its label
        // must read 开封市 and its cards shrink to order 2 alone.
        in.callActivityOnResume(map);
        assertEquals("开封市", text(map.getWindow().getDecorView(), R.id.tv_location));
        Flow.await(() -> cards.getAdapter().getItemCount() == 1 && "农户2".equals(text(Flow.row(cards, 0), R.id.tv_name)));
    }

    /** The list comes back to the front: it shows the chosen city and, once loaded, that city's only order. */
    private static String back(GrabOrderListActivity list, String farmer) throws Exception {
        // Pause then resume plays the list coming back from the picker; the caller gets the
        // tv_location text to compare with the city it picked.
        Instrumentation in = InstrumentationRegistry.getInstrumentation();
        in.callActivityOnPause(list);
        in.callActivityOnResume(list);
        RecyclerView rv = list.findViewById(R.id.pullToLoadView).findViewById(R.id.recyclerView);
        // List rows name their farmer in tv_name_2, while the map cards and search rows use
        // tv_name.
        Flow.await(() -> rv.getAdapter().getItemCount() == 1 && farmer.equals(text(Flow.row(rv, 0), R.id.tv_name_2)));
        return text(list.getWindow().getDecorView(), R.id.tv_location);
    }
}
