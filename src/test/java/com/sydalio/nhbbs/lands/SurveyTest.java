/*
 * Drives the land-measuring screen end to end under Robolectric, with the Places shadow answering
 * address lookups and BackendRule supplying the backend. The first test moves the map to a typed
 * address, draws two plots by tapping, adds an obstacle and a river, deletes one plot and carries
 * the other into the add-land form. The second test builds the same kind of plot from simulated
 * GPS fixes instead of taps. Both tests expect the same area and perimeter texts.
 */
package com.sydalio.nhbbs.lands;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.baidu.mapapi.map.MapProbe;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.map.Polyline;
import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.Places;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.mapping.AddMappingLandActivity;
import com.sydalio.nhbbs.activities.mapping.ChooseMappingLandActivity;
import com.sydalio.nhbbs.activities.mapping.DeleteMappingLandActivity;
import com.sydalio.nhbbs.activities.mapping.MuToolsActivity;
import com.sydalio.nhbbs.activities.mine.ChooseCityActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** Surveying plots by tapping the map at a place picked by address, or by walking round one, with obstacles, a river, undo and deleting a plot, then choosing the plots to keep. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Places.class)
public class SurveyTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own rule and
     * reaches its backend through rule.backend.
     */
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void surveyPlotsAndChooseOne() throws Exception {
        App.helperWithOrders(rule.backend, 0);
        MuToolsActivity mu = App.survey();
        MapView map = mu.findViewById(R.id.map_view);
        Flow.click(mu, R.id.iv_start);

        // over to the field: a jump to an address picked through the address pickers
        Flow.click(mu, R.id.ll_search);
        ChooseCityActivity where = Flow.follow(mu, ChooseCityActivity.class);
        Flow.pickPlace(where, "郑州市", "金水区", "文化路街道");
        Flow.fill(where, R.id.edit_address, "农业路8号");
        // The key is the province, then the three picked levels, then the typed address, all
        // joined. It is registered before tb_finish is clicked, so the lookup that click starts
        // can find it and move the map to 34.79, 113.67.
        Places.add("河南省郑州市金水区文化路街道农业路8号", 34.79, 113.67);
        Flow.click(where, R.id.tb_finish);
        Flow.await(where::isFinishing);
        Flow.back(mu, where);
        // The camera moves only after the picker has finished and the map screen is back in front,
        // so the test waits for the target latitude instead of asserting it at once.
        Flow.await(() -> MapProbe.status(map.getMap()).target.latitude == 34.79);

        // three corners, a slip, undone, then the fourth corner
        App.tapMap(map, 34.7900, 113.6700, 34.7900, 113.6703, 34.7903, 113.6703, 34.7910, 113.6710);
        // Revoke drops the last tapped point, the slip at 34.7910, 113.6710. That leaves three
        // corners of a square 0.0003° on each side.
        Flow.click(mu, R.id.iv_revoke);
        App.plot(mu, 34.7903, 113.6700);
        // The square is about 33 m north to south and about 27 m east to west at this latitude.
        // That gives roughly 121 m round and about 910 m², which is 1.4 mu at 666.7 m² per mu.
        assertEquals("面  积：1.4亩", Flow.text(mu, R.id.tv_area));
        assertEquals("周  长：121.5米", Flow.text(mu, R.id.tv_perimeter));
        // This plot is a right triangle with legs of 0.0003°, half of the first square. Its area
        // is the 0.7 mu checked later on the delete screen.
        App.plot(mu, 34.7895, 113.6695, 34.7895, 113.6698, 34.7898, 113.6695);
        assertEquals(2, MapProbe.overlays(map.getMap(), Polygon.class).size());

        // a pole, then a river of two points
        Flow.click(mu, R.id.ll_obstacle);
        App.tapMap(map, 34.7901, 113.6701);
        Flow.click(mu, R.id.ll_3);
        App.tapMap(map, 34.7905, 113.6695, 34.7905, 113.6705);
        Flow.click(mu, R.id.iv_finish);
        assertEquals(1, MapProbe.overlays(map.getMap(), Marker.class).size());
        assertEquals(1, MapProbe.overlays(map.getMap(), Polyline.class).size());

        // the second plot goes
        Flow.click(mu, R.id.iv_delete);
        DeleteMappingLandActivity delete = Flow.follow(mu, DeleteMappingLandActivity.class);
        // Row 1 is the second plot: its number is #2 and its area is half of the first plot's 1.4
        // mu.
        assertEquals("#2  0.7亩", Flow.text(Flow.row(delete.findViewById(R.id.recyclerView), 1), R.id.tv_name));
        // Tapping ll_bg selects the row; btn_delete then removes only the selected plots, so one
        // polygon remains on the map.
        Flow.click(Flow.row(delete.findViewById(R.id.recyclerView), 1).findViewById(R.id.ll_bg));
        Flow.click(delete, R.id.btn_delete);
        Flow.back(mu, delete);
        assertEquals(1, MapProbe.overlays(map.getMap(), Polygon.class).size());

        Flow.click(mu, R.id.ll_save);
        ChooseMappingLandActivity choose = Flow.follow(mu, ChooseMappingLandActivity.class);
        Flow.click(choose, R.id.tb_next);
        // With no row selected, tb_next stays on the screen and only shows a toast asking the user
        // to choose at least one plot.
        assertEquals("请至少选择一块土地", Flow.toast());
        Flow.click(Flow.row(choose.findViewById(R.id.recyclerView), 0).findViewById(R.id.ll_bg));
        Flow.click(choose, R.id.tb_next);
        AddMappingLandActivity add = Flow.follow(choose, AddMappingLandActivity.class);
        assertEquals("1.4", Flow.text(add, R.id.edit_area));
        assertEquals(" #1", Flow.text(add, R.id.tv_test));
        // The location shown is 中原区, not the 金水区 picked for the map jump, so it does not come from
        // that address pick.
        assertEquals("河南省郑州市中原区", Flow.text(add, R.id.tv_location));
    }

    @Test
    public void walkAPlot() throws Exception {
        App.helperWithOrders(rule.backend, 0);
        MuToolsActivity mu = App.survey();
        Flow.click(mu, R.id.iv_start);
        // After iv_start, ll_5 switches to walking mode, where points come from location fixes and
        // are kept with iv_mark instead of map taps.
        Flow.click(mu, R.id.ll_5);
        // The array is flat, latitude then longitude, so the loop steps by 2 and reads each corner
        // as i and i + 1.
        double[] corners = App.square(34.7500, 113.6200, 0.0003);
        for (int i = 0; i < corners.length; i += 2) {
            Location here = new Location(LocationManager.GPS_PROVIDER);
            here.setLatitude(corners[i]);
            here.setLongitude(corners[i + 1]);
            // Both the wall-clock time and the elapsed-realtime stamp are set, so the fix carries
            // current timestamps rather than zero.
            here.setTime(System.currentTimeMillis());
            here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            // The main looper is moved on by a second before each fix, so successive fixes are a
            // second apart on the looper's clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            shadowOf((LocationManager) mu.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
            Flow.await(() -> true);
            Flow.click(mu, R.id.iv_mark);
        }
        // A second mark at the last corner, with no new fix, is refused with a toast saying not to
        // fix a point at the same place more than once.
        Flow.click(mu, R.id.iv_mark);
        assertEquals("请不要在同一个位置多次定点", Flow.toast());
        Flow.click(mu, R.id.iv_finish);
        // The walked square should give the same 1.4 mu and 121.5 m as the tapped one in the first
        // test.
        assertEquals("面  积：1.4亩", Flow.text(mu, R.id.tv_area));
        assertEquals("周  长：121.5米", Flow.text(mu, R.id.tv_perimeter));
    }
}
