package com.sydalio.nhbbs.spell;

import static com.sydalio.nhbbs.Flow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.Places;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.mine.AddCorpTypeActivity;
import com.sydalio.nhbbs.activities.mine.ChooseCityActivity;
import com.sydalio.nhbbs.activities.spelllist.CreateSpellOrderActivity;
import com.sydalio.nhbbs.activities.spelllist.DateChooseActivity;
import com.sydalio.nhbbs.activities.spelllist.SpellOrderListActivity;
import com.sydalio.nhbbs.backend.SpellOrders;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.views.widget.views.WheelView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** Publish a spell order from the list: contact, job type, address picker, date wheel, crop picker. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Places.class)
public class PublishTest {
    @Rule
    public BackendRule rule = new BackendRule();

    private CreateSpellOrderActivity form;

    @Before
    public void setUp() throws Exception {
        rule.backend.seed("{\"initData\":{\"updateTime\":\"1\",\"cropsType\":[\"水稻\",\"小麦\"],\"hotCities\":[\"郑州市\"]}}");
        Flow.splash();
        // Waits until the splash has stored the seeded init data before the helper logs in and the
        // form opens.
        Flow.await(() -> AppPrefs.getInitData(RuntimeEnvironment.getApplication()) != null);
        App.verifiedHelper(rule.backend);
        SpellOrderListActivity list = App.list();
        Flow.click(list, R.id.tv_spell);
        form = Flow.follow(list, CreateSpellOrderActivity.class);
    }

    @Test
    public void publishASpellOrder() throws Exception {
        Flow.fill(form, R.id.edit_name, "王师傅");
        Flow.fill(form, R.id.edit_phone, "13800138000");
        Flow.fill(form, R.id.edit_area, "30");
        Flow.tap(form, "打药");

        Flow.click(form, R.id.tv_address);
        ChooseCityActivity place = Flow.follow(form, ChooseCityActivity.class);
        Flow.pickPlace(place, "郑州市", "金水区", "文化路街道");
        Flow.fill(place, R.id.edit_address, "5号地");
        // Gives the full address string, from province to detail, the point 34.78, 113.68; the
        // saved order's latitude shows this point was used.
        Places.add("河南省郑州市金水区文化路街道5号地", 34.78, 113.68);
        Flow.click(place, R.id.tb_finish);
        Flow.await(place::isFinishing);
        Flow.back(form, place);
        // The form shows province to street only, while the detail 5号地 is saved as the order's
        // address.
        assertEquals("河南省郑州市金水区文化路街道", text(form, R.id.tv_address));

        Flow.click(form, R.id.rl_time);
        DateChooseActivity date = Flow.follow(form, DateChooseActivity.class);
        // today's first five characters, the year and its dash, are kept for the check after the
        // wheel moves.
        String today = text(date, R.id.tv_time);
        ((WheelView) date.findViewById(R.id.wv_day)).setCurrentItem(19); // the 20th
        String chosen = text(date, R.id.tv_time);
        // Index 19 on the zero-based day wheel is day 20, and the year must stay as it was.
        assertTrue(chosen, chosen.endsWith("-20") && chosen.startsWith(today.substring(0, 5)));
        Flow.click(date, R.id.tb_finish);
        Flow.back(form, date);
        assertEquals(chosen, text(form, R.id.tv_time));

        Flow.click(form, R.id.tv_crop_type);
        AddCorpTypeActivity crops = Flow.follow(form, AddCorpTypeActivity.class);
        Flow.tap(crops, "小麦");
        Flow.click(crops, R.id.tb_ensure);
        Flow.back(form, crops);

        Flow.fill(form, R.id.edit_area, "."); // a slip: no number
        Flow.click(form, R.id.tb_spell);
        // The bad area is rejected with a toast before anything is sent.
        assertEquals("请输入正确的服务亩数", Flow.toast());
        Flow.fill(form, R.id.edit_area, "30");
        Flow.click(form, R.id.tb_spell);
        Flow.await(form::isFinishing);
        // Only the second tap saved, so exactly one order is stored.
        List<JsonObject> saved = SpellOrders.of(rule.backend).orders();
        assertEquals(1, saved.size());
        JsonObject o = saved.get(0);
        assertEquals(rule.backend.accounts.byPhone("13800138000").id, o.get("helperId").getAsLong());
        assertEquals("打药", o.get("jobType").getAsString());
        assertEquals("小麦", o.get("cropsType").getAsString());
        assertEquals("金水区", o.get("district").getAsString());
        assertEquals("5号地", o.get("address").getAsString());
        // The area must be exactly 30, while the latitude may differ by up to 1e-9.
        assertEquals(30, o.get("serviceArea").getAsDouble(), 0);
        assertEquals(34.78, o.get("latitude").getAsDouble(), 1e-9);
        assertEquals(chosen, o.get("serviceDate").getAsString());
    }

    @Test
    public void anEmptyRequiredFieldIsAskedForAndNothingIsSent() throws Exception {
        Flow.fill(form, R.id.edit_name, "王师傅");
        Flow.fill(form, R.id.edit_phone, "13800138000");
        Flow.tap(form, "打药");
        Flow.click(form, R.id.tb_spell); // no area
        assertEquals("请输入完整信息", Flow.toast());
        Flow.fill(form, R.id.edit_area, "30");
        // The detail alone does not count as an address, because nothing was chosen in the picker.
        Flow.fill(form, R.id.edit_address_detail, "5号地");
        Flow.click(form, R.id.tb_spell); // no address chosen
        assertEquals("请选择地址", Flow.toast());
        // Neither rejected tap let the form finish or reach the backend.
        assertFalse(form.isFinishing());
        assertTrue(SpellOrders.of(rule.backend).orders().isEmpty());
    }
}
