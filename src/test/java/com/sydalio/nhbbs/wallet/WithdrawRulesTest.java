/*
 * Checks the wallet's gates in the order it applies them: a balance, then a password, then a bound
 * account. It also checks the amount limits on the withdrawal screen and in the backend.
 * tapWithdraw opens a fresh wallet each time, so every gate reflects the backend's latest data.
 */
package com.sydalio.nhbbs.wallet;

import static com.sydalio.nhbbs.Flow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.activities.mine.SetWithDrawPasswordActivity;
import com.sydalio.nhbbs.activities.mine.WalletActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Withdrawal rules: the wallet's gates before the withdrawal screen, the withdrawal password, the amount's limits. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawRulesTest {
    @Rule
    public BackendRule rule = new BackendRule();

    /** Taps 提现 on a fresh wallet screen: the toast it shows, having opened nothing. */
    private static String tapWithdraw(MainActivity main) throws Exception {
        // Each call opens a new wallet screen, which reloads the balance and settings.
        WalletActivity w = App.wallet(main);
        Flow.click(w, R.id.tb_withdrawals);
        // A refused tap starts no activity; it shows only a toast.
        assertNull(shadowOf(w).getNextStartedActivity());
        return Flow.toast();
    }

    @Test
    public void theWalletAsksForMoneyThenAPasswordThenAnAccount() throws Exception {
        MainActivity main = App.loggedIn(rule.backend);
        // With no paid order the balance is 0, which the first gate refuses.
        assertEquals("钱包可用余额小于0元，无法提现", tapWithdraw(main));
        App.finished(rule.backend, 1);
        App.paid(rule.backend, 1);
        // Now that there is money, the password is the next gate.
        assertEquals("请先设置钱包密码", tapWithdraw(main));
        WalletActivity w = App.wallet(main);
        Flow.click(w, R.id.rl_my_password);
        App.withCode(rule.backend, Flow.follow(w, SetWithDrawPasswordActivity.class), "123456");
        // With the password set, only the missing card or Alipay account still blocks the
        // withdrawal.
        assertEquals("请先绑定银行卡或者支付宝", tapWithdraw(main));
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        MainActivity main = App.ready(rule.backend);
        // 000000 differs from the 123456 that App.ready set.
        App.withdraw(App.withdraw(App.wallet(main), 0), "50", "000000");
        Flow.await(() -> "钱包密码错误".equals(Flow.toast()));
        // A refused password leaves the balance at 80.
        assertEquals("80.0", text(App.wallet(main), R.id.tv_total_balance));
    }

    @Test
    public void theScreenRefusesOver2000AndTheBackendOverTheBalance() throws Exception {
        MainActivity main = App.ready(rule.backend);
        Fragment bank = App.withdraw(App.wallet(main), 0);
        // "." contains no digits and is treated as no amount.
        App.withdraw(bank, ".", "123456");
        assertEquals("请输入提现金额", Flow.toast());
        App.withdraw(bank, "2001", "123456");
        assertEquals("提现金额不能大于2000", Flow.toast());
        // An amount over 2000 is refused on the screen before the password dialog shows.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        App.withdraw(bank, "100", "123456");
        // 100 passes the screen's cap but exceeds the 80 balance, so only the backend refuses it
        // and the screen stays open.
        Flow.await(() -> "钱包可用余额不足".equals(Flow.toast()));
        assertFalse(bank.getActivity().isFinishing());
        assertEquals("80.0", text(App.wallet(main), R.id.tv_total_balance));

        ((ViewPager) bank.getActivity().findViewById(R.id.viewpager)).setCurrentItem(1);
        // Page 1, the Alipay tab, applies the same empty-amount check.
        App.withdraw(bank.getActivity().getSupportFragmentManager().getFragments().get(1), ".", "123456");
        assertEquals("请输入提现金额", Flow.toast());
    }
}
