/*
 * Drives the registration screen against the backend held by the rule. Each test reaches
 * RegisterActivity through register(), which runs the launcher's first start and then the login
 * screen's register link. The first test fills the form, feeds a location fix and an address pick,
 * and checks the account that was created. The second follows the agreement link into a WebView.
 * The third checks that a registered phone and a wrong SMS code are both refused and that no
 * account is created.
 */
package com.sydalio.nhbbs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.Places;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.LoginActivity;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.activities.RegisterActivity;
import com.sydalio.nhbbs.activities.UserProtocolActivity;
import com.sydalio.nhbbs.backend.Account;
import com.sydalio.nhbbs.utils.Md5Util;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Register with an SMS code and an address picked city, district, street; the agreement it links. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Places.class)
public class RegisterTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Screens.launch() runs the splash and stores the city list from the service that the splash
     * starts. Only after that is the login screen opened and its register link tapped.
     */
    private RegisterActivity register() throws Exception {
        Screens.launch();
        LoginActivity login = Flow.loginScreen();
        Flow.click(login, R.id.tv_registered);
        return Flow.follow(login, RegisterActivity.class);
    }

    @Test
    public void aNewHelperRegistersWithTheTextedCodeAndLandsOnMain() throws Exception {
        RegisterActivity r = register();
        Flow.fill(r, R.id.edit_phone, "13");
        ((EditText) r.findViewById(R.id.edit_phone)).append(" "); // a space typed after two digits is dropped
        assertEquals("13", Flow.text(r, R.id.edit_phone));
        Flow.fill(r, R.id.edit_phone, "13800138000");
        Flow.click(r, R.id.btn_count_down);
        Flow.await(() -> "验证码已发送".equals(Flow.toast()));
        // The code typed here is the one the backend recorded for this phone when the count-down
        // button was tapped.
        Flow.fill(r, R.id.edit_code, backend.backend.accounts.smsCode("13800138000"));
        Flow.fill(r, R.id.edit_password, "secret1");
        Flow.fill(r, R.id.edit_name, "老王");
        // This account-type choice is what makes the stored account's type 1, checked below. The
        // third test picks the company option instead.
        Flow.click(r, R.id.tv_personal_account);
        // The form is filled but no location fix has come yet, so register stays disabled.
        assertFalse(r.findViewById(R.id.btn_register).isEnabled());
        // Gives the Places shadow a place at the same coordinates as the fix below, so the fix can
        // be resolved to a province, city and district.
        Places.add(34.78, 113.68, "河南省", "郑州市", "金水区");
        Location fix = new Location(LocationManager.GPS_PROVIDER); // the first fix comes once the form is filled
        fix.setLatitude(34.78);
        fix.setLongitude(113.68);
        shadowOf((LocationManager) r.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // The condition is already true, so the call only gives queued work, including the
        // simulated fix, a chance to run before the next check.
        Flow.await(() -> true);
        assertTrue("a fix arriving last enables register", r.findViewById(R.id.btn_register).isEnabled());
        Screens.pickAddress(r, R.id.tv_address);
        // The row shows city, district and street joined together, without the province.
        assertEquals("郑州市金水区文化路街道", ((TextView) r.findViewById(R.id.tv_address)).getText().toString());
        assertTrue(r.findViewById(R.id.btn_register).isEnabled());

        Flow.click(r, R.id.btn_register);
        Flow.await(r::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(r).getNextStartedActivity().getComponent().getClassName());
        Account a = backend.backend.accounts.byPhone("13800138000");
        // The password is stored as its MD5 digest, not as it was typed.
        assertEquals(Md5Util.md5("secret1"), a.password);
        assertEquals("老王", a.name);
        assertEquals(1, a.type);
        // District and street come from the address pick. The district also matches what the fix
        // resolved to.
        assertEquals("金水区", a.district);
        assertEquals("文化路街道", a.street);
    }

    @Test
    public void theAgreementLinkShowsTheUserNotice() throws Exception {
        // The seeded HTML is expected to reach the WebView unchanged, as asserted at the end.
        backend.backend.seed("{\"userNotice\":{\"content\":\"<p>用户须知：按约作业</p>\"}}");
        RegisterActivity r = register();
        Flow.click(r, R.id.tv_user_protocol);
        UserProtocolActivity protocol = Flow.follow(r, UserProtocolActivity.class);
        WebView web = protocol.findViewById(R.id.web_user_protocol);
        Flow.await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals("<p>用户须知：按约作业</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void aWrongCodeOrARegisteredPhoneIsRefused() throws Exception {
        // Puts this phone on record, so tapping the count-down button for it is refused with a
        // popup instead of sending a code.
        Flow.account(backend.backend, "13900139000", "secret9", 1, "张三");
        RegisterActivity r = register();
        Flow.fill(r, R.id.edit_phone, "13900139000");
        Flow.click(r, R.id.btn_count_down);
        Flow.await(() -> Flow.popup() != null);
        assertEquals("该手机号已注册，请直接登录", Flow.popup());

        Flow.fill(r, R.id.edit_phone, "13800138000");
        Flow.click(r, R.id.btn_count_down);
        Flow.await(() -> backend.backend.accounts.smsCode("13800138000") != null);
        String code = backend.backend.accounts.smsCode("13800138000");
        // Chooses a code that cannot match: 000000, unless the texted code is itself 000000, in
        // which case 111111.
        Flow.fill(r, R.id.edit_code, code.equals("000000") ? "111111" : "000000");
        Flow.fill(r, R.id.edit_password, "secret1");
        Flow.click(r, R.id.tv_company_account);
        Screens.pickAddress(r, R.id.tv_address);
        Flow.click(r, R.id.btn_register);
        Flow.await(() -> Flow.popup() != null);
        assertEquals("验证码错误，请重新输入", Flow.popup());
        // The refused register leaves the screen open and creates no account for the new phone.
        assertFalse(r.isFinishing());
        assertEquals(null, backend.backend.accounts.byPhone("13800138000"));
    }
}
