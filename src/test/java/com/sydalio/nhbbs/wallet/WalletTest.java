/*
 * Seeds two finished orders, then pays and confirms only order 1. It checks the wallet's balance,
 * this month's income and the receivable amount, and that no password is set yet.
 */
package com.sydalio.nhbbs.wallet;

import static com.sydalio.nhbbs.Flow.text;
import static org.junit.Assert.assertEquals;

import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.activities.mine.WalletActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wallet shows what the farmers paid, this month's income and what finished orders still owe. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void aConfirmedPaymentReachesTheWallet() throws Exception {
        MainActivity main = App.loggedIn(rule.backend);
        App.finished(rule.backend, 2);
        App.paid(rule.backend, 1);
        WalletActivity w = App.wallet(main);
        // Order 1's 80 yuan counts toward the balance and this month's income. Order 2, finished
        // but unpaid, is the 80 still receivable.
        assertEquals("80.0", text(w, R.id.tv_total_balance));
        assertEquals("80.0", text(w, R.id.tv_monthly_income));
        assertEquals("80.0", text(w, R.id.tv_receivable));
        // This label shows while no withdrawal password exists.
        assertEquals("设置钱包密码", text(w, R.id.tv_password));
    }
}
