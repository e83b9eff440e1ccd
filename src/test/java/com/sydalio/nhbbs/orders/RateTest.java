package com.sydalio.nhbbs.orders;

import static com.sydalio.nhbbs.orders.App.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.account.AppRule;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** J33: rate the farmer after a paid order, with a photo; J34: the farmer's profile and all ratings. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Here.class)
public class RateTest {
    @Rule
    public AppRule rule = new AppRule();

    private BackendStandIn b;

    private OrderDetailActivity paidOrder(String seed) throws Exception {
        b = rule.backend;
        Account me = App.helper(b, "13800000001", 1, "王师傅");
        App.seed(b, 1, null);
        if (seed != null) b.seed(seed);
        App.at(b, 1, me, 4);
        App.located();
        App.logIn(me.phone);
        Flow.await(() -> AppPrefs.getAmapLocation(RuntimeEnvironment.getApplication()) != null);
        return App.detail(1);
    }

    /** The device's media store for the picker: one picture. */
    public static class Media extends ContentProvider {
        static String picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{picture});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static void devicePicture() throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "field.jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Media.picture = f.getPath();
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
    }

    @Test
    public void rateTheFarmerWithStarsTextAndAPhoto() throws Exception {
        OrderDetailActivity d = paidOrder(null);
        assertEquals("立即评价", text(d, R.id.btn_left));
        App.click(d, R.id.btn_left);
        CommentActivity comment = Flow.follow(d, CommentActivity.class);

        ((EditText) comment.findViewById(R.id.edit_comment)).setText("农户很配合");
        App.click(comment, R.id.tb_upload);
        assertEquals("请为农户评分", App.toast());
        XLHRatingBar stars = comment.findViewById(R.id.ratingBar4);
        float x = 3.5f * 36 * comment.getResources().getDisplayMetrics().density;
        stars.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, 5, 0));
        assertEquals(4, stars.getCountSelected());
        assertTrue(comment.findViewById(R.id.tb_upload).isEnabled());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        App.click(comment, R.id.iv_one);
        ListView choices = App.first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        choices.performItemClick(null, 1, 1);
        devicePicture();
        ImageGridActivity picker = Flow.follow(comment, ImageGridActivity.class);
        App.first(picker.getWindow().getDecorView(), GridView.class).performItemClick(null, 1, 1);
        assertTrue(picker.isFinishing());
        shadowOf(comment).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(comment.findViewById(R.id.iv_two).isShown());

        App.click(comment, R.id.tb_upload);
        Flow.await(comment::isFinishing);
        assertEquals("评论发表成功", App.toast());
        GrabOrders.Order o = GrabOrders.of(b).order(1L);
        assertEquals(5, o.state);
        assertTrue(o.data.get("helperRate").getAsBoolean());
        HttpURLConnection photo = (HttpURLConnection) new URL(b.url() + "upload/1.jpg").openConnection();
        assertEquals("the photo went up with the rating", 200, photo.getResponseCode());
        assertEquals("已完成", text(App.detail(1), R.id.tv_station));
    }

    @Test
    public void theFarmersProfileAndRatingsByKind() throws Exception {
        JsonObject r = new JsonObject();
        r.addProperty("id", 90);
        r.addProperty("toId", 7);
        r.addProperty("star", 2);
        r.addProperty("content", "结账慢");
        r.addProperty("createTime", "2024-05-01 10:00:00");
        r.add("reviewer", new JsonParser().parse("{\"id\":50,\"name\":\"另一位帮手\"}"));
        OrderDetailActivity d = paidOrder("{\"remarks\":[" + r + "]}");
        App.click(d, R.id.rl_person);
        FarmerDetailActivity farmer = Flow.follow(d, FarmerDetailActivity.class);
        Flow.await(() -> "李农".equals(text(farmer, R.id.tv_name)));
        assertEquals("13700000007", text(farmer, R.id.tv_phone));
        assertEquals("2.0", text(farmer, R.id.tv_score));
        RecyclerView latest = farmer.findViewById(R.id.recyclerView_parise);
        assertEquals(1, latest.getAdapter().getItemCount());

        App.click(farmer, R.id.tv_look_all);
        FarmerAllPairsActivity all = Flow.follow(farmer, FarmerAllPairsActivity.class);
        Flow.await(() -> App.list(all).getAdapter() != null);
        assertEquals(1, App.list(all).getAdapter().getItemCount());
        App.click(all, R.id.tv_2);
        Flow.await(() -> App.find(all.findViewById(R.id.pullToLoadView), "暂无评价") != null
                && App.find(all.findViewById(R.id.pullToLoadView), "暂无评价").isShown());
        App.click(all, R.id.tv_4);
        Flow.await(() -> !App.find(all.findViewById(R.id.pullToLoadView), "暂无评价").isShown());
        assertEquals(1, App.list(all).getAdapter().getItemCount());
    }
}
