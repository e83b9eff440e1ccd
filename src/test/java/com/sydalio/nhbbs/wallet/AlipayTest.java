/*
 * Drives the Alipay account screen against the backend held by BackendRule. One test adds an
 * account, checks its row, deletes it through the row's popup, then checks how a short account
 * name is masked. The other seeds twelve accounts through the client API and checks that the list
 * shows ten, then all twelve after scrolling. Each step waits with Flow.await, because the screens
 * fill in only after the backend answers.
 */
package com.sydalio.nhbbs.wallet;

import static com.sydalio.nhbbs.Flow.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.mine.AddAlipayActivity;
import com.sydalio.nhbbs.activities.mine.AlipayActivity;
import com.sydalio.nhbbs.activities.mine.WalletActivity;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Wallet ▸ my Alipay accounts: add one, then delete it through the bottom popup; the list comes in pages of ten. */
@RunWith(RobolectricTestRunner.class)
public class AlipayTest {
    /**
     * JUnit builds a new test object for each method, so each test gets its own BackendRule and
     * starts from an empty account list.
     */
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void addAnAccountThenDeleteIt() throws Exception {
        WalletActivity w = App.wallet(App.loggedIn(rule.backend));
        Flow.click(w, R.id.rl_my_alipay);
        AlipayActivity accounts = Flow.follow(w, AlipayActivity.class);
        // The empty-state text "暂未添加支付宝" appears only once the empty list has loaded.
        Flow.await(() -> Flow.find(accounts.getWindow().getDecorView(), "暂未添加支付宝") != null);

        Flow.click(accounts, R.id.iv_toolbar_menu);
        AddAlipayActivity add = Flow.follow(accounts, AddAlipayActivity.class);
        App.addAlipay(add, "wang@example.com");
        // The add screen finishes after the backend accepts the account. Flow.back then returns to
        // the list, whose first row should be the new account.
        Flow.await(add::isFinishing);
        Flow.back(accounts, add);
        View row = Flow.row(Flow.list(accounts), 0);
        assertEquals("支付宝", text(row, R.id.tv_bank_name));

        Flow.click(row.findViewById(R.id.iv_management));
        // The management icon opens a PopupWindow rather than an activity, so the popup is fetched
        // from the application shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Flow.click(popup.getContentView().findViewById(R.id.tv_delete));
        Flow.await(() -> "删除成功".equals(Flow.toast()));
        // After the delete toast, the adapter holds no rows at all.
        assertEquals(0, Flow.list(accounts).getAdapter().getItemCount());

        Flow.click(accounts, R.id.iv_toolbar_menu);
        AddAlipayActivity shortName = Flow.follow(accounts, AddAlipayActivity.class);
        App.addAlipay(shortName, "li@example.com");
        Flow.await(shortName::isFinishing);
        Flow.back(accounts, shortName);
        // A two-letter local part keeps only its first letter, followed by " **** " and the
        // domain.
        assertEquals("l **** example.com", text(Flow.row(Flow.list(accounts), 0), R.id.tv_bank_number));
    }

    @Test
    public void loadingMoreBringsTheNextPage() throws Exception {
        WalletActivity w = App.wallet(App.loggedIn(rule.backend));
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 1; i <= 12; i++) {
            // The twelve accounts go straight to the API, bypassing the add screen. execute()
            // sends each request synchronously, so all twelve exist before the list opens.
            RetrofitUtil.createApi(ClientService.class, app).addBank(AppPrefs.getAppToken(app), AppPrefs.getLogin(app).getId(),
                    "王师傅", "支付宝", 3, "wang" + i + "@example.com", null, null, null).execute();
        }
        Flow.click(w, R.id.rl_my_alipay);
        AlipayActivity accounts = Flow.follow(w, AlipayActivity.class);
        RecyclerView rv = Flow.list(accounts);
        // The first page holds ten, so the count stops at 10 of the 12.
        Flow.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 10);

        // Scrolling to the end requests the next page, which brings the remaining two: 10 + 2 =
        // 12.
        Flow.scrollToEnd(rv);
        Flow.await(() -> rv.getAdapter().getItemCount() == 12);
    }
}
