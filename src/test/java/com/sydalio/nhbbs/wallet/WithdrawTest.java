package com.sydalio.nhbbs.wallet;

import static com.sydalio.nhbbs.Flow.text;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;

import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J75: Wallet ▸ 提现 to the bound card with the withdrawal password; the balance falls. */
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
        assertEquals("30.0", text(App.wallet(main), R.id.tv_total_balance));
    }
}
