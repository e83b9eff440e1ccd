/*
 * Logs in, opens the settings screen from the Mine tab, and quits there. Cancelling the confirm
 * dialog keeps the session. Confirming it closes both settings and main, starts login, clears the
 * saved login and ends the old token at the backend.
 */
package com.sydalio.nhbbs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.LoginActivity;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.activities.mine.SettingActivity;
import com.sydalio.nhbbs.session.AppPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Log out from Main ▸ Mine ▸ 设置. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void loggingOutEndsTheSessionHereAndAtTheBackend() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Screens.loggedIn(backend.backend, "13800138000", "secret1", 1, "张三");
        Screens.mine(main);
        Flow.click(main, R.id.tv_setting);
        SettingActivity settings = Flow.follow(main, SettingActivity.class);
        // The token is read before quitting because logout replaces the device's copy, and the
        // backend check at the end needs the old one.
        String token = AppPrefs.getAppToken(app);

        Flow.click(settings, R.id.btn_quit);
        // Cancelling leaves the session untouched, so the quit is tried again below.
        Flow.tapDialog("取消");
        assertTrue(AppPrefs.isLogin(app));
        Flow.click(settings, R.id.btn_quit);
        Flow.tapDialog("确定");
        Flow.await(settings::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // Logout closes the main screen beneath settings as well.
        assertTrue("the main screen is closed too", main.isFinishing());
        assertFalse(AppPrefs.isLogin(app));
        assertNull(AppPrefs.getLogin(app));
        // After logout the saved token is this fixed value rather than null, so getAppToken still
        // returns a string.
        assertEquals("MTM5MjAwODgzNjQxOTg1MA==", AppPrefs.getAppToken(app));
        // The backend no longer accepts the token held before logout.
        assertFalse(backend.backend.accounts.loggedIn(token));
    }
}
