package com.sydalio.nhbbs.activities.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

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
import com.sydalio.nhbbs.utils.ToastUtils;

import java.util.List;

import retrofit2.Call;

/**
 * Adds a payout account through addBank: a bank card (AddBankActivity) or an Alipay account
 * (AddAlipayActivity). On success the account list is read again and the new account goes back to
 * the list screen as the "bank" extra with RESULT_OK.
 */
abstract class AddAccountActivity extends BaseActivity {

    boolean submitting = false;

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    /**
     * type is the account's kind in myBanks; orderType is the one its list screen reads them with.
     */
    void addAccount(String owner, String bankName, final int type, final String cardNo, String phone,
                    String idCardNo, String subBank, final int orderType) {
        submitting = true;
        showLoading();
        Call<baseModel<AddBank>> call = RetrofitUtil.createApi(ClientService.class, this).addBank(
                AppPrefs.getAppToken(getContext()), AppPrefs.getLogin(this).getId(), owner, bankName,
                type, cardNo, phone, idCardNo, subBank);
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
                    returnNewAccount(cardNo, type, orderType);
                } else {
                    submitting = false;
                    hideLoading();
                    ToastUtils.showLong(getContext(), model.getMsg() + "");
                }
            }
        });
    }

    /**
     * Reads the account list to get the added account with its server id (needed to delete it
     * later): the account with the number just sent, else the one with the highest id. Without an
     * answer the screen closes with no result and the list shows the account on its next refresh.
     */
    private void returnNewAccount(final String cardNo, int type, int orderType) {
        Call<baseModel<MyBanks>> call = RetrofitUtil.createApi(ClientService.class, this).myBanks(
                AppPrefs.getAppToken(getContext()), AppPrefs.getLogin(this).getId(), type, orderType);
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
                MyBanks.BanksBean added = data == null ? null : findAdded(data.getBanks(), cardNo);
                if (added != null) {
                    setResult(RESULT_OK, new Intent().putExtra("bank", added));
                }
                finish();
            }
        });
    }

    static MyBanks.BanksBean findAdded(List<MyBanks.BanksBean> banks, String cardNo) {
        MyBanks.BanksBean newest = null;
        if (banks == null) {
            return null;
        }
        for (MyBanks.BanksBean bank : banks) {
            if (bank == null) {
                continue;
            }
            if (cardNo.equals(bank.getCardNo())) {
                return bank;
            }
            if (newest == null || bank.getId() > newest.getId()) {
                newest = bank;
            }
        }
        return newest;
    }
}
