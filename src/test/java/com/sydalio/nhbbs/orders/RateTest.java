/*
 * Covers the helper's rating of the farmer once an order is paid, plus the farmer's profile and
 * rating list. The paidOrder setup places order 1 in state 4, fixes the device location through
 * the Places shadow and logs in before opening the order's detail. The first test rates with text,
 * stars and a photo picked through the image picker, then checks the upload and the order's new
 * state. The second seeds one rating and follows it from the profile to the full list and its kind
 * tabs.
 */
package com.sydalio.nhbbs.orders;

import static com.sydalio.nhbbs.Flow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.Places;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.ordermanage.CommentActivity;
import com.sydalio.nhbbs.activities.ordermanage.FarmerAllPairsActivity;
import com.sydalio.nhbbs.activities.ordermanage.FarmerDetailActivity;
import com.sydalio.nhbbs.activities.ordermanage.OrderDetailActivity;
import com.sydalio.nhbbs.backend.Account;
import com.sydalio.nhbbs.backend.BackendStandIn;
import com.sydalio.nhbbs.backend.GrabOrders;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.views.ratingbar.XLHRatingBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;

/** Rate the farmer after a paid order, with a photo; the farmer's profile and all ratings. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Places.class)
public class RateTest {
    @Rule
    public BackendRule rule = new BackendRule();

    /**
     * Set by paidOrder so each test can read the backend after setup.
     */
    private BackendStandIn b;

    /**
     * An optional JSON seed is merged into the backend before order 1 is placed in state 4. The
     * login is followed by a wait until the app has stored a location, and only then is the detail
     * of order 1 opened.
     */
    private OrderDetailActivity paidOrder(String seed) throws Exception {
        b = rule.backend;
        Account me = Flow.helper(b, "13800000001", 1, "王师傅");
        App.seed(b, 1, null);
        if (seed != null) b.seed(seed);
        App.at(b, 1, me, 4);
        Flow.deviceAt(34.75, 113.62, "河南省", "郑州市", "中原区");
        Flow.storeCities(null);
        Flow.logIn(me.phone, "secret1");
        Flow.await(() -> AppPrefs.getAmapLocation(RuntimeEnvironment.getApplication()) != null);
        return App.detail(1);
    }

    @Test
    public void rateTheFarmerWithStarsTextAndAPhoto() throws Exception {
        OrderDetailActivity d = paidOrder(null);
        assertEquals("立即评价", text(d, R.id.btn_left));
        Flow.click(d, R.id.btn_left);
        CommentActivity comment = Flow.follow(d, CommentActivity.class);

        ((EditText) comment.findViewById(R.id.edit_comment)).setText("农户很配合");
        Flow.click(comment, R.id.tb_upload);
        // Submitting with text but no stars is refused with a toast, so the stars must be set
        // before the real submit.
        assertEquals("请为农户评分", Flow.toast());
        XLHRatingBar stars = comment.findViewById(R.id.ratingBar4);
        // Touching at 3.5 star widths of 36 dp each, scaled by density, falls inside the fourth
        // star. The test expects that partly covered star to count, giving 4.
        float x = 3.5f * 36 * comment.getResources().getDisplayMetrics().density;
        stars.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, 5, 0));
        assertEquals(4, stars.getCountSelected());
        assertTrue(comment.findViewById(R.id.tb_upload).isEnabled());

        // Storage and camera permissions are granted up front so the photo chooser goes on without
        // a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Flow.click(comment, R.id.iv_one);
        ListView choices = Flow.first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // Item 1 of the chooser dialog's list is taken, and it is the one that opens the image
        // picker.
        choices.performItemClick(null, 1, 1);
        // A device image is registered before the picker opens, so its grid has a picture at
        // position 1.
        Flow.deviceImage("field.jpg");
        ImageGridActivity picker = Flow.follow(comment, ImageGridActivity.class);
        Flow.first(picker.getWindow().getDecorView(), GridView.class).performItemClick(null, 1, 1);
        assertTrue(picker.isFinishing());
        // Robolectric does not deliver the picker's result by itself, so the result is handed to
        // the comment screen by hand. A second image slot then shows.
        shadowOf(comment).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(comment.findViewById(R.id.iv_two).isShown());

        Flow.click(comment, R.id.tb_upload);
        Flow.await(comment::isFinishing);
        assertEquals("评论发表成功", Flow.toast());
        GrabOrders.Order o = GrabOrders.of(b).order(1L);
        assertEquals(5, o.state);
        assertTrue(o.data.get("helperRate").getAsBoolean());
        // Fetching upload/1.jpg from the backend's URL with a 200 response shows that the photo
        // was sent with the rating.
        HttpURLConnection photo = (HttpURLConnection) new URL(b.url() + "upload/1.jpg").openConnection();
        assertEquals("the photo went up with the rating", 200, photo.getResponseCode());
        // A freshly opened detail now shows the order as completed, matching state 5.
        assertEquals("已完成", text(App.detail(1), R.id.tv_station));
    }

    @Test
    public void theFarmersProfileAndRatingsByKind() throws Exception {
        // One rating of 2 stars for farmer 7 is seeded under remarks. The profile's score is
        // therefore 2.0 and its latest list holds one entry.
        JsonObject r = new JsonObject();
        r.addProperty("id", 90);
        r.addProperty("toId", 7);
        r.addProperty("star", 2);
        r.addProperty("content", "结账慢");
        r.addProperty("createTime", "2024-05-01 10:00:00");
        r.add("reviewer", new JsonParser().parse("{\"id\":50,\"name\":\"另一位帮手\"}"));
        OrderDetailActivity d = paidOrder("{\"remarks\":[" + r + "]}");
        Flow.click(d, R.id.rl_person);
        FarmerDetailActivity farmer = Flow.follow(d, FarmerDetailActivity.class);
        Flow.await(() -> "李农".equals(text(farmer, R.id.tv_name)));
        assertEquals("13700000007", text(farmer, R.id.tv_phone));
        assertEquals("2.0", text(farmer, R.id.tv_score));
        RecyclerView latest = farmer.findViewById(R.id.recyclerView_parise);
        assertEquals(1, latest.getAdapter().getItemCount());

        Flow.click(farmer, R.id.tv_look_all);
        FarmerAllPairsActivity all = Flow.follow(farmer, FarmerAllPairsActivity.class);
        Flow.await(() -> Flow.list(all).getAdapter() != null);
        assertEquals(1, Flow.list(all).getAdapter().getItemCount());
        Flow.click(all, R.id.tv_2);
        // The lookup can return null before the list has drawn its empty notice, hence the null
        // check before isShown.
        Flow.await(() -> Flow.find(all.findViewById(R.id.pullToLoadView), "暂无评价") != null
                && Flow.find(all.findViewById(R.id.pullToLoadView), "暂无评价").isShown());
        // Under tv_2 the 2-star rating is not listed, so the empty notice shows. Under tv_4 it is
        // listed again and the notice hides.
        Flow.click(all, R.id.tv_4);
        Flow.await(() -> !Flow.find(all.findViewById(R.id.pullToLoadView), "暂无评价").isShown());
        assertEquals(1, Flow.list(all).getAdapter().getItemCount());
    }
}
