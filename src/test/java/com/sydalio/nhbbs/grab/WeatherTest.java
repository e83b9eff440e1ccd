/*
 * Drives the weather flow end to end under Robolectric. It places the device in Zhengzhou and
 * seeds the backend with a forecast keyed by a city code. It then waits for the grab-order list's
 * badge to show the current condition, taps it, and reads the forecast screen's header and its
 * hourly and daily lists. Finally it seeds a morning forecast and opens the screen again from the
 * same list, so the second half checks how hour labels before noon are formatted.
 */
package com.sydalio.nhbbs.grab;

import static com.sydalio.nhbbs.Flow.text;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.Places;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.fristpage.GrabOrderListActivity;
import com.sydalio.nhbbs.activities.fristpage.WeatherActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The weather of the located city, from the grab-order list's badge: now, by hour and by day. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Places.class)
public class WeatherTest {
    /**
     * The backend the app fetches from in this test; its weather payload is seeded twice, once for
     * each forecast.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void theBadgeOpensTheForecast() throws Exception {
        Flow.storeCities(null);
        Flow.deviceAt(34.75, 113.66, "河南省", "郑州市", "金水区");
        backend.backend.seed("{\"weather\":{\"101180101\":{\"img\":\"1\",\"weather\":\"多云\",\"temp\":\"25\",\"tempHigh\":\"28\","
                + "\"tempLow\":\"18\",\"week\":\"星期三\",\"windDirect\":\"东南风\",\"windPower\":\"3级\",\"hourlyList\":["
                + "{\"time\":\"14:00\",\"temp\":\"25\",\"img\":\"1\"},{\"time\":\"15:00\",\"temp\":\"26\",\"img\":\"0\"}],\"dailyList\":["
                + "{\"week\":\"星期三\",\"tempHigh\":\"28\",\"tempLow\":\"18\",\"img\":\"1\"},{\"week\":\"星期四\",\"tempHigh\":\"30\",\"tempLow\":\"20\",\"img\":\"0\"},"
                + "{\"week\":\"星期五\",\"tempHigh\":\"27\",\"tempLow\":\"17\",\"img\":\"7\"}]}}}");
        GrabOrderListActivity list = App.list();
        // The badge shows the seeded weather field, so waiting for 多云 means the list has fetched
        // the forecast before the badge is tapped.
        Flow.await(() -> "多云".equals(text(list.getWindow().getDecorView(), R.id.tv_weather)));
        Flow.click(list.findViewById(R.id.ll_weather));
        WeatherActivity weather = Flow.follow(list, WeatherActivity.class);
        View screen = weather.getWindow().getDecorView();
        Flow.await(() -> "25℃".equals(text(screen, R.id.tv_today_temp)));
        // The range line puts tempLow before tempHigh: 18 and 28 give 18~28℃.
        assertEquals("18~28℃", text(screen, R.id.tv_today_temp_h_l));
        // Wind is the direction followed by the power with no separator: 东南风 plus 3级.
        assertEquals("东南风3级", text(screen, R.id.tv_today_wind));
        // The week label is the seeded week, two spaces, then 今天.
        assertEquals("星期三  今天", text(screen, R.id.tv_today_week));

        RecyclerView hours = weather.findViewById(R.id.today_recyclerView);
        assertEquals(2, hours.getAdapter().getItemCount());
        // Row 1 is the 15:00 entry, labelled 下午15时 with the 24-hour number kept; trim drops
        // padding around the label.
        assertEquals("下午15时", text(Flow.row(hours, 1), R.id.tv_today).trim());
        RecyclerView days = weather.findViewById(R.id.week_recyclerView);
        assertEquals(3, days.getAdapter().getItemCount());
        assertEquals("星期四", text(Flow.row(days, 1), R.id.tv_week));
        // Row 1 of the daily list is 星期四: high 30 first, then three spaces, then low 20.
        assertEquals("30   20", text(Flow.row(days, 1), R.id.tv_today_date));

        // the next morning's forecast: 10 and 11 o'clock are 上午 too
        backend.backend.seed("{\"weather\":{\"101180101\":{\"img\":\"0\",\"weather\":\"晴\",\"temp\":\"20\",\"hourlyList\":["
                + "{\"time\":\"9:00\",\"temp\":\"20\",\"img\":\"0\"},{\"time\":\"10:00\",\"temp\":\"21\",\"img\":\"0\"},"
                + "{\"time\":\"11:00\",\"temp\":\"22\",\"img\":\"0\"}],\"dailyList\":[]}}}");
        // Tapping the badge again starts a fresh forecast screen that reads the second payload;
        // that payload has no range or wind, so only the current temperature is awaited.
        Flow.click(list.findViewById(R.id.ll_weather));
        WeatherActivity morning = Flow.follow(list, WeatherActivity.class);
        Flow.await(() -> "20℃".equals(text(morning.getWindow().getDecorView(), R.id.tv_today_temp)));
        RecyclerView morningHours = morning.findViewById(R.id.today_recyclerView);
        // Rows 1 and 2 are 10:00 and 11:00; both two-digit hours before noon must read 上午.
        assertEquals("上午10时", text(Flow.row(morningHours, 1), R.id.tv_today).trim());
        assertEquals("上午11时", text(Flow.row(morningHours, 2), R.id.tv_today).trim());
    }
}
