/*
 * Logs in on the login screen against accounts seeded into the test backend, and checks where each
 * kind of account lands. logIn fills both fields, expects the button enabled, clicks it, waits for
 * the screen to finish and returns the intent it started. An account of type 1 reaches Main and
 * leaves its session in AppPrefs, while type 3 reaches the simple home. The last test walks the
 * button's enabling rules, an input filter and the two refusals the server sends back.
 */
package com.sydalio.nhbbs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.LoginActivity;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.activities.simple.SimpleMainActivity;
import com.sydalio.nhbbs.session.AppPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Log in with phone and password, from the main screen's tab guard. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Phone then password, each through Flow.fill, so a later call replaces both fields.
     */
    private static void type(LoginActivity login, String phone, String password) {
        Flow.fill(login, R.id.edit_phone, phone);
        Flow.fill(login, R.id.edit_password, password);
    }

    private Intent logIn(String phone, String password) throws Exception {
        LoginActivity login = Flow.loginScreen();
        type(login, phone, password);
        assertTrue(login.findViewById(R.id.tb_login).isEnabled());
        Flow.click(login, R.id.tb_login);
        // The login answer arrives asynchronously; the started intent can only be read once the
        // screen has finished.
        Flow.await(login::isFinishing);
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void aHelperLogsInAndLandsOnMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Flow.account(backend.backend, "13800138000", "secret1", 1, "张三");
        assertEquals(MainActivity.class.getName(), logIn("13800138000", "secret1").getComponent().getClassName());
        assertTrue(AppPrefs.isLogin(app));
        assertEquals("张三", AppPrefs.getLogin(app).getName());
        assertEquals("13800138000", AppPrefs.getLogin(app).getPhone());
        // The token saved on the device must be one that the backend counts as logged in.
        assertTrue(backend.backend.accounts.loggedIn(AppPrefs.getAppToken(app)));
    }

    @Test
    public void aTeamMemberLandsOnTheSimpleHome() throws Exception {
        Flow.account(backend.backend, "13900139000", "secret3", 3, "李四");
        SimpleMainActivity home = Flow.open(logIn("13900139000", "secret3"), SimpleMainActivity.class);
        // The layout is forced so that isShown reflects whether each tab label is really visible.
        Flow.layOut(home);
        // Each label is found by its text anywhere under the decor view, and the label itself
        // serves as the assertion message.
        for (String tab : new String[]{"订单", "消息", "我的"}) assertTrue(tab, Flow.find(home.getWindow().getDecorView(), tab).isShown());
    }

    @Test
    public void wrongPasswordUnknownPhoneAndShortFieldsKeepTheUserOnLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Flow.account(backend.backend, "13800138000", "secret1", 1, "张三");
        LoginActivity login = Flow.loginScreen();

        // A 5-character password keeps the button off, while the 7-character secret1 enables it.
        type(login, "13800138000", "secre");
        assertFalse("a 5-character password leaves login disabled", login.findViewById(R.id.tb_login).isEnabled());
        // 10 digits instead of 11 keep the button off, even with a valid password.
        type(login, "1380013800", "secret1");
        assertFalse("10 digits leave login disabled", login.findViewById(R.id.tb_login).isEnabled());
        Flow.fill(login, R.id.edit_phone, "13800138000"); // the whole number pasted after the password
        assertTrue("a pasted number with the password enables login", login.findViewById(R.id.tb_login).isEnabled());
        // Two digits leave the phone incomplete; the append below tests the input filter, not the
        // button.
        Flow.fill(login, R.id.edit_phone, "13");
        ((EditText) login.findViewById(R.id.edit_phone)).append(" "); // a space typed after two digits is dropped
        assertEquals("13", Flow.text(login, R.id.edit_phone));

        type(login, "13800138000", "wrong12");
        Flow.click(login, R.id.tb_login);
        // A wrong password is answered with a popup rather than a toast, and only after the
        // asynchronous reply, hence the wait.
        Flow.await(() -> Flow.popup() != null);
        assertEquals("手机号或密码错误", Flow.popup());

        // Focusing the phone field again dismisses the popup.
        login.findViewById(R.id.edit_phone).requestFocus();
        assertNull(Flow.popup());
        type(login, "13700137000", "secret1");
        Flow.click(login, R.id.tb_login);
        // An unknown number is reported by toast; the screen stays open and no session is saved.
        Flow.await(() -> "该手机号未注册".equals(Flow.toast()));
        assertFalse(login.isFinishing());
        assertFalse(AppPrefs.isLogin(app));
    }
}
