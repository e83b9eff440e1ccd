/*
 * Checks the four statistics tabs against seeded orders assigned to the logged-in helper, with the
 * activity opened directly by its Intent. Each order's creation time is set a number of days
 * before today, so the week and year filters select orders by age. Orders in states 4 and 5 are
 * counted, and order 4, in state 2, never appears in any figure. The helpers find a tab's fragment
 * view, read its list once it reaches a given length, and count the values in a chart's first data
 * set.
 */
package com.sydalio.nhbbs.more;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.DataSet;
import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.mine.ChartActivity;
import com.sydalio.nhbbs.backend.Account;
import com.sydalio.nhbbs.backend.GrabOrders;
import com.sydalio.nhbbs.fragments.chart.JobTypeFragment;
import com.sydalio.nhbbs.fragments.chart.PriceFragment;
import com.sydalio.nhbbs.fragments.chart.RegionFragment;
import com.sydalio.nhbbs.fragments.chart.TimesFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

/** The statistics charts (job type, price, time, region) (nothing in the app starts ChartActivity: it is started by its intent), from the helper's paid orders. */
@RunWith(RobolectricTestRunner.class)
public class ChartTest {
    @Rule
    public BackendRule rule = new BackendRule();

    /**
     * Builds one order's JSON with a fixed crop, province, city and coordinates. The createTime is
     * today minus daysAgo at 08:00; for example, daysAgo 60 lands outside the last week but inside
     * the last year.
     */
    private static String order(int id, String job, int area, int total, String district, int daysAgo) {
        return "{\"id\":" + id + ",\"jobType\":\"" + job + "\",\"cropsType\":\"小麦\",\"area\":" + area + ",\"totalPrice\":" + total
                + ",\"province\":\"河南省\",\"city\":\"郑州市\",\"district\":\"" + district + "\",\"latitude\":34.7,\"longitude\":113.6,"
                + "\"createTime\":\"" + LocalDate.now().minusDays(daysAgo) + " 08:00:00\"}";
    }

    /**
     * Returns the view of the first attached fragment of the given type, and fails the test if the
     * activity holds none.
     */
    private static View tab(ChartActivity charts, Class<? extends Fragment> type) {
        for (Fragment f : charts.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** The rows of a tab's list, "name number" each, once it shows this many. */
    private static String rows(View tab, int n) throws Exception {
        // Waits until the adapter exists and holds exactly n rows, then joins each row's content
        // and number text. For example, two rows give 打药 10.0亩, 耕种 5.0亩.
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        Flow.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == n);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) {
            View row = Flow.row(list, i);
            s.append(i > 0 ? ", " : "").append(Flow.text(row, R.id.tv_content)).append(' ').append(Flow.text(row, R.id.tv_number));
        }
        return s.toString();
    }

    /**
     * Reads the chart's data and counts the values in its first data set, the entries that set
     * plots.
     */
    private static int entries(View tab, int chart) {
        return ((DataSet<?>) ((Chart<?>) tab.findViewById(chart)).getData().getDataSetByIndex(0)).getValues().size();
    }

