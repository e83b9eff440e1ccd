/*
 * Walks a buyer from a product's detail through order creation: choosing a spec, changing the
 * quantity and replacing the recipient and region. The test then pays by Alipay, with PayTask set
 * to report success. Order fields are checked on the backend, and the order is paid only when the
 * backend is told the trade was paid, not when the client payment reports success.
 */
package com.sydalio.nhbbs.mall;

import static com.sydalio.nhbbs.Flow.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.alipay.sdk.app.PayTask;
import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.mall.ChangMallOrderInfoActivity;
import com.sydalio.nhbbs.activities.mall.ChooseMallAddressActivity;
import com.sydalio.nhbbs.activities.mall.MallDetailActivity;
import com.sydalio.nhbbs.activities.mall.OrderCreateActivity;
import com.sydalio.nhbbs.activities.mall.PayMallOrderSuccessActivity;
import com.sydalio.nhbbs.activities.mine.FastDistructActivity;
import com.sydalio.nhbbs.backend.Mall;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** Buy a product: spec, quantity, another recipient, pay by Alipay (which this test makes pay). */
@RunWith(RobolectricTestRunner.class)
public class BuyTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void buyAProductAndPayByAlipay() throws Exception {
        Flow.storeCities(null);
        App.seed(rule.backend, 99);
        App.buyer(rule.backend, "13800000001", "王师傅");
        MallDetailActivity d = App.product(0);
        Flow.click(d, R.id.btn_buy);
        OrderCreateActivity create = Flow.follow(d, OrderCreateActivity.class);
        Flow.await(() -> "王师傅".equals(text(create, R.id.tv_name)));
        assertEquals("13800000001", text(create, R.id.tv_phone));
        // The default address joins the buyer's province, city, district and street, as set in
        // App.buyer.
        assertEquals("河南省郑州市金水区农业路1号", text(create, R.id.tv_address));
        // Before any change the first spec, 500ml, is selected, at its price1 of 30.
        assertEquals("¥30.0", text(create, R.id.tv_price));

        // The quantity field is emptied first, then the 1L spec is tapped, and the field is set
        // back to 1 only after the new price shows.
        Flow.fill(create, R.id.edit_number, "");
        Flow.layOut(create);
        Flow.tap(create, "1L");
        assertEquals("¥55.0", text(create, R.id.tv_price));
        Flow.fill(create, R.id.edit_number, "1");
        Flow.layOut(create);
        Flow.click(create, R.id.iv_add);
        assertEquals("¥55.0", text(create, R.id.tv_price));
        // iv_add raises the quantity from 1 to 2, so the total is 2 × 55 = 110.00, while the unit
        // price stays 55.0.
        assertEquals("¥110.00", text(create, R.id.tv_total_price));

        Flow.click(create, R.id.rl_address);
        ChangMallOrderInfoActivity change = Flow.follow(create, ChangMallOrderInfoActivity.class);
        Flow.fill(change, R.id.edit_name, "李农");
        Flow.fill(change, R.id.edit_phone, "13700000007");
        Flow.click(change, R.id.tv_address);
        ChooseMallAddressActivity region = Flow.follow(change, ChooseMallAddressActivity.class);
        Flow.click(region, R.id.ll_distrct);
        FastDistructActivity districts = Flow.follow(region, FastDistructActivity.class);
        Flow.tap(districts, "中原区");
        Flow.back(region, districts);
        Flow.click(region, R.id.tb_finish);
        Flow.back(change, region);
        // Changing the region clears the detail address, so it has to be typed again before
        // saving.
        assertEquals("", text(change, R.id.edit_address_detail));
        Flow.fill(change, R.id.edit_address_detail, "李庄村3组");
        Flow.click(change, R.id.btn_save);
        Flow.back(create, change);
        assertEquals("李农", text(create, R.id.tv_name));
        // The new address joins the province and city unchanged, the newly picked district and the
        // detail typed here.
        assertEquals("河南省郑州市中原区李庄村3组", text(create, R.id.tv_address));

        // READ_PHONE_STATE is granted before paying, and PayTask is told to report the success
        // status 9000 on its next run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        PayTask.setNextResult(Collections.singletonMap("resultStatus", "9000"));
        Flow.click(create, R.id.ll_alipay);
        Flow.click(create, R.id.tv_to_pay);
        Flow.await(create::isFinishing);
        Flow.follow(create, PayMallOrderSuccessActivity.class);

        Mall.Order o = Mall.of(rule.backend).order(1);
        // The order is still state 0 after the client's successful payment. Only the backend's
        // paid call below moves it to 1.
        assertEquals(0, o.state);
        Mall.of(rule.backend).paid(o.trade.tradeNo);
        assertEquals(1, o.state);
        // The stored total is 110.0, the same as the 110.00 shown on the order screen.
        assertEquals(110.0, o.data.get("totalPrice").getAsDouble(), 0);
        assertEquals("李农", o.data.get("receiverName").getAsString());
        assertEquals("中原区", o.data.get("receiverDistrict").getAsString());
    }
}
