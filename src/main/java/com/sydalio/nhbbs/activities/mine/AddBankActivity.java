package com.sydalio.nhbbs.activities.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.sydalio.nhbbs.utils.BankIconUtils;
import com.sydalio.nhbbs.utils.TextValidator;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.SelectDialog;
import com.sydalio.nhbbs.views.TileButton;

import java.util.List;

import retrofit2.Call;

/**
 * Adds a debit card (type 1) through addBank. The bank is picked from BankIconUtils' list on the
 * card-type row; the form also takes the branch (开户行), the account name (户名), the ID card
 * number and the phone. On success the card list is read again and the new card goes back to
 * BankActivity as the "bank" extra with RESULT_OK.
 */
public class AddBankActivity extends BaseActivity {

    /**
     * Bank cards are type 1 in myBanks; BankActivity lists them with order type 1.
     */
    private static final int TYPE_BANK_CARD = 1;

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.edit_card_no)
    EditText editCardNo;
    @BindView(R.id.tv_card_type)
    TextView tvCardType;
    @BindView(R.id.rl_card_type)
    RelativeLayout rlCardType;
    @BindView(R.id.edit_bank_create)
    EditText editBankCreate;
    @BindView(R.id.edit_bank_name)
    EditText editBankName;
    @BindView(R.id.edit_id_card)
    EditText editIdCard;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.tb_finish)
    TileButton tbFinish;

    /**
     * The bank picked on the card-type row; null until one is picked.
     */
    private String bankName;
    private boolean submitting = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bank;
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    public void initView(View view) {
        initToolbar();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("添加银行卡");
    }

    @OnClick({R.id.iv_toolbar_left, R.id.rl_card_type, R.id.tb_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.rl_card_type:
                hideKeyboard();
                showBankDialog();
                break;
            case R.id.tb_finish:
                hideKeyboard();
                attemptAdd();
                break;
        }
    }

    private void showBankDialog() {
        final List<String> names = BankIconUtils.getBankNameList();
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                new SelectDialog.ItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        bankName = names.get(position);
                        tvCardType.setText(bankName);
                    }
                }, names);
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Checks the form, then sends it. Spaces typed into the card number and phone are dropped.
     */
    private void attemptAdd() {
        if (submitting) {
            return;
        }
        String cardNo = TextValidator.removeSpaces(editCardNo.getText().toString());
        String subBank = editBankCreate.getText().toString().trim();
        String owner = editBankName.getText().toString().trim();
        String idCardNo = TextValidator.removeSpaces(editIdCard.getText().toString());
        String phone = TextValidator.removeSpaces(editPhone.getText().toString());
        if (TextUtils.isEmpty(cardNo)) {
            ToastUtils.showLong(getContext(), "请输入银行卡号");
        } else if (bankName == null) {
            ToastUtils.showLong(getContext(), "请选择银行");
        } else if (TextUtils.isEmpty(subBank)) {
            ToastUtils.showLong(getContext(), "请输入开户行");
        } else if (TextUtils.isEmpty(owner)) {
            ToastUtils.showLong(getContext(), "请输入户名");
        } else if (idCardNo.length() != 15 && idCardNo.length() != 18) {
            ToastUtils.showLong(getContext(), "请输入正确的身份证号");
        } else if (phone.length() != 11 || !phone.startsWith("1")) {
            ToastUtils.showLong(getContext(), getString(R.string.please_input_phone));
        } else {
            addBank(owner, cardNo, phone, idCardNo, subBank);
        }
    }

    private void addBank(String owner, final String cardNo, String phone, String idCardNo, String subBank) {
        submitting = true;
        showLoading();
        Call<baseModel<AddBank>> call = RetrofitUtil.createApi(ClientService.class, this).addBank(
                AppPrefs.getAppToken(getContext()), AppPrefs.getLogin(this).getId(), owner, bankName,
                TYPE_BANK_CARD, cardNo, phone, idCardNo, subBank);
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
                    returnNewCard(cardNo);
                } else {
                    submitting = false;
                    hideLoading();
                    ToastUtils.showLong(getContext(), model.getMsg() + "");
                }
            }
        });
    }

    /**
     * Reads the card list to get the added card with its server id (needed to delete it later):
     * the card with the number just sent, else the one with the highest id. Without an answer the
     * screen closes with no result and the list shows the card on its next refresh.
     */
    private void returnNewCard(final String cardNo) {
        Call<baseModel<MyBanks>> call = RetrofitUtil.createApi(ClientService.class, this).myBanks(
                AppPrefs.getAppToken(getContext()), AppPrefs.getLogin(this).getId(), TYPE_BANK_CARD, 1);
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
