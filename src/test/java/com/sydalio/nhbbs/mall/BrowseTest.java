/*
 * Checks the mall's product list and one product's detail for a logged-in buyer, using products
 * seeded for seller 99. The list rows and the detail screen must show the same name and price
 * range. The detail's phone button must then lead, through a confirm dialog, to a call to the
 * mall's service number from the seeded init data.
 */
package com.sydalio.nhbbs.mall;

import static com.sydalio.nhbbs.Flow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import android.view.View;

import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.mall.MallAndOrderListActivity;
import com.sydalio.nhbbs.activities.mall.MallDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The mall's products from the home screen, and one product's detail. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void browseProductsAndViewOne() throws Exception {
        App.seed(rule.backend, 99);
        App.buyer(rule.backend, "13800000001", "王师傅");
        MallAndOrderListActivity mall = App.mall();
        // Product 1, the herbicide, is seeded first and shows in row 0; the fertilizer shows in
        // row 1.
        View row = App.productRow(mall, 0);
        assertEquals("复合肥", text(App.productRow(mall, 1), R.id.tv_mall_name));
        assertEquals("除草剂", text(row, R.id.tv_mall_name));
        // The range runs from the lowest to the highest price1 of the product's two specs: 30 for
        // 500ml and 55 for 1L.
        assertEquals("¥ 30.0-55.0", text(row, R.id.tv_mall_price));
        Flow.click(row);
        MallDetailActivity d = Flow.follow(mall, MallDetailActivity.class);
        Flow.await(() -> "除草剂".equals(text(d, R.id.tv_name)));
        assertEquals("成分：草甘膦", text(d, R.id.tv_content));
        assertEquals("¥ 30.0-55.0", text(d, R.id.tv_price));

        // CALL_PHONE is granted before the tap, so the dialog's button can start the call without
        // a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Flow.click(d, R.id.ll_phone);
        assertTrue(Flow.dialogShows("4000000001"));
        Flow.tapDialog("拨打");
        // The call is read as the next started activity, so its action and its tel: data can be
        // checked directly.
        Intent call = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000001", call.getDataString());
    }
}
