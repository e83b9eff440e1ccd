/*
 * Resets or changes a password through the SMS flow, reading each texted code straight from the
 * backend's accounts. reset fills the phone, asks for a code and waits for the sent toast, then
 * fills the code and the new password and submits; the callers wait for the screen to finish.
 * Whether the screen is reached from login or from settings, it ends by starting login, and the
 * backend stores the MD5 of the new password. From settings the local session is also cleared. The
 * last test sends a wrong code, then an unregistered phone.
 */
package com.sydalio.nhbbs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.LoginActivity;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.activities.RegisterActivity;
import com.sydalio.nhbbs.activities.ResetPasswordActivity;
import com.sydalio.nhbbs.activities.mine.SettingActivity;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.Md5Util;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Reset a forgotten password, and change it when logged in: both by SMS code, both end at login. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** Phone, texted code, new password, submit; returns the code the phone got. */
    private String reset(ResetPasswordActivity r, String phone, String password) throws Exception {
        Flow.fill(r, R.id.edit_phone, phone);
        Flow.click(r, R.id.btn_count_down);
        // The code is read only after the sent toast, so smsCode gives the one just issued.
        Flow.await(() -> "验证码已发送".equals(Flow.toast()));
        String code = backend.backend.accounts.smsCode(phone);
        Flow.fill(r, R.id.edit_code, code);
        Flow.fill(r, R.id.edit_password, password);
        Flow.click(r, R.id.btn_reset);
        // Returns right after submitting; each caller waits for the screen to finish itself.
        return code;
    }

    @Test
    public void aForgottenPasswordIsResetFromLogin() throws Exception {
        Flow.account(backend.backend, "13800138000", "oldpass", 1, "张三");
        LoginActivity login = Flow.loginScreen();
        Flow.click(login, R.id.tv_toolbar_right);
        ResetPasswordActivity r = Flow.follow(login, ResetPasswordActivity.class);
        reset(r, "13800138000", "newpass");
        Flow.await(r::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(r).getNextStartedActivity().getComponent().getClassName());
        // The backend keeps the MD5 hash, so the new password is compared in hashed form.
        assertEquals(Md5Util.md5("newpass"), backend.backend.accounts.byPhone("13800138000").password);
    }

    @Test
    public void aLoggedInHelperChangesThePasswordFromSettingsAndMustLogInAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Screens.loggedIn(backend.backend, "13800138000", "oldpass", 1, "张三");
        Screens.mine(main);
        Flow.click(main, R.id.tv_setting);
        SettingActivity settings = Flow.follow(main, SettingActivity.class);
        Flow.click(settings, R.id.ll_remove_password);
        ResetPasswordActivity r = Flow.follow(settings, ResetPasswordActivity.class);
        // The title shows the screen was opened to change the password, not to reset it.
        assertEquals("修改密码", ((TextView) r.findViewById(R.id.tv_reset_password)).getText().toString());
        reset(r, "13800138000", "newpass");
        Flow.await(r::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(r).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Md5Util.md5("newpass"), backend.backend.accounts.byPhone("13800138000").password);
        // Changing the password also logs the device out.
        assertFalse(AppPrefs.isLogin(app));
        assertEquals(null, AppPrefs.getLogin(app));
    }

    @Test
    public void anUnknownPhoneIsSentToRegisterAndAWrongCodeChangesNothing() throws Exception {
        Flow.account(backend.backend, "13800138000", "oldpass", 1, "张三");
        LoginActivity login = Flow.loginScreen();
        Flow.click(login, R.id.tv_toolbar_right);
        ResetPasswordActivity r = Flow.follow(login, ResetPasswordActivity.class);

        Flow.fill(r, R.id.edit_phone, "13800138000");
        Flow.click(r, R.id.btn_count_down);
        // Waits until a code exists, so a different one can be chosen on the next line.
        Flow.await(() -> backend.backend.accounts.smsCode("13800138000") != null);
        // The typed code always differs from the sent one: 111111 if 000000 was sent, otherwise
        // 000000.
        Flow.fill(r, R.id.edit_code, backend.backend.accounts.smsCode("13800138000").equals("000000") ? "111111" : "000000");
        Flow.fill(r, R.id.edit_password, "newpass");
        Flow.click(r, R.id.btn_reset);
        Flow.await(() -> Flow.popup() != null);
        assertEquals("验证码错误，请重新输入", Flow.popup());
        assertFalse(r.isFinishing());
        // The stored hash still belongs to the old password.
        assertEquals(Md5Util.md5("oldpass"), backend.backend.accounts.byPhone("13800138000").password);

        // Same screen, now with an unknown number: asking for a code offers registration instead.
        Flow.fill(r, R.id.edit_phone, "13700137000");
        Flow.click(r, R.id.btn_count_down);
        Flow.await(() -> "该手机号未注册，请先注册".equals(Flow.popup()));
        // Tapping 注册 on the popup starts the register screen.
        Flow.tapPopup("注册");
        assertEquals(RegisterActivity.class.getName(), shadowOf(r).getNextStartedActivity().getComponent().getClassName());
    }
}
