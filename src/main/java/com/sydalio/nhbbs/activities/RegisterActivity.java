/*
 * Runs the sign-up screen: it collects a phone number, an SMS code, a password, an account type, a
 * nickname and an address, then submits them to RegisterRequest. The phone field reformats itself
 * into three groups as the user types. Each edit, account choice and location result feeds
 * updateSubmitButton, which enables the register button only when every field is valid. The
 * location service reports the address asynchronously, and a hand-picked address can arrive
 * through onActivityResult instead. Server failures are matched against string resources and shown
 * either in a bottom warning popup or in a toast, and the popup also changes the screen's
 * background and back icon.
 */
package com.sydalio.nhbbs.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.apps.MyApplication;
import com.sydalio.nhbbs.beans.Login;
import com.sydalio.nhbbs.beans.NowLoc;
import com.sydalio.nhbbs.beans.baseInterface.ILoadNoBeanView;
import com.sydalio.nhbbs.beans.baseInterface.ILoadView;
import com.sydalio.nhbbs.api.SmsCodeRequest;
import com.sydalio.nhbbs.api.RegisterRequest;
import com.sydalio.nhbbs.services.LocationHelper;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.TextValidator;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.CountDownButton;
import com.sydalio.nhbbs.views.TileButton;

import java.util.Random;

/**
 * The activity is passed to both SmsCodeRequest and RegisterRequest as their context and callback.
 * It receives the code-sending results through ILoadNoBeanView and the registration result, a
 * Login bean, through ILoadView.
 */
public class RegisterActivity extends BaseActivity implements ILoadNoBeanView,ILoadView<Login> {

