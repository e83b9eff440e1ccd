package com.sydalio.nhbbs.activities.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.utils.TextValidator;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.TileButton;

/**
 * Adds an Alipay account (a phone number or an e-mail) with its holder's real name through
 * addBank as type 3. On success the account list is read again and the new account goes back to
 * AlipayActivity as the "bank" extra with RESULT_OK.
 */
public class AddAlipayActivity extends AddAccountActivity {

    /**
     * Alipay accounts are type 3 in myBanks; AlipayActivity lists them with order type 2.
     */
    private static final int TYPE_ALIPAY = 3;

    private EditText editAccount;
    private EditText editName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_alipay;
    }

    @Override
    public void initView(View view) {
        initToolbar();
        ((ImageView) findViewById(R.id.iv_toolbar_left)).setImageResource(R.drawable.icon_nav_back);
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText("添加支付宝");
        editAccount = (EditText) findViewById(R.id.edit_account);
        editName = (EditText) findViewById(R.id.edit_name);
        TileButton tbFinish = (TileButton) findViewById(R.id.tb_finish);
        tbFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                attemptAdd();
            }
        });
    }

    private void attemptAdd() {
        if (submitting) {
            return;
        }
        String account = TextValidator.removeSpaces(editAccount.getText().toString());
        String name = editName.getText().toString().trim();
        boolean phone = account.length() == 11 && account.startsWith("1") && TextUtils.isDigitsOnly(account);
        if (!phone && !TextValidator.isEmail(account)) {
            ToastUtils.showLong(getContext(), "请输入正确的支付宝账号");
        } else if (TextUtils.isEmpty(name)) {
            ToastUtils.showLong(getContext(), "请输入真实姓名");
        } else {
            // Only the account and the holder are sent; the card-only fields (phone, ID card,
            // branch) are left out of the form.
            addAccount(name, "支付宝", TYPE_ALIPAY, account, null, null, null, 2);
        }
    }
}
