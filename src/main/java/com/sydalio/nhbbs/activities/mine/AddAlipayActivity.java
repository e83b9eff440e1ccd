package com.sydalio.nhbbs.activities.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.beans.AddBank;
import com.sydalio.nhbbs.beans.MyBanks;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.TextValidator;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.TileButton;

import retrofit2.Call;

/**
 * Adds an Alipay account (a phone number or an e-mail) with its holder's real name through
 * addBank as type 3. On success the account list is read again and the new account goes back to
 * AlipayActivity as the "bank" extra with RESULT_OK.
 */
public class AddAlipayActivity extends BaseActivity {

    /**
     * Alipay accounts are type 3 in myBanks; AlipayActivity lists them with order type 2.
     */
    private static final int TYPE_ALIPAY = 3;

    private EditText editAccount;
    private EditText editName;
    private boolean submitting = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_alipay;
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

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
            addAlipay(account, name);
        }
    }

    /**
     * Only the account and the holder are sent; the card-only fields (phone, ID card, branch) are
     * left out of the form.
     */
    private void addAlipay(final String account, String name) {
        submitting = true;
        showLoading();
        Call<baseModel<AddBank>> call = RetrofitUtil.createApi(ClientService.class, this).addBank(
                AppPrefs.getAppToken(getContext()), AppPrefs.getLogin(this).getId(), name, "支付宝",
                TYPE_ALIPAY, account, null, null, null);
        new APIHttpClient<baseModel<AddBank>>(this, call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError error, int code) {
                super.onFailure(error, code);
                submitting = false;
                hideLoading();
            }

            @Override
            public void onSYouSuccess(Object body) {
                super.onSYouSuccess(body);
                baseModel model = (baseModel) body;
                if (model.getStatus() == 1) {
                    ToastUtils.showLong(getContext(), "添加成功");
                    returnNewAccount(account);
                } else {
                    submitting = false;
                    hideLoading();
                    ToastUtils.showLong(getContext(), model.getMsg() + "");
                }
            }
        });
    }

    /**
     * Same as AddBankActivity: the account with the number just sent, else the newest one; with
     * no answer the screen closes without a result.
     */
    private void returnNewAccount(final String account) {
        Call<baseModel<MyBanks>> call = RetrofitUtil.createApi(ClientService.class, this).myBanks(
                AppPrefs.getAppToken(getContext()), AppPrefs.getLogin(this).getId(), TYPE_ALIPAY, 2);
        new APIHttpClient<baseModel<MyBanks>>(this, call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError error, int code) {
                super.onFailure(error, code);
                hideLoading();
                finish();
            }

            @Override
            public void onSYouSuccess(Object body) {
                super.onSYouSuccess(body);
                hideLoading();
                baseModel model = (baseModel) body;
                MyBanks data = model.getStatus() == 1 ? (MyBanks) model.getData() : null;
                MyBanks.BanksBean added = data == null ? null : AddBankActivity.findAdded(data.getBanks(), account);
                if (added != null) {
                    setResult(RESULT_OK, new Intent().putExtra("bank", added));
                }
                finish();
            }
        });
    }
}
