/*
 * Adds a bank card through the wallet's bank-card screen and deletes it again, against the backend
 * held by BackendRule. App supplies the login, the way to the wallet and the filled-in form. Each
 * screen is awaited until its data has loaded.
 */
package com.sydalio.nhbbs.wallet;

import static com.sydalio.nhbbs.Flow.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;

import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.mine.AddBankActivity;
import com.sydalio.nhbbs.activities.mine.BankActivity;
import com.sydalio.nhbbs.activities.mine.WalletActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Wallet ▸ my bank cards: add a card, then delete it through the bottom popup. */
@RunWith(RobolectricTestRunner.class)
public class BankTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void addACardThenDeleteIt() throws Exception {
        WalletActivity w = App.wallet(App.loggedIn(rule.backend));
        Flow.click(w, R.id.rl_my_bank);
        BankActivity banks = Flow.follow(w, BankActivity.class);
        // The empty-state text "暂未添加银行卡" shows once the empty list has loaded.
        Flow.await(() -> Flow.find(banks.getWindow().getDecorView(), "暂未添加银行卡") != null);

        Flow.click(banks, R.id.iv_toolbar_menu);
        AddBankActivity add = Flow.follow(banks, AddBankActivity.class);
        App.addCard(add, "6222020200112233");
        Flow.await(add::isFinishing);
        // The success toast is read as soon as the add screen has finished, before going back to
        // the list.
        assertEquals("添加成功", Flow.toast());
        Flow.back(banks, add);
        View row = Flow.row(Flow.list(banks), 0);
        // Only the last five digits of the number that App.addCard typed remain visible. Each
        // earlier group is replaced by " **** ".
        assertEquals(" ****  ****  **** 12233", text(row, R.id.tv_bank_number));
        assertEquals("储蓄卡", text(row, R.id.tv_bank_type));

        // As on the Alipay screen, the row's management icon opens a PopupWindow, which is fetched
        // from the application shadow.
        Flow.click(row.findViewById(R.id.iv_management));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Flow.click(popup.getContentView().findViewById(R.id.tv_delete));
        Flow.await(() -> "删除成功".equals(Flow.toast()));
        assertEquals(0, Flow.list(banks).getAdapter().getItemCount());
        // Deleting the card also dismisses the popup.
        assertEquals(false, popup.isShowing());
    }
}
