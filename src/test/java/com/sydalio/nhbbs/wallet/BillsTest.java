/*
 * Withdraws 50 of the 80 yuan that App.ready earns. It then opens the bill list from the wallet's
 * toolbar, checks both entries, and follows the payment's detail back to its order. App.ready must
 * come first, because it pays order 1, sets password 123456 and binds the card the withdrawal
 * needs.
 */
package com.sydalio.nhbbs.wallet;

import static com.sydalio.nhbbs.Flow.text;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.activities.mine.PaymentDetailActivity;
import com.sydalio.nhbbs.activities.mine.TradeDetailActivity;
import com.sydalio.nhbbs.activities.mine.WalletActivity;
import com.sydalio.nhbbs.activities.ordermanage.OrderDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Wallet ▸ 账单 lists the withdrawal and the order's payment; a bill's detail links to its order. */
@RunWith(RobolectricTestRunner.class)
public class BillsTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void billsShowTheWithdrawalAndThePaidOrder() throws Exception {
        MainActivity main = App.ready(rule.backend);
        // Page 0 is the bank-card tab.
        Fragment bank = App.withdraw(App.wallet(main), 0);
        App.withdraw(bank, "50", "123456");
        // The withdrawal screen finishes only on success.
        Flow.await(() -> bank.getActivity().isFinishing());

        WalletActivity w = App.wallet(main);
        Flow.click(w, R.id.iv_toolbar_menu);
        PaymentDetailActivity bills = Flow.follow(w, PaymentDetailActivity.class);
        RecyclerView list = Flow.list(bills);
        Flow.await(() -> list.getAdapter() != null);
        // Exactly two bills appear: row 0 is the withdrawal and row 1 is the order's payment.
        assertEquals(2, list.getAdapter().getItemCount());
        View withdrawal = Flow.row(list, 0), payment = Flow.row(list, 1);
        assertEquals("提现", text(withdrawal, R.id.tv_payment_content));
        assertEquals("-50.0", text(withdrawal, R.id.tv_payment_total_price));
        // The payment's content joins job type, crop and area with slashes, giving the area two
        // decimals (10 mu becomes 10.00亩). Amounts carry a sign: -50.0 out and +80.0 in.
        assertEquals("线上收款-打药/小麦/10.00亩", text(payment, R.id.tv_payment_content));
        assertEquals("+80.0", text(payment, R.id.tv_payment_total_price));

        Flow.click(payment.findViewById(R.id.ll_content));
        TradeDetailActivity detail = Flow.follow(bills, TradeDetailActivity.class);
        // The detail screen repeats the 80 yuan from the payment row.
        assertEquals("线上收款 ¥80.0", text(detail, R.id.tv_pay_total));
        assertEquals("打药/小麦", text(detail, R.id.tv_job_type));
        Flow.click(detail, R.id.rl_order);
        OrderDetailActivity order = Flow.follow(detail, OrderDetailActivity.class);
        // The linked order shows "待评价", the state App.paid left order 1 in.
        Flow.await(() -> "待评价".equals(text(order, R.id.tv_station)));
    }
}
