/*
 * Checks that the about-us page a team member opens from the simple home's third tab shows exactly
 * the HTML the backend was seeded with. After checking the page title, the test compares the
 * seeded content with the data last passed to the WebView's loadDataWithBaseURL, as recorded by
 * Robolectric's shadow.
 */
package com.sydalio.nhbbs.more;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.webkit.WebView;

import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.mine.AboutUsActivity;
import com.sydalio.nhbbs.activities.simple.SimpleMainActivity;
import com.sydalio.nhbbs.backend.Account;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A team member's home ▸ 我的 ▸ 关于我们 shows the page the backend keeps. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void aboutUsShowsThePageTheBackendKeeps() throws Exception {
        rule.backend.seed("{\"aboutUs\":{\"content\":\"<p>农活帮：为农户找帮手。</p>\"}}");
        // The account type is 3, so the login opens the simple home screen rather than the main
        // one.
        Account member = Flow.helper(rule.backend, "13900000003", 3, "队员小李");
        SimpleMainActivity home = Flow.open(Flow.logIn(member.phone, "secret1"), SimpleMainActivity.class);
        ((FragmentTabHost) home.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        // Idling the main looper lets the tab's views be built before the item is found by its
        // text and tapped.
        shadowOf(Looper.getMainLooper()).idle();
        Flow.tap(home, "关于我们");
        AboutUsActivity about = Flow.follow(home, AboutUsActivity.class);
        assertEquals("关于我们", Flow.text(about, R.id.tv_toolbar_title));
        WebView web = about.findViewById(R.id.web_about_us);
        // The test waits until some data has reached the WebView before comparing it with the
        // seed.
        Flow.await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals("<p>农活帮：为农户找帮手。</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
    }
}
