/*
 * Saves two lands for the helper and opens my lands from the survey screen's list button. 张农 was
 * saved later and must come first. Its area is App.land's per-plot 2 times its two plots, shown as
 * 4.00亩, while 李农's single 1.5-mu plot shows 1.50亩.
 */
package com.sydalio.nhbbs.lands;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.Places;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.mapping.MuToolsActivity;
import com.sydalio.nhbbs.activities.mapping.MyMappingLandsActivity;
import com.sydalio.nhbbs.backend.Account;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** My surveyed lands, newest first, from the survey screen's list button. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Places.class)
public class MyLandsTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void myLandsNewestFirst() throws Exception {
        Account me = App.helperWithOrders(rule.backend, 0);
        App.land(rule.backend, me, "李农", 1.5, App.square(34.75, 113.62, 0.0003));
        App.land(rule.backend, me, "张农", 2, App.square(34.76, 113.63, 0.0003), App.square(34.77, 113.63, 0.0003));
        MuToolsActivity mu = App.survey();
        Flow.click(mu, R.id.iv_list);
        MyMappingLandsActivity lands = Flow.follow(mu, MyMappingLandsActivity.class);
        RecyclerView list = Flow.list(lands);
        Flow.await(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = Flow.row(list, 0);
        assertEquals("张农", Flow.text(first, R.id.tv_name));
        // The phone 13700000007 is split 3-4-4 with hyphens.
        assertEquals("137-0000-0007", Flow.text(first, R.id.tv_phone));
        assertEquals("4.00亩", Flow.text(first, R.id.tv_area));
        // The address is province, city and district followed by the land's own address field,
        // which App.land sets to the name plus 的地.
        assertEquals("河南省郑州市中原区张农的地", Flow.text(first, R.id.tv_address));
        assertEquals("1.50亩", Flow.text(Flow.row(list, 1), R.id.tv_area));
    }
}
