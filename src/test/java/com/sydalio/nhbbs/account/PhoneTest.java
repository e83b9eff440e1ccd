/*
 * Changes a company account's bound phone from its profile in two screens, with a second account
 * holding a number that must be refused. CheckPhone shows the current number grouped 3-4-4 and
 * sends a code only after the password is right; the code then opens ChangePhones. ChangePhones
 * refuses a number already registered. With a valid code for a free number, it moves the account
 * to that number and logs the device out.
 */
package com.sydalio.nhbbs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.EditText;

import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.LoginActivity;
import com.sydalio.nhbbs.activities.mine.ChangePhonesActivity;
import com.sydalio.nhbbs.activities.mine.CheckPhoneActivity;
import com.sydalio.nhbbs.activities.mine.personal_info.PersonalInfoActivity;
import com.sydalio.nhbbs.session.AppPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A company account changes its bound phone: the current phone, password and code, then the new phone's code. */
@RunWith(RobolectricTestRunner.class)
public class PhoneTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void theNewPhoneReplacesTheOldAndTheUserMustLogInAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This account exists only so that its number is refused as already taken.
        Flow.account(backend.backend, "13900139000", "other1", 1, "李四");
        // Type 2 creates the company account under test and opens its profile.
        PersonalInfoActivity info = Screens.profile(Screens.loggedIn(backend.backend, "13800138000", "secret1", 2, "农服公司"));
        Flow.click(info, R.id.tv_phone);
        CheckPhoneActivity check = Flow.follow(info, CheckPhoneActivity.class);
        // The stored 13800138000 is shown as 138 0013 8000, in groups of 3, 4 and 4.
        assertEquals("138 0013 8000", ((EditText) check.findViewById(R.id.edit_phone)).getText().toString());

        Flow.fill(check, R.id.edit_password, "wrong12");
        Flow.click(check, R.id.btn_count_down);
        // A wrong password stops the code from being sent, and the same button is pressed again
        // below.
        Flow.await(() -> "密码错误".equals(Flow.toast()));
        Flow.fill(check, R.id.edit_password, "secret1");
        Flow.click(check, R.id.btn_count_down);
        Flow.await(() -> "验证码已发送".equals(Flow.toast()));
        // The code is the one the backend issued for the current phone.
        Flow.fill(check, R.id.edit_code, backend.backend.accounts.smsCode("13800138000"));
        Flow.click(check, R.id.tb_change);
        Flow.await(check::isFinishing);
        ChangePhonesActivity change = Flow.follow(check, ChangePhonesActivity.class);

        Flow.fill(change, R.id.edit_phone, "13900139000");
        Flow.click(change, R.id.btn_count_down);
        // A number already in use gets a popup pointing to login.
        Flow.await(() -> "该手机号已注册，请直接登录".equals(Flow.popup()));
        Flow.fill(change, R.id.edit_phone, "13700137000");
        Flow.click(change, R.id.btn_count_down);
        Flow.await(() -> backend.backend.accounts.smsCode("13700137000") != null);
        Flow.fill(change, R.id.edit_code, backend.backend.accounts.smsCode("13700137000"));
        Flow.click(change, R.id.tb_change);
        Flow.await(change::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
        // The account keeps its name under the new number, and the old number no longer finds any
        // account.
        assertEquals("农服公司", backend.backend.accounts.byPhone("13700137000").name);
        assertNull(backend.backend.accounts.byPhone("13800138000"));
        assertFalse(AppPrefs.isLogin(app));
        assertNull(AppPrefs.getLogin(app));
    }
}