    @Test
    public void jobTypePriceAndRegionFiguresFromThePaidOrders() throws Exception {
        Account me = Flow.helper(rule.backend, "13800000001", 1, "王师傅");
        rule.backend.seed("{\"orders\":[" + order(1, "打药", 10, 80, "中原区", 1) + "," + order(2, "耕种", 5, 100, "金水区", 2) + ","
                + order(3, "打药", 20, 160, "中原区", 60) + "," + order(4, "收割", 8, 64, "中原区", 1) + "]}");
        // All four orders are handed to this helper, so the state alone decides which ones count.
        for (long id = 1; id <= 4; id++) {
            GrabOrders.Order o = GrabOrders.of(rule.backend).order(id);
            o.helperId = me.id;
            // Order 2 is in state 4 and orders 1 and 3 in state 5, and both of those states appear
            // in the figures below.
            o.state = id == 4 ? 2 : id == 2 ? 4 : 5; // order 4 is not paid yet
        }
        App.loggedIn(rule.backend, me);
        ChartActivity charts = Flow.open(new Intent(RuntimeEnvironment.getApplication(), ChartActivity.class), ChartActivity.class);

        View jobs = tab(charts, JobTypeFragment.class);
        // The week covers orders 1 and 2 only. Order 3 is 60 days old and order 4 is unpaid.
        assertEquals("last week first", "打药 10.0亩, 耕种 5.0亩", rows(jobs, 2));
        assertEquals(2, entries(jobs, R.id.chart1));
        Flow.click(jobs.findViewById(R.id.tv_year));
        Flow.await(() -> Flow.text(jobs, R.id.tv_date_text).equals("最近一年"));
        // The year view adds order 3, so spraying becomes 10 + 20 = 30 mu while tilling stays at
        // 5.
        Flow.await(() -> rows(jobs, 2).equals("打药 30.0亩, 耕种 5.0亩"));

        // The price tab already includes the 60-day-old order, so spraying totals 80 + 160 = 240
        // yuan and tilling 100.
        assertEquals("打药 240.0元, 耕种 100.0元", rows(tab(charts, PriceFragment.class), 2));

        // The time tab groups by month, so the expected row count is the number of distinct months
        // among the ages 1, 2 and 60 days. That is two or three, depending on where today falls in
        // its month.
        long months = java.util.stream.Stream.of(1, 2, 60).map(d -> LocalDate.now().minusDays(d).withDayOfMonth(1)).distinct().count();
        RecyclerView byMonth = tab(charts, TimesFragment.class).findViewById(R.id.recyclerView);
        Flow.await(() -> byMonth.getAdapter() != null && byMonth.getAdapter().getItemCount() == months);
        assertEquals("income per month", months, entries(tab(charts, TimesFragment.class), R.id.chart3));

        ((ViewPager) charts.findViewById(R.id.viewpager)).setCurrentItem(3);
        // The fragment is fetched after paging to it. 中原区 sums orders 1 and 3 (80 + 160), leaving
        // out the unpaid order 4, and 金水区 has order 2's 100.
        View regions = tab(charts, RegionFragment.class);
        assertEquals("中原区 240.0元, 金水区 100.0元", rows(regions, 2));
        assertEquals(2, entries(regions, R.id.chart4));
    }

    @Test
    public void aJobTypePaidOnlyEarlierDropsToNoShareOnTheWeek() throws Exception {
        Account me = Flow.helper(rule.backend, "13800000001", 1, "王师傅");
        rule.backend.seed("{\"orders\":[" + order(1, "打药", 10, 80, "中原区", 1) + "," + order(2, "收割", 10, 80, "中原区", 60) + "]}");
        for (long id = 1; id <= 2; id++) {
            // Both orders are assigned and counted as paid, and only their ages differ: 1 day and
            // 60 days.
            GrabOrders.of(rule.backend).order(id).helperId = me.id;
            GrabOrders.of(rule.backend).order(id).state = 5;
        }
        App.loggedIn(rule.backend, me);
        ChartActivity charts = Flow.open(new Intent(RuntimeEnvironment.getApplication(), ChartActivity.class), ChartActivity.class);
        View jobs = tab(charts, JobTypeFragment.class);
        // The week holds only the recent spraying order.
        assertEquals("打药 10.0亩", rows(jobs, 1));
        Flow.click(jobs.findViewById(R.id.tv_year));
        assertEquals("打药 10.0亩, 收割 10.0亩", rows(jobs, 2));
        // Over the year, two jobs of 10 mu each split the share 50.0% apiece.
        assertEquals("50.0%", Flow.text(jobs, R.id.tv_3));
        // Going back to the week must drop the harvesting share to 0.0% rather than keep the
        // year's 50.0%. Spraying alone then takes 100.0%.
        Flow.click(jobs.findViewById(R.id.tv_week));
        assertEquals("打药 10.0亩", rows(jobs, 1));
        assertEquals("100.0%", Flow.text(jobs, R.id.tv_2));
        assertEquals("收割 not paid this week", "0.0%", Flow.text(jobs, R.id.tv_3));
    }
}
