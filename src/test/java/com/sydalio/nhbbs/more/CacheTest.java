/*
 * Checks the cache line in settings. A 300 KB file written under the external cache directory
 * makes the shown size non-zero. A click on the cache row deletes the file at once, but the shown
 * size changes to 0.00KB only after the main looper has run for half a second.
 */
package com.sydalio.nhbbs.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.activities.mine.SettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/** Settings shows the cache's size, clears it, and shows the size again. */
@RunWith(RobolectricTestRunner.class)
public class CacheTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void clearingTheCacheEmptiesItAndShowsTheNewSize() throws Exception {
        MainActivity main = App.loggedIn(rule.backend);
        // The file sits in an images folder under the external cache directory, whose size the
        // settings line reports.
        File picture = new File(main.getExternalCacheDir(), "images/1.jpg");
        picture.getParentFile().mkdirs();
        // 300 KB of zero bytes gives the cache a size that cannot display as 0.00KB.
        Files.write(picture.toPath(), new byte[300 * 1024]);
        App.mine(main);
        Flow.click(main, R.id.tv_setting);
        SettingActivity settings = Flow.follow(main, SettingActivity.class);
        String before = Flow.text(settings, R.id.tv_cache);
        assertNotEquals("0.00KB", before);

        Flow.click(settings, R.id.ll_cache);
        // The file is gone straight after the click, before any delayed work has run.
        assertFalse(picture.exists());
        assertEquals("read again only after half a second", before, Flow.text(settings, R.id.tv_cache));
        // Advancing the main looper by 500 ms runs the delayed re-read, after which the line shows
        // the emptied cache.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals("0.00KB", Flow.text(settings, R.id.tv_cache));
    }
}
