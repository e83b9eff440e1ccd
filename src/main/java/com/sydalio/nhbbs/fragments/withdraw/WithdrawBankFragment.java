/*
 * Screen for withdrawing money to a saved bank card. initView fetches the user's cards, keeps at
 * most the first two, marks the first as selected and shows them through an adapter on the
 * RecyclerView. Tapping a card, or returning from the add-card screen, updates selectedBank, which
 * the withdraw button reads after validating the typed amount. A valid request opens a password
 * dialog. Its confirmation sends the amount, the selected card id and an MD5 of the password to
 * the withdraw endpoint, and a success status finishes the host activity.
 */
package com.sydalio.nhbbs.fragments.withdraw;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.mine.BankActivity;
import com.sydalio.nhbbs.adapters.WithDrawBankAdapter;
import com.sydalio.nhbbs.beans.MyBanks;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.fragments.base.BaseFragmentV4;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.BankIconUtils;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.Md5Util;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.PayEnsureDialog;
import com.sydalio.nhbbs.views.TileButton;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 银行卡提现
 */
public class WithdrawBankFragment extends BaseFragmentV4 {
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_add_bank)
    TextView tvAddBank;
    @BindView(R.id.edit_price)
    EditText editPrice;
    @BindView(R.id.tb_login)
    TileButton tbLogin;
    @BindView(R.id.rv_bank)
    RecyclerView rvBank;
    /**
     * Cards shown in the list. This stays null until the first load returns a non-empty list or a
     * card is added, and it holds at most two entries after either path.
     */
    private List<MyBanks.BanksBean> banks;
    /**
     * Created on the first showBanks call and reused afterwards, so later refreshes only replace
     * its data.
     */
    private WithDrawBankAdapter adapter;
    /**
     * Card the withdrawal goes to. It is set to the first loaded card, to a newly added card, or
     * to the card the user taps, and it must be non-null before a withdrawal is allowed.
     */
    private MyBanks.BanksBean selectedBank;

    /**
     * 获取我的银行卡
     */
    private void loadBanks() {
        // The token and logged-in user id come from stored preferences; the two trailing numbers
        // are passed to the card query as they stand.
        final Call<baseModel<MyBanks>> call = RetrofitUtil.createApi(ClientService.class, getActivity()).myBanks(AppPrefs.getAppToken(getActivity()), AppPrefs.getLogin(getActivity()).getId(), 1, 2);
        new APIHttpClient<baseModel<MyBanks>>(getActivity(), call).doRequest(new APIHttpResponseHandler() {
            public void onFailure(ResultError error, int errCode) {
                super.onFailure(error, errCode);
            }

            @Override
            public void onSYouSuccess(Object response) {
                super.onSYouSuccess(response);

                final baseModel<MyBanks> myBanks = (baseModel<MyBanks>) response;
                // Status 1 is handled as success and status 0 as a refusal whose server message is
                // toasted; any other status changes nothing on screen.
                if (myBanks.getStatus() == 1) {

                    final MyBanks data = myBanks.getData();
                    // A missing or empty list leaves banks, selectedBank and the adapter
                    // untouched, so no cards are bound and the withdraw button will ask for a
                    // selection.
                    if (data != null && data.getBanks() != null && data.getBanks().size() > 0) {
                        banks = data.getBanks();
                        if (banks.size() > 2) {
                            //只取前两条
                            banks = banks.subList(0, 2);
                        }
                        //设置银行卡对应颜色
                        for (int i = 0; i < banks.size(); i++) {
                            String bankName = banks.get(i).getBank();
                            // 配置卡片颜色
                            banks.get(i).setColor(BankIconUtils.bankBackGroundId(bankName));
                            // Both the background colour and the icon are looked up from the bank
                            // name returned by getBank.
                            banks.get(i).setIvBank(BankIconUtils.bankIconId(bankName));

                            // Only the first card starts selected. For example, with three
                            // returned cards the list is cut to the first two and the first one is
                            // preselected.
                            if (i == 0) {
                                banks.get(i).setClick(true);
                                selectedBank = banks.get(i);
                            }

                        }
                        showBanks(banks);


                    }
                } else if (myBanks.getStatus() == 0) {
                    ToastUtils.showLong(getActivity(), myBanks.getMsg() + "");
                }

            }

        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10002 is the request code used when the add-card button starts BankActivity, so only a
        // successful result from that launch is handled here.
        if (resultCode == Activity.RESULT_OK && requestCode == 10002) {
            MyBanks.BanksBean bank = data.getParcelableExtra("bank");
            //添加银行卡后刷新
            if (bank != null) {
                // The returned card is placed first and becomes the selected card, whether or not
                // any cards were loaded before.
                bank.setClick(true);
                selectedBank = bank;
                if (banks == null) {
                    banks = new ArrayList<>();
                    banks.add(bank);
                    //显示银行卡
                    showBanks(banks);
                } else {
                    // Example: with [A] the list becomes [new, A]; with [A, B] it drops B and
                    // becomes [new, A]. In both cases A's selected flag is cleared and the list
                    // stays at two entries at most.
                    if (banks.size() < 2) {
                        banks.add(0, bank);
                        banks.get(1).setClick(false);
                        showBanks(banks);

                    } else if (banks.size() == 2) {
                        banks.remove(1);
                        banks.add(0, bank);
                        banks.get(1).setClick(false);
                        showBanks(banks);

                    } else {
                        // Fallback for a longer list: rebuilds it as the new card followed by the
                        // old second entry, clearing that entry's selected flag first.
                        List<MyBanks.BanksBean> bks1 = new ArrayList<>();
                        bks1.add(bank);
                        banks.get(1).setClick(false);
                        bks1.add(banks.get(1));
                        banks = bks1;
                        showBanks(banks);
                    }
                }


            }
        }
    }

    @OnClick({R.id.iv_delete, R.id.tv_add_bank, R.id.tb_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                editPrice.getText().clear();
                break;
            case R.id.tv_add_bank:

                // Opens the add-card screen with type 1; its result returns through
                // onActivityResult under request code 10002.
                startActivityForResult(new Intent().putExtra("type", 1).setClass(getActivity(), BankActivity.class), 10002);
                break;
            case R.id.tb_login:
                // Checks run in order: empty text, unparsable number, amount not above zero,
                // amount above 2000, then no selected card; the first failure shows a toast and
                // stops. For example, "2000" passes the limit check, while "2000.01" is rejected.
                String s = editPrice.getText().toString();
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.showLong(getActivity(), "请输入提现金额");
                    return;
                }
                double amount;
                try {
                    amount = Double.parseDouble(s);
                } catch (NumberFormatException e) {
                    ToastUtils.showLong(getActivity(), "请输入提现金额");
                    return;
                }
                if (amount <= 0) {
                    ToastUtils.showLong(getActivity(), "提现金额必须大于0");
                    return;
                }
                if (amount > 2000) {
                    ToastUtils.showLong(getActivity(), "提现金额不能大于2000");
                    return;
                }
                if (selectedBank == null) {
                    ToastUtils.showLong(getActivity(), "请选择提现银行");
                    return;
                }

                //输入支付密码
                showPayDialog(s, amount);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the annotated fields onto the view the base class returns; editPrice and rvBank
        // stay null until this runs.
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(
                this, view);
        return view;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Loading starts once the view is set up, but the list appears only when the response
        // arrives.
        loadBanks();

    }

    /**
     * 显示银行卡
     */
    private void showBanks(List<MyBanks.BanksBean> banks) {
        // The first call builds the adapter and attaches the tap listener and the layout manager.
        // Later calls hand the new list to the existing adapter instead of recreating it.
        if (adapter == null) {
            adapter = new WithDrawBankAdapter(getActivity(), banks);
            adapter.setOnBankClickListener(new WithDrawBankAdapter.OnBankClickListener() {
                @Override
                public void onBankClick(MyBanks.BanksBean bank, int position) {
                    // A tap only changes which card the withdraw button will use.
                    selectedBank = bank;
                }
            });

            rvBank.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvBank.setAdapter(adapter);
        } else {
            adapter.setBanks(banks);
        }

    }

    /**
     * 显示交易密码输入框
     */
    private void showPayDialog(String s, double amount) {
        // Back-key dismissal is disabled, so the dialog closes through password entry or its
        // cancel callback. Cancelling does nothing here, and the typed amount stays in the field.
        final PayEnsureDialog dialog = new PayEnsureDialog(getActivity());
        dialog.setCancelable(false);
        dialog.setPayPasswordListener(new PayEnsureDialog.PayPasswordListener() {
            @Override
            public void onPasswordEntered(String password) {
                // The amount was already validated in onClick before this dialog opened.
                submitWithdraw(amount, password);
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
    }

    /**
     * 申请提现
     *
     * @param amount 提现金额
     * @param s      提现密码
     */
    private void submitWithdraw(double amount, String s) {
        // selectedBank is read when the password is confirmed. The password itself is sent only as
        // its MD5 hash.
        final Call<baseModel> call = RetrofitUtil.createApi(ClientService.class, getActivity()).withDraw(AppPrefs.getAppToken(getActivity()), AppPrefs.getLogin(getActivity()).getId(), selectedBank.getId(), amount, Md5Util.md5(s));
        new APIHttpClient<baseModel>(getActivity(), call).doRequest(new APIHttpResponseHandler() {
            public void onFailure(ResultError error, int errCode) {
                super.onFailure(error, errCode);
            }

            @Override
            public void onSYouSuccess(Object response) {
                super.onSYouSuccess(response);
                LogUtil.log("onSYouSuccess");

                baseModel baseModel = (baseModel) response;
                // On status 1 the host activity is finished, leaving this screen. On status 0 the
                // server message is shown and the form stays open for another try.
                if (baseModel.getStatus() == 1) {

                    ToastUtils.showLong(getActivity(), "提现操作成功");
                    getActivity().finish();
                } else if (baseModel.getStatus() == 0) {
                    ToastUtils.showLong(getActivity(), baseModel.getMsg() + "");
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        // Layout resource id that this fragment reports to its base class.
        return R.layout.fragment_withdraw_bank;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {

    }

    @Override
    public View provideContentView() {
        return null;
    }

    @Override
    public void onDetach2(Context context) {

    }
}
