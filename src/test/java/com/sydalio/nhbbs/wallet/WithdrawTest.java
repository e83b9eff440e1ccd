/*
 * Withdraws from the 80 yuan that App.ready provides: 50 to the bound card, and 20 to an Alipay
 * account picked from the account list. The balance is checked after each withdrawal.
 */
package com.sydalio.nhbbs.wallet;

import static com.sydalio.nhbbs.Flow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.activities.mine.AddAlipayActivity;
import com.sydalio.nhbbs.activities.mine.AlipayActivity;
import com.sydalio.nhbbs.activities.mine.WalletActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Wallet ▸ 提现 to the bound card, or to an Alipay account picked from the list, with the withdrawal password; the balance falls. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void withdrawToTheCard() throws Exception {
        MainActivity main = App.ready(rule.backend);
        Fragment bank = App.withdraw(App.wallet(main), 0);
        App.withdraw(bank, "50", "123456");
        Flow.await(() -> bank.getActivity().isFinishing());
        assertEquals("提现操作成功", Flow.toast());
        // 80 − 50 leaves 30.
        assertEquals("30.0", text(App.wallet(main), R.id.tv_total_balance));
    }

    @Test
    public void withdrawToAnAlipayAccountPickedFromTheList() throws Exception {
        MainActivity main = App.ready(rule.backend);
        WalletActivity w = App.wallet(main);
        Flow.click(w, R.id.rl_my_alipay);
        AlipayActivity accounts = Flow.follow(w, AlipayActivity.class);
        // The three accounts are added in this order, so the last one added tops the lists below.
        for (String account : new String[]{"13900000009", "li@example.com", "wang@example.com"}) {
            Flow.click(accounts, R.id.iv_toolbar_menu);
            AddAlipayActivity add = Flow.follow(accounts, AddAlipayActivity.class);
            App.addAlipay(add, account);
            Flow.await(add::isFinishing);
        }
        Fragment alipay = App.withdraw(App.wallet(main), 1);
        RecyclerView chosen = alipay.getView().findViewById(R.id.rv_bank);
        // The tab lists the newest account first. The longer local part keeps three letters, while
        // the two-letter one keeps one.
        assertEquals("支付宝(wan **** example.com)", text(Flow.row(chosen, 0), R.id.tv_bank_name));
        assertEquals("支付宝(l **** example.com)", text(Flow.row(chosen, 1), R.id.tv_bank_name));

        // The add link opens the account list as a picker.
        Flow.click(alipay.getView().findViewById(R.id.tv_add_bank));
        AlipayActivity pick = Flow.follow(alipay.getActivity(), AlipayActivity.class);
        Flow.await(() -> Flow.list(pick).getAdapter() != null);
        // Row 2 is the first-added account, a phone number. Tapping its card closes the picker.
        Flow.click(Flow.row(Flow.list(pick), 2).findViewById(R.id.cv_bank));
        assertTrue(pick.isFinishing());
        Flow.back(alipay.getActivity(), pick);
        // The picked account now heads the tab's list.
        assertEquals("支付宝(139 **** 00009)", text(Flow.row(chosen, 0), R.id.tv_bank_name));

        App.withdraw(alipay, "20", "123456");
        Flow.await(() -> alipay.getActivity().isFinishing());
        // 80 − 20 leaves 60.
        assertEquals("60.0", text(App.wallet(main), R.id.tv_total_balance));
    }
}
