package com.sydalio.nhbbs.activities.mine;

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
import com.sydalio.nhbbs.utils.BankIconUtils;
import com.sydalio.nhbbs.utils.TextValidator;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.SelectDialog;
import com.sydalio.nhbbs.views.TileButton;

import java.util.List;

/**
 * Adds a debit card (type 1) through addBank. The bank is picked from BankIconUtils' list on the
 * card-type row; the form also takes the branch (开户行), the account name (户名), the ID card
 * number and the phone. On success the card list is read again and the new card goes back to
 * BankActivity as the "bank" extra with RESULT_OK.
 */
public class AddBankActivity extends AddAccountActivity {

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

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bank;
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
            addAccount(owner, bankName, TYPE_BANK_CARD, cardNo, phone, idCardNo, subBank, 1);
        }
    }
}
