package com.sydalio.nhbbs.wallet;

import static com.sydalio.nhbbs.Flow.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.activities.mine.AddAlipayActivity;
import com.sydalio.nhbbs.activities.mine.AddBankActivity;
import com.sydalio.nhbbs.activities.mine.BankActivity;
import com.sydalio.nhbbs.activities.mine.SetWithDrawPasswordActivity;
import com.sydalio.nhbbs.activities.mine.WalletActivity;
import com.sydalio.nhbbs.activities.mine.WithdrawActivity;
import com.sydalio.nhbbs.activities.ordermanage.OrderDetailActivity;
import com.sydalio.nhbbs.backend.Account;
import com.sydalio.nhbbs.backend.BackendStandIn;
import com.sydalio.nhbbs.backend.GrabOrders;
import com.sydalio.nhbbs.backend.Orders;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** How the wallet tests reach their screens: money earned through the orders, Main ▸ Mine ▸ wallet (the shared steps are in Flow). */
final class App {
    private App() {
    }

    /** The helper 王师傅 (verified, password secret1), logged in; returns the main screen the login opens. */
    static MainActivity loggedIn(BackendStandIn b) throws Exception {
        Account me = Flow.helper(b, "13800000001", 1, "王师傅");
        return Flow.open(Flow.logIn(me.phone, "secret1"), MainActivity.class);
    }

    /** Seeds farmers' orders 1..n (spraying 10 mu at 8 yuan, 80 yuan in all), all finished by the helper (state 3, unpaid). */
    static void finished(BackendStandIn b, int n) {
        StringBuilder s = new StringBuilder("{\"orders\":[");
        for (int id = 1; id <= n; id++) {
            s.append(id > 1 ? "," : "").append("{\"id\":").append(id).append(",\"orderNo\":\"NO").append(id)
                    .append("\",\"farmerId\":7,\"farmer\":{\"id\":7,\"name\":\"李农\",\"phone\":\"13700000007\"},"
                            + "\"province\":\"河南省\",\"city\":\"郑州市\",\"district\":\"中原区\",\"street\":\"\",\"address\":\"")
                    .append(id).append("号地\",\"latitude\":34.7,\"longitude\":113.6,\"jobType\":\"打药\",\"cropsType\":\"小麦\","
                            + "\"area\":10,\"price\":8,\"totalPrice\":80,\"expectDate\":\"2024-06-01\",\"contactName\":\"李农\","
                            + "\"contactPhone\":\"13700000007\",\"createTime\":\"2024-05-20 08:00:00\"}");
        }
        b.seed(s.append("]}").toString());
        Account me = b.accounts.byPhone("13800000001");
        for (GrabOrders.Order o : GrabOrders.of(b).orders()) {
            o.helperId = me.id;
            o.state = 3;
        }
    }

    /** The farmer pays the finished order and the logged-in helper confirms the payment on its detail screen (as in orders.WorkTest). */
    static void paid(BackendStandIn b, long orderId) throws Exception {
        Orders.of(b).pay(orderId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("order_id", orderId);
        OrderDetailActivity d = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        Flow.await(() -> "待结算".equals(text(d, R.id.tv_station)));
        Flow.click(d, R.id.tb_right);
        Flow.tapDialog("确认");
        Flow.await(() -> "待评价".equals(text(d, R.id.tv_station)));
        assertEquals(4, GrabOrders.of(b).order(orderId).state);
    }

    /** Fills the add-card form (the first bank of the picker, 王师傅's ID and phone) and sends it. */
    static void addCard(AddBankActivity add, String cardNo) {
        Flow.fill(add, R.id.edit_card_no, cardNo);
        Flow.click(add, R.id.rl_card_type);
        ListView banks = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        banks.performItemClick(banks.getAdapter().getView(0, null, banks), 0, 0);
        Flow.fill(add, R.id.edit_bank_create, "郑州中原支行");
        Flow.fill(add, R.id.edit_bank_name, "王师傅");
        Flow.fill(add, R.id.edit_id_card, "410102198001011234");
        Flow.fill(add, R.id.edit_phone, "13800000001");
        Flow.click(add, R.id.tb_finish);
    }

    /** Fills the add-Alipay form with this account, held by 王师傅, and sends it. */
    static void addAlipay(AddAlipayActivity add, String account) {
        Flow.fill(add, R.id.edit_account, account);
        Flow.fill(add, R.id.edit_name, "王师傅");
        Flow.click(add, R.id.tb_finish);
    }

    /** On a password screen: asks for the SMS code, types the password and the code the phone got, confirms; the screen closes. */
    static void withCode(BackendStandIn b, Activity screen, String password) throws Exception {
        Flow.click(screen, R.id.btn_count_down);
        Flow.await(() -> "验证码已发送".equals(Flow.toast()));
        Flow.fill(screen, R.id.edit_password, password);
        Flow.fill(screen, R.id.edit_code, b.accounts.smsCode("13800000001", 4));
        Flow.click(screen, R.id.btn_reset);
        Flow.await(screen::isFinishing);
    }

    /** The logged-in helper has earned 80 yuan (order 1, paid and confirmed), set the withdrawal password 123456 and bound a card. */
    static MainActivity ready(BackendStandIn b) throws Exception {
        MainActivity main = loggedIn(b);
        finished(b, 1);
        paid(b, 1);
        WalletActivity w = wallet(main);
        Flow.click(w, R.id.rl_my_password);
        withCode(b, Flow.follow(w, SetWithDrawPasswordActivity.class), "123456");
        Flow.click(w, R.id.rl_my_bank);
        BankActivity banks = Flow.follow(w, BankActivity.class);
        Flow.click(banks, R.id.iv_toolbar_menu);
        AddBankActivity add = Flow.follow(banks, AddBankActivity.class);
        addCard(add, "6222020200112233");
        Flow.await(add::isFinishing);
        return main;
    }

    /** Wallet ▸ 提现: the withdrawal screen, on the tab of this page (0 bank card, 1 Alipay) once its accounts have loaded. */
    static Fragment withdraw(WalletActivity w, int page) throws Exception {
        Flow.click(w, R.id.tb_withdrawals);
        WithdrawActivity screen = Flow.follow(w, WithdrawActivity.class);
        Flow.layOut(screen);
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(page);
        Flow.layOut(screen);
        Fragment tab = screen.getSupportFragmentManager().getFragments().get(page);
        Flow.await(() -> ((RecyclerView) tab.getView().findViewById(R.id.rv_bank)).getAdapter() != null);
        return tab;
    }

    /** On a withdrawal tab: types the amount, taps 提现 and, when the password dialog comes up, enters the password. */
    static void withdraw(Fragment tab, String amount, String password) {
        ((EditText) tab.getView().findViewById(R.id.edit_price)).setText(amount);
        Flow.click(tab.getView().findViewById(R.id.tb_login));
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return;
        Flow.first(d.getWindow().getDecorView(), EditText.class).setText(password);
        Flow.tapDialog("确定");
    }

    /** Main ▸ Mine ▸ 钱包: the wallet screen, once its answer has come. */
    static WalletActivity wallet(MainActivity main) throws Exception {
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        shadowOf(Looper.getMainLooper()).idle();
        Flow.click(main, R.id.tv_wallet);
        WalletActivity w = Flow.follow(main, WalletActivity.class);
        Flow.await(() -> text(w, R.id.tv_password).endsWith("钱包密码"));
        return w;
    }
}
