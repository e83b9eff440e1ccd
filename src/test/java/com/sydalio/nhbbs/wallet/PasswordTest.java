/*
 * Sets the withdrawal password through the SMS-code screen. It then checks that the wallet's
 * password row reads "修改钱包密码" and opens the change screen, where a second code resets the
 * password. App.withCode takes the codes from the backend's account store.
 */
package com.sydalio.nhbbs.wallet;

import static com.sydalio.nhbbs.Flow.text;
import static org.junit.Assert.assertEquals;

import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.activities.mine.ChangeWithDrawPasswordActivity;
import com.sydalio.nhbbs.activities.mine.SetWithDrawPasswordActivity;
import com.sydalio.nhbbs.activities.mine.WalletActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Wallet ▸ 设置钱包密码 with an SMS code to the helper's phone; once set, the same row changes it. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void setThenChangeTheWithdrawalPassword() throws Exception {
        MainActivity main = App.loggedIn(rule.backend);
        WalletActivity w = App.wallet(main);
        Flow.click(w, R.id.rl_my_password);
        SetWithDrawPasswordActivity set = Flow.follow(w, SetWithDrawPasswordActivity.class);
        // The set screen pre-fills the logged-in helper's phone, grouped 3-4-4 with spaces.
        assertEquals("138 0000 0001", text(set, R.id.edit_phone));
        App.withCode(rule.backend, set, "123456");
        assertEquals("设置钱包密码成功", Flow.toast());

        // A freshly opened wallet screen shows the row label for the stored password.
        WalletActivity again = App.wallet(main);
        assertEquals("修改钱包密码", text(again, R.id.tv_password));
        Flow.click(again, R.id.rl_my_password);
        ChangeWithDrawPasswordActivity change = Flow.follow(again, ChangeWithDrawPasswordActivity.class);
        // Unlike the set screen, the change screen's phone field has to be typed in.
        Flow.fill(change, R.id.edit_phone, "13800000001");
        App.withCode(rule.backend, change, "654321");
        assertEquals("重置钱包密码成功", Flow.toast());
    }
}
