/*
 * Follows push registration through one session and the Settings switch. Login sends the JPush
 * registration id as the account's deviceToken. Turning the switch off saves isPush as false, and
 * the message pushed meanwhile is not stored. Turning it on again lets a new notice through, and
 * logout clears the token. One SettingActivity stays open for the whole test, and messages are
 * checked on main screens between its clicks.
 */
package com.sydalio.nhbbs.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.ToggleButton;

import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.activities.mine.SettingActivity;
import com.sydalio.nhbbs.backend.Account;
import com.sydalio.nhbbs.backend.Orders;
import com.sydalio.nhbbs.backend.Pushes;
import com.sydalio.nhbbs.session.AppPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

/** The device's push registration sent at login and dropped at logout; Settings' push switch, off storing no message. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    @Rule
    public BackendRule rule = new BackendRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aStoppedPushStoresNoMessageAndResumingBringsThemBack() throws Exception {
        Account me = Flow.helper(rule.backend, "13800000001", 1, "王师傅");
        App.applied(rule.backend, me);
        MainActivity main = App.loggedIn(rule.backend, me);
        // The account's deviceToken on the backend equals what JPush reports for this app, so the
        // login carried it.
        assertEquals("the registration id went with the login", JPushInterface.getRegistrationID(app), me.deviceToken);

        App.mine(main);
        Flow.click(main, R.id.tv_setting);
        SettingActivity settings = Flow.follow(main, SettingActivity.class);
        ToggleButton push = settings.findViewById(R.id.tb_msg);
        assertTrue(push.isChecked());
        // One click turns push off, and the saved login record reflects it at once.
        Flow.click(push);
        assertFalse(AppPrefs.getLogin(app).isPush());

        // Order 1's confirmation pushes a message while push is off. None is stored, so the tab
        // shows its empty text.
        Orders.of(rule.backend).confirmApplication(1, me);
        App.messages(main);
        assertTrue("暂无消息", Flow.find(main.findViewById(R.id.pullToLoadView), "暂无消息").isShown());

        Flow.click(push);
        assertTrue(AppPrefs.getLogin(app).isPush());
        // This notice is sent after push is back on. The count of 1 below shows the message pushed
        // while off does not come back.
        Pushes.of(rule.backend).send(me, "系统通知", "明日有雨", 1, null);
        MainActivity again = Flow.mainScreen();
        App.messages(again);
        assertEquals(1, Flow.list(again).getAdapter().getItemCount());
        assertEquals("系统通知", Flow.text(Flow.row(Flow.list(again), 0), R.id.tv_msg_title));

        // Quitting asks for confirmation. After 确定 the screen finishes and the backend account no
        // longer holds a deviceToken.
        Flow.click(settings, R.id.btn_quit);
        Flow.tapDialog("确定");
        Flow.await(settings::isFinishing);
        assertNull("logging out drops the device's registration", me.deviceToken);
    }
}