    @BindView(R.id.btn_count_down)
    CountDownButton btnCountDown;
    @BindView(R.id.btn_register)
    TileButton btnRegister;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.iv_company_account)
    ImageView ivCompanyAccount;
    @BindView(R.id.iv_delete_name)
    ImageView ivDeleteName;
    @BindView(R.id.iv_delete_password)
    ImageView ivDeletePassword;
    @BindView(R.id.iv_delete_phone)
    ImageView ivDeletePhone;
    @BindView(R.id.iv_personal_account)
    ImageView ivPersonalAccount;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.ll_register_bg)
    LinearLayout llRegisterBg;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_company_account)
    TextView tvCompanyAccount;
    @BindView(R.id.tv_create_password_text)
    TextView tvCreatePasswordText;
    @BindView(R.id.tv_display)
    TextView tvDisplay;
    @BindView(R.id.tv_personal_account)
    TextView tvPersonalAccount;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_user_protocol)
    TextView tvUserProtocol;
    //随机生产用户昵称
    private final static String[] nickAdjectives = {
            "\u4e0a\u763e", "\u5471\u5527", "\u4e45\u4f34", "\u914d\u89d2",
            "\u7a00\u6709", "\u5f03\u6b87", "\u6e29\u6545", "\u6de1\u5b9a", "\u6de1\u4f24", "\u4e45\u5b64",
            "\u8f9c\u8d1f", "\u5b64\u5f71", "\u5bc4\u68a6", "\u7b11\u989c", "\u6d45\u9759", "\u68a6\u9192",
            "\u6d45\u84dd", "\u95f9\u95f9", "\u62d2\u60d1", "\u538c\u5026", "\u5495\u565c", "\u5982\u68a6",
            "\u7fbd\u5316", "\u5a07\u7eb5", "\u54c6\u54c6", "\u5fc3\u8f6f", "\u892a\u8272", "\u6d45\u5531",
            "\u62c2\u6653", "\u60c5\u5b9a", "\u5f98\u5f8a", "\u79fb\u52a8", "\u7737\u604b", "\u4efb\u6027",
            "\u996e\u9152", "\u4f4e\u541f", "\u8f7b\u5531", "\u906e\u4e0d\u4f4f", "\u767e\u53d8", "\u542c\u98ce",
            "\u95ed\u773c", "\u8fc7\u671f", "\u5b9e\u76ae", "\u5446\u840c", "\u653e\u8361", "\u91ce\u6027",
            "\u6d12\u8131", "\u53ef\u7231", "\u70ed\u60c5", "\u54a7\u53e3\u7b11", "\u76db\u5f00",
            "\u9006\u6d41\u800c\u4e0a", "\u5b64\u50b2", "\u8fc7\u5f80", "\u6563\u843d", "\u65e7\u65f6",
            "\u56de\u7738\u4e00\u7b11",
    };
    /**
     * Combined with an entry from nickAdjectives in initView to prefill the nickname field as
     * adjective, then "的", then noun.
     */
    private final static String[] nickNouns = {
            "\u82f9\u679c", "\u9999\u68a8", "\u6d77\u68e0", "\u91ce\u6a31\u8393",
            "\u6787\u6777", "\u5c71\u6942", "\u674f", "\u6a31\u6843", "\u6c34\u871c\u6843", "\u674e\u5b50",
            "\u6885\u5b50", "\u6a31\u6843", "\u8349\u8393", "\u6a58\u5b50", "\u7802\u7cd6\u6854", "\u6a59\u5b50",
            "\u67e0\u6aac", "\u67da\u5b50", "\u91d1\u6854", "\u8461\u8404\u67da", "\u4f5b\u624b", "\u54c8\u5bc6\u74dc",
            "\u9999\u74dc", "\u767d\u5170\u74dc", "\u91d1\u94c3\u5b50", "\u9999\u8549", "\u67a3", "\u8461\u8404",
            "\u63d0\u5b50", "\u84dd\u8393", "\u8513\u8d8a\u8393", "\u8292\u679c", "\u7315\u7334\u6843", "\u83e0\u841d",
            "\u6768\u6885", "\u67ff\u5b50", "\u9ed1\u67a3", "\u756a\u6728\u74dc", "\u725b\u5976\u679c",
            "\u83e0\u841d\u871c", "\u65e0\u82b1\u679c", "\u6851\u845a", "\u706b\u9f99\u679c", "\u9ec4\u9f99\u679c",
            "\u8354\u679d", "\u6842\u5706", "\u69b4\u83b2", "\u9633\u6843", "\u77f3\u69b4", "\u6930\u5b50",
            "\u69df\u6994", "\u86c7\u76ae\u679c", "\u5c71\u7af9", "\u756a\u77f3\u69b4", "\u767e\u9999\u679c",
            "\u725b\u6cb9\u679c", "\u67b8\u675e", "\u5c0f\u756a\u8304", "\u5c0f\u756a\u8304", "\u756a\u8304",
            "\u83e0\u83dc", "\u82b9\u83dc", "\u80e1\u841d\u535c", "\u8304\u5b50", "\u8fa3\u6912", "\u9ec4\u74dc",
            "\u897f\u846b\u82a6", "\u5357\u74dc", "\u767d\u83dc", "\u82a5\u83dc", "\u6bdb\u8c46", "\u56db\u5b63\u8c46",
            "\u571f\u8c46", "\u8c46\u82bd", "\u5305\u5fc3\u83dc", "\u7518\u84dd\u83dc", "\u897f\u5170\u82b1",
            "\u7a7a\u5fc3\u83dc", "\u4e1d\u74dc", "\u5927\u8471", "\u6d0b\u8471", "\u849c\u5934", "\u751f\u59dc",
            "\u6728\u8033", "\u91d1\u9488\u83c7", "\u8349\u83c7", "\u9999\u83c7", "\u767e\u53f6", "\u828b\u5934",
            "\u5c71\u828b", "\u82e6\u74dc", "\u83b4\u82e3", "\u82a6\u7b0b", "\u97ed\u9ec4", "\u9999\u83dc",
            "\u97ed\u83dc", "\u83e0\u83dc", "\u7d2b\u83dc", "\u751f\u83dc", "\u7af9\u7b0b", "\u7b0b\u5e72",
            "\u9e21\u5927\u817f", "\u9e21\u7fc5\u6839", "\u9e21\u7fc5", "\u9cab\u9c7c", "\u5927\u867e",
    };
    /**
     * Non-null only while the bottom warning is showing; dismissWarningPopup uses this to decide
     * whether there is anything to undo.
     */
    private PopupWindow warningPopup = null;
    /**
     * Stays null until a location fix or a manual pick arrives, and submission is blocked while it
     * is null. onResume also uses it to decide whether to restart the location service.
     */
    private NowLoc currentLocation;
    private LocationHelper locationClient;
    /**
     * accountType is -1 until a choice is made. 1 is personal and 2 is company, and this value is
     * passed to register.
     */
    private boolean isSubmitEnabled = false;
    private int accountType = -1;
    /**
     * One shared Random is used for both nickname picks, so the two indexes are drawn
     * independently.
     */
    private final Random random = new Random();

    /**
     * Fixes arrive asynchronously on the location service's callback. A usable fix becomes the
     * current location and rechecks the submit state. A missing or server-error result leaves
     * currentLocation unchanged and shows a grey prompt asking the user to choose the address by
     * hand.
     */
    private BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bean) {
            if (bean != null && bean.getLocType() != BDLocation.TypeServerError) {
                currentLocation = NowLoc.getNowLoc(bean);
                tvAddress.setText(currentLocation.getTotalAddressNoOther());
                tvAddress.setTextColor(getResources().getColor(R.color.text_color_1));
                updateSubmitButton();
            } else {
                tvAddress.setText("自动定位失败，请手动选择");
                tvAddress.setTextColor(getResources().getColor(R.color.line));
            }
        }
    };
    private SmsCodeRequest verifyCodeSender;
    private RegisterRequest registerPresenter;
    /**
     * Mirrors whether the warning popup is up, so the back key closes the popup first instead of
     * leaving the screen.
     */
    private boolean isWarningShown;

    /**
     * Finishes this activity after starting login, so pressing back from login does not return to
     * a half-filled form.
     */
    private void goToLogin() {
        navigator.startActivity(LoginActivity.class);
        finish();
    }

    private void updateSubmitButton() {
        // The phone length of 13 counts the two spaces added by the formatter, so it equals 11
        // digits. For example, "138 1234 5678" passes, while "13812345678" typed without the
        // formatter would not. The code must be exactly 6 characters and the password at least 6.
        // A nickname, an account type and a location must all be present.
        if (TextUtils.isEmpty(editPhone.getText().toString()) || editPhone.getText().toString().length() != 13 ||
                TextUtils.isEmpty(editCode.getText().toString()) || editCode.getText().toString().length() != 6 ||
                TextUtils.isEmpty(editPassword.getText().toString()) || editPassword.getText().toString().length() < 6 ||
                accountType == -1 || TextUtils.isEmpty(editName.getText().toString()) || currentLocation == null) {
            setSubmitEnabled(false);
        } else {
            setSubmitEnabled(true);
        }
    }

    /**
     * Called before submitting or sending a code so that no field keeps focus; the nickname field
     * is not cleared here.
     */
    private void clearFieldFocus() {
        editCode.clearFocus();
        editPhone.clearFocus();
        editPassword.clearFocus();
    }

    /**
     * Restores the normal background and back icon that showWarningPopup replaced. It does nothing
     * if no popup exists, so it is harmless to call on every keystroke.
     */
    private void dismissWarningPopup() {
        if (warningPopup != null) {
            warningPopup.dismiss();
            warningPopup = null;
            isWarningShown = false;
            llRegisterBg.setBackgroundResource(R.drawable.login_bg);
            ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        }
    }

    /**
     * Takes the location service held by MyApplication, so the client is shared application-wide.
     * The listener must be registered before start() so the first fix is not missed.
     */
    private void initLocationClient() {
        locationClient = ((MyApplication) getApplication()).locationService;
        locationClient.registerListener(locationListener);
        locationClient.setOption(locationClient.getDefaultOption());
        locationClient.start();
    }

    /**
     * Repeats the checks in a fixed order and shows only the first failure as a toast. The phone's
     * first-character test relies on the empty check before it, because substring(0, 1) would
     * throw on an empty string. The code is only checked for being non-empty here, since the
     * six-character rule is enforced by the button's enabled state.
     */
    private void submitRegistration() {
        if (TextUtils.isEmpty(editPhone.getText().toString()) ||
                !editPhone.getText().toString().substring(0, 1).equals("1") ||
                editPhone.getText().toString().length() != 13) {
            ToastUtils.showLong(getActivityContext(), getString(R.string.please_input_phone));
            return;
        }
        if (TextUtils.isEmpty(editPassword.getText().toString()) || editPassword.getText().toString().length() < 6) {
            ToastUtils.showLong(getActivityContext(), getString(R.string.no_password));
            return;
        }
        if (TextUtils.isEmpty(editCode.getText().toString())) {
            ToastUtils.showLong(getActivityContext(), getString(R.string.please_input_code));
            return;
        }
        if (accountType == -1) {
            ToastUtils.showLong(getActivityContext(), getString(R.string.please_check_account));
            return;
        }
        hideKeyboard();
        // The push registration ID falls back first to the value from AppPrefs.getFirstPageSelect,
        // then to a fixed constant, so register always receives a non-empty value.
        String rid = JPushInterface.getRegistrationID(this);
        if (TextUtils.isEmpty(rid)) {
            String cid = AppPrefs.getFirstPageSelect(getActivityContext());
            if (TextUtils.isEmpty(cid)) {
                rid = "90EBD7E3F60B57F8986BD40FC";
            } else {
                rid = cid;
            }
        }
        if(TextUtils.isEmpty(editName.getText().toString())){
            ToastUtils.showLong(getActivityContext(),"请输入您的昵称");
            return;
        }
        if (currentLocation == null) {
            ToastUtils.showLong(getActivityContext(), "请选择您的地址");
            return;
        }
        // Spaces from the phone formatter are removed before sending, so "138 1234 5678" is sent
        // as "13812345678". The other fields are sent as typed.
        registerPresenter.register(TextValidator.removeSpaces(editPhone.getText().toString()), accountType, editPassword.getText().toString(), editCode.getText().toString(), rid,editName.getText().toString(),currentLocation);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    public void initView(View view) {
        // The location client starts here, before any listeners are attached, so a fast fix may
        // update the address label while the view is still being set up.
        initToolbar();
        initLocationClient();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        verifyCodeSender = new SmsCodeRequest(this, this);
        registerPresenter = new RegisterRequest(this, this);
        // Both indexes come from nextInt(length), so they are always within their arrays; an empty
        // array would throw here.
        editName.setText(nickAdjectives[random.nextInt(nickAdjectives.length)] + "的" + nickNouns[random.nextInt(nickNouns.length)]);
        // The button starts disabled because the phone, code and password are empty and no account
        // type is chosen yet.
        setSubmitEnabled(false);
        editPhone.requestFocus();
        editPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    dismissWarningPopup();
                }
            }
        });
        // Reformats the phone number inside onTextChanged. Calling setText re-enters this watcher,
        // and the recursion ends because already-formatted text reformats to itself, so the
        // equality check below skips a second setText.
        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides a pending warning, so a correction is not covered by the error it
                // addresses.
                dismissWarningPopup();
                if (s == null || s.length() == 0) {
                    ivDeletePhone.setVisibility(View.GONE);
                } else {
                    ivDeletePhone.setVisibility(View.VISIBLE);
                    LogUtil.log("editPhone：" + s.length());
                    // Formats the number as "xxx xxxx xxxx"
                    StringBuilder str = new StringBuilder();
                    // Builds the grouped form "xxx xxxx xxxx". Positions 3, 8 and 13 are where
                    // separators belong. Whenever the builder reaches length 4, 9 or 14 ending in
                    // a non-space, a space is inserted before that last character.
                    for (int i = 0; i < s.length(); i++) {
                        // Outside separator positions, spaces are dropped, so only digits remain
                        // to be grouped.
                        if (i != 3 && i != 8 && i != 13) {
                            if (s.charAt(i) != ' ') {
                                str.append(s.charAt(i));
                                // Example: typing "1381" takes the digits "138" through this
                                // branch. The fourth character falls at index 3 and goes through
                                // the else branch, giving "1381" with length 4, which becomes "138
                                // 1".
                                if (str.length() == 4 || str.length() == 9 || str.length() == 14) {
                                    if (str.charAt(str.length() - 1) != ' ') {
                                        str.insert(str.length() - 1, ' ');
                                    }
                                }
                            }
                        } else {
                            str.append(s.charAt(i));
                            if (str.length() == 4 || str.length() == 9 || str.length() == 14) {
                                if (str.charAt(str.length() - 1) != ' ') {
                                    str.insert(str.length() - 1, ' ');
                                }
                            }
                        }
                    }
                    // Cursor repair only happens when formatting changed the text, which includes
                    // every pass that adds or removes a space.
                    if (!str.toString().equals(s.toString())) {
                        // Starts one place past the edit point. In the "1381" example, start is 3
                        // and before is 0, the formatted text has a space at index 3, and the
                        // index grows to 5, which is the end of "138 1".
                        int index = start + 1;
                        // The edit landed on a separator space. An insertion jumps the cursor over
                        // the space, while a deletion moves it back one place before it.
                        if (start < str.length() && str.charAt(start) == ' ') {
                            if (before == 0) {
                                index++;
                            } else {
                                editPhone.setText(str.subSequence(0, str.length() - 1));
                                index--;
                            }
                        } else {
                            // For a single-character deletion that did not land on a space, the
                            // cursor stays where the removed character was.
                            if (before == 1) {
                                index--;
                            }
                        }
                        // A multi-character insertion, such as a paste, takes its cursor from
                        // LoginActivity.formattedPosition, given the formatted text, the raw text
                        // and the end of the inserted run.
                        if (count > 1) {
                            index = LoginActivity.formattedPosition(str, s, start + count);
                        }
                        // The selection is clamped to the new length, because the formatted text
                        // can be shorter than the computed index.
                        editPhone.setText(str.toString());
                        editPhone.setSelection(Math.min(index, str.length()));
                    }
                    // Runs for every non-empty edit, including the pass re-entered by setText.
                    // Clearing the field skips it, and the delete button disables submit
                    // separately.
                    updateSubmitButton();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dismissWarningPopup();
                if (s == null || s.length() == 0) {
                    ivDeletePassword.setVisibility(View.GONE);
                } else {
                    ivDeletePassword.setVisibility(View.VISIBLE);
                    updateSubmitButton();
                    // At 16 characters the focus jumps to the code field. Longer input is still
                    // accepted unless the layout limits it.
                    if (s.length() == 16) {
                        editPassword.clearFocus();
                        editCode.requestFocus();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    dismissWarningPopup();
                }
            }
        });
        // The code field has no formatting, so each edit only hides the warning and rechecks the
        // six-character rule.
        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dismissWarningPopup();
                updateSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    dismissWarningPopup();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10001 and the "now_loc" extra must match the values used when the address
        // picker is started from tv_address. A picked address replaces any automatic fix.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10001) {
                currentLocation = data.getParcelableExtra("now_loc");
                tvAddress.setText(currentLocation.getTotalAddressNoOtherProvince());
                tvAddress.setTextColor(getResources().getColor(R.color.text_color_1));
                updateSubmitButton();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The popup is not focusable, so back presses reach the activity. The first back press
        // closes the warning, and only the next one goes to login.
        if (isWarningShown) {
            dismissWarningPopup();
        } else {
            goToLogin();
        }
    }

    @OnClick({R.id.iv_toolbar_left, R.id.iv_personal_account, R.id.tv_personal_account,
            R.id.iv_company_account, R.id.tv_company_account, R.id.tv_address,
            R.id.btn_register, R.id.tv_display, R.id.iv_delete_password,
            R.id.btn_count_down, R.id.iv_delete_phone, R.id.tv_user_protocol})
    public void onClick(View v) {
        // The icon and text of each account type run the same logic. 1 marks personal and 2 marks
        // company, and the guards skip the work when that type is already chosen.
        switch (v.getId()) {
            case R.id.iv_toolbar_left:
                dismissWarningPopup();
                goToLogin();
                break;
            case R.id.iv_personal_account:
                dismissWarningPopup();
                if (accountType != 1) {
                    accountType = 1;
                    ivPersonalAccount.setImageResource(R.drawable.icon_radio_s);
                    ivCompanyAccount.setImageResource(R.drawable.icon_radio_n);
                    updateSubmitButton();
                }
                break;
            case R.id.tv_personal_account:
                dismissWarningPopup();
                if (accountType != 1) {
                    accountType = 1;
                    ivCompanyAccount.setImageResource(R.drawable.icon_radio_n);
                    ivPersonalAccount.setImageResource(R.drawable.icon_radio_s);
                    updateSubmitButton();
                }
                break;
            case R.id.iv_company_account:
                dismissWarningPopup();
                if (accountType != 2) {
                    accountType = 2;
                    ivCompanyAccount.setImageResource(R.drawable.icon_radio_s);
                    ivPersonalAccount.setImageResource(R.drawable.icon_radio_n);
                    updateSubmitButton();
                }
                break;
            case R.id.tv_company_account:
                dismissWarningPopup();
                if (accountType != 2) {
                    accountType = 2;
                    ivCompanyAccount.setImageResource(R.drawable.icon_radio_s);
                    ivPersonalAccount.setImageResource(R.drawable.icon_radio_n);
                    updateSubmitButton();
                }
                break;
            case R.id.tv_address:
                // The current location, which may be null, is handed to the picker so it can start
                // from it. The result comes back in onActivityResult.
                Intent intent = new Intent(getActivityContext(), FastCityInfoActivity.class);
                intent.putExtra("now_loc", currentLocation);
                startActivityForResult(intent, 10001);
                break;
            case R.id.btn_register:
                clearFieldFocus();
                submitRegistration();
                break;
            case R.id.tv_display:
                dismissWarningPopup();
                editPassword.requestFocus();
                // The toggle state is read from the label text itself, so the display and hide
                // string resources must differ. Focus moves to the password first so the change
                // applies to the field the user is editing.
                if (tvDisplay.getText().toString().equals(getString(R.string.display))) {
                    tvDisplay.setText(getString(R.string.hide));
                    editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    tvDisplay.setText(getString(R.string.display));
                    editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.iv_delete_password:
                dismissWarningPopup();
                // Clearing triggers the watcher, but the empty branch there does not recheck the
                // form, so submit is disabled directly here.
                editPassword.getText().clear();
                editPassword.requestFocus();
                setSubmitEnabled(false);
                break;
            case R.id.iv_delete_phone:
                dismissWarningPopup();
                editPhone.getText().clear();
                editPhone.requestFocus();
                setSubmitEnabled(false);
                break;
            case R.id.btn_count_down:
                dismissWarningPopup();
                clearFieldFocus();
                // Uses the same phone rules as submission: 13 characters including spaces,
                // starting with "1".
                if (TextUtils.isEmpty(editPhone.getText().toString()) || editPhone.getText().toString().length() != 13 ||
                        !editPhone.getText().toString().substring(0, 1).equals("1")) {
                    ToastUtils.showLong(getActivityContext(), getString(R.string.please_input_phone));
                } else {
                    // The countdown starts before the request completes. onLoadNoBeanFailure stops
                    // it again so the user can retry at once.
                    btnCountDown.startCountDown();
                    hideKeyboard();
                    // The phone number is sent without spaces, together with the type value 1.
                    verifyCodeSender.sendSms(TextValidator.removeSpaces(editPhone.getText().toString()),1);
                }
                break;
            case R.id.tv_user_protocol:
                dismissWarningPopup();
                navigator.startActivity(UserProtocolActivity.class);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        dismissWarningPopup();
        super.onDestroy();
    }

    @Override
    public void onFailure(String msg) {
        hideLoading();
        if (!TextUtils.isEmpty(msg)) {
            // Failure messages are classified by substring match against string resources. A phone
            // that is already registered gets a popup with a login link, a wrong code or phone
            // state gets a popup without a link, and anything else becomes a toast. An empty
            // message shows nothing.
            if (msg.contains(getString(R.string.phone_register))) {

                showWarningPopup(getString(R.string.phone_register_please_try), getString(R.string.login), llRegisterBg);
            } else if (msg.contains(getString(R.string.code_error))) {
                showWarningPopup(getString(R.string.code_error_point), "", llRegisterBg);
            } else if (msg.contains(getString(R.string.phone_state_error))) {
                showWarningPopup(getString(R.string.phone_state_error), "", llRegisterBg);
            } else {
                ToastUtils.showLong(getActivityContext(), "" + msg);
            }
        }
    }

    @Override
    public void onLoadNoBeanFailure(String msg) {
        hideLoading();
        // Resets the code button so another code can be requested after a failed send.
        btnCountDown.stopCountDown(false);
        if (msg.contains(getString(R.string.phone_register))) {

            showWarningPopup(getString(R.string.phone_register_please_try), getString(R.string.login), llRegisterBg);
        } else {
            ToastUtils.showLong(getActivityContext(), msg);
        }

    }

    @Override
    public void onLoadNoBeanSuccess(String success) {
        hideLoading();
        ToastUtils.showLong(getActivityContext(), getString(R.string.code_send_success));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onActivityResult, so an address picked by hand is not replaced by a later fix.
        if (currentLocation == null) {
            // Registers again because onStop unregistered the listener and stopped the client.
            // Once an address is known, no further fixes are requested.
            locationClient.registerListener(locationListener);
            locationClient.start();
        }
    }

    @Override
    public void onStop() {
        // Location updates stop whenever the screen is not visible. onResume restarts them only if
        // no address has been obtained.
        locationClient.unregisterListener(locationListener);
        locationClient.stop();
        super.onStop();
    }

    /**
     * isSubmitEnabled records the last background applied, so the drawable is swapped only on a
     * real change. Because the field starts false, the first call with false changes only the
     * enabled flag, not the background.
     */
    private void setSubmitEnabled(boolean enable) {
        btnRegister.setEnabled(enable);
        if (enable) {
            if (!isSubmitEnabled) {
                isSubmitEnabled = true;
                btnRegister.setBackgroundResource(R.drawable.btn_green_big);
            }
        } else {
            if (isSubmitEnabled) {
                isSubmitEnabled = false;
                btnRegister.setBackgroundResource(R.drawable.shape_with_shadow_dis);
            }
        }
    }

    private void showWarningPopup(String message, String clickMessage, View anchor) {
        // Replaces any popup already showing, so at most one warning exists and its tint and icon
        // changes are applied once.
        dismissWarningPopup();
        llRegisterBg.setBackgroundResource(R.drawable.login_bg_warming);
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back_white);
        isWarningShown = true;
        // The root is inflated with a null parent because the PopupWindow supplies the width and
        // height below.
        View popupContent = LayoutInflater.from(getActivityContext()).inflate(R.layout.dialog_bottom_alert, null);
        TextView tvContent = (TextView) popupContent.findViewById(R.id.tv_content);
        TextView tvClick = (TextView) popupContent.findViewById(R.id.tv_click);
        ImageView ivRight = (ImageView) popupContent.findViewById(R.id.iv_right);
        if (!TextUtils.isEmpty(message)) {
            tvContent.setText(message);
        }
        if (!TextUtils.isEmpty(clickMessage)) {
            tvClick.setText(clickMessage);
            tvClick.setVisibility(View.VISIBLE);
        } else {
            tvClick.setVisibility(View.GONE);
        }
        // Only a link text containing the login string leads anywhere. Every tap on the link
        // dismisses the warning.
        tvClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissWarningPopup();
                if (tvClick.getText().toString().contains(getString(R.string.login))) {
                    goToLogin();
                } else if (tvClick.getText().toString().contains("")) {

                }
            }
        });
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissWarningPopup();
            }
        });
        warningPopup = new PopupWindow(popupContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With focusable set to false, the form's fields and the back key stay with the activity
        // while the warning is shown at the bottom of the anchor's window.
        warningPopup.setFocusable(false);
        warningPopup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onSuccess(Login bean) {
        hideLoading();
        // Finishing removes the registration screen from the back stack after a successful
        // sign-up.
        navigator.startActivity(MainActivity.class);
        finish();

    }
}
