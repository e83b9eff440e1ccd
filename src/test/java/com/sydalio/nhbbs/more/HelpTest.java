/*
 * Checks Mine ▸ 帮助与反馈 from two sides. First, the FAQ page shows the HTML the backend was seeded
 * with. Second, the feedback form refuses an empty text and then sends the text, the phone number
 * and one picked photo. help() is the path both tests share: log in, open Mine, tap the help row
 * and follow to HelpActivity. The feedback test then reads what the backend received through Help
 * and fetches the uploaded photo over HTTP.
 */
package com.sydalio.nhbbs.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.activities.mine.FAQActivity;
import com.sydalio.nhbbs.activities.mine.FeedBackActivity;
import com.sydalio.nhbbs.activities.mine.HelpActivity;
import com.sydalio.nhbbs.backend.Help;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/** Read the FAQ; send feedback with a photo (and the screen's own check of an empty text). */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {
    @Rule
    public BackendRule rule = new BackendRule();

    /** Main ▸ Mine ▸ 帮助与反馈. */
    private HelpActivity help() throws Exception {
        MainActivity main = App.loggedIn(rule.backend);
        App.mine(main);
        Flow.click(main, R.id.tv_help_and_feedback);
        return Flow.follow(main, HelpActivity.class);
    }

    @Test
    public void theFaqShowsThePageTheBackendKeeps() throws Exception {
        // The HTML is compared verbatim below, so this string and the assertion must stay
        // identical.
        rule.backend.seed("{\"faq\":{\"content\":\"<h3>如何抢单？</h3><p>在首页点抢单。</p>\"}}");
        HelpActivity help = help();
        Flow.click(help, R.id.rl_faq);
        FAQActivity faq = Flow.follow(help, FAQActivity.class);
        WebView web = faq.findViewById(R.id.web_faq);
        // The page arrives asynchronously. Robolectric's WebView shadow records the last
        // loadDataWithBaseURL call, so a non-null value means the content has been loaded.
        Flow.await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals("<h3>如何抢单？</h3><p>在首页点抢单。</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertEquals("常见问题", Flow.text(faq, R.id.tv_toolbar_title));
    }

    @Test
    public void feedbackWithAPhotoReachesTheBackend() throws Exception {
        HelpActivity help = help();
        Flow.click(help, R.id.rl_fadeback);
        FeedBackActivity feedback = Flow.follow(help, FeedBackActivity.class);

        Flow.fill(feedback, R.id.edit_feed_back_phone, "13800000001");
        // Only the phone is filled. Submitting must stop at the screen's own check: a toast
        // appears and the screen stays open, so nothing reaches the backend.
        Flow.click(feedback, R.id.tv_toolbar_right);
        assertEquals("the screen's own check: no text, nothing sent", "请填写完整信息再提交", Flow.toast());
        assertFalse(feedback.isFinishing());

        Flow.fill(feedback, R.id.edit_feed_back, "地图加载有点慢");
        // Storage and camera are granted up front, so tapping the photo slot leads to the choice
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Flow.click(feedback, R.id.iv_feed_one);
        // The slot opens a dialog with a list of choices. Position 1 is the one that leads to
        // ImageGridActivity, as the follow below requires.
        ListView choices = Flow.first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        choices.performItemClick(null, 1, 1);
        Flow.deviceImage("screen.jpg");
        ImageGridActivity picker = Flow.follow(feedback, ImageGridActivity.class);
        // Position 1 in the picker's grid selects the device image placed just above. Going back
        // then returns the feedback screen to the front with the choice.
        Flow.first(picker.getWindow().getDecorView(), GridView.class).performItemClick(null, 1, 1);
        Flow.back(feedback, picker);

        Flow.click(feedback, R.id.tv_toolbar_right);
        // A successful send finishes the screen, and the thanks toast follows.
        Flow.await(feedback::isFinishing);
        assertEquals("感谢您的宝贵意见，我们会根据您的反馈进行改进", Flow.toast());
        // There is exactly one submission. pic1 carries the photo and pic2 stays JSON null,
        // because only one slot was filled.
        List<JsonObject> sent = Help.of(rule.backend).feedback();
        assertEquals(1, sent.size());
        assertEquals("地图加载有点慢", sent.get(0).get("content").getAsString());
        assertEquals("13800000001", sent.get(0).get("phone").getAsString());
        assertFalse(sent.get(0).get("pic1").isJsonNull());
        assertTrue(sent.get(0).get("pic2").isJsonNull());
        // pic1 is a path under the backend's url. A 200 there shows the upload itself reached the
        // backend, not only the field naming it.
        HttpURLConnection photo = (HttpURLConnection) new URL(rule.backend.url() + sent.get(0).get("pic1").getAsString()).openConnection();
        assertEquals("the photo went up with the feedback", 200, photo.getResponseCode());
    }
}
