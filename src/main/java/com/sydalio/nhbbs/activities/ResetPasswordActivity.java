/*
 * Runs the forgot-password and change-password screen: the user enters a phone number, a new
 * password and an SMS code, asks for the code, then submits the reset. Three text watchers keep
 * the phone field in 3-4-4 form with spaces. They enable the reset button only when the phone has
 * 13 characters, the code exactly 6 and the password at least 6. The activity passes itself to
 * both SmsCodeRequest and PasswordResetRequest as their ILoadNoBeanView, so one pair of callbacks
 * handles both replies, told apart by pendingAction and by whether the success result is empty.
 * Known server errors appear in a bottom popup that tints the screen and may link to login or
 * register; focusing any field, pressing back or tapping the close icon removes it.
 */
package com.sydalio.nhbbs.activities;

import android.content.Context;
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

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.api.PasswordResetRequest;
import com.sydalio.nhbbs.api.SmsCodeRequest;
import com.sydalio.nhbbs.beans.baseInterface.ILoadNoBeanView;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.Md5Util;
import com.sydalio.nhbbs.utils.TextValidator;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.CountDownButton;
import com.sydalio.nhbbs.views.TileButton;

/**
 * @desc 忘记密码页面
 */
public class ResetPasswordActivity extends BaseActivity implements ILoadNoBeanView {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.iv_delete_phone)
    ImageView ivDeletePhone;
    @BindView(R.id.tv_display)
    TextView tvDisplay;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.iv_delete_password)
    ImageView ivDeletePassword;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.btn_reset)
    TileButton btnReset;
    /**
     * Root layout whose background switches between the normal and warning drawables; it is also
     * the anchor for the warning popup.
     */
    @BindView(R.id.ll_login_bg)
    LinearLayout llLoginBg;
    @BindView(R.id.btn_count_down)
    CountDownButton btnCountDown;
    @BindView(R.id.tv_reset_password)
    TextView tvResetPassword;

    /**
     * True while the warning popup is up; onBackPressed checks it so back closes the popup instead
     * of leaving the screen.
     */
    private boolean warningShown;

    private SmsCodeRequest smsCodePresenter;
    private PasswordResetRequest resetPresenter;
    /**
     * Read from the "type" extra, default 0. With 0, back goes through goToLogin; any other value
     * retitles the screen and back just finishes.
     */
    private int resetType;

    // 动作标志 1 验证码 2 修改密码
    private int pendingAction = -1;

    /**
     * Null whenever no warning is shown, which makes repeated dismissWarning calls do nothing.
     */
    private PopupWindow warningPopup = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Binds the annotated views and the onClick handler; every listener and watcher below
        // reads these fields.
        ButterKnife.bind(this);

    }

    /**
     * 跳转登录页面
     */
    private void goToLogin() {
        // Opens login, then clears the stored session: flags, user, profile, name and phone
        // mappings and location. It stores a fixed app token and finishes this screen.
        navigator.startActivity(LoginActivity.class);
        AppPrefs.setFirst(getContext(), false);
        AppPrefs.setLoginFlag(getContext(), false);
        AppPrefs.clearUser(getContext());
        AppPrefs.clearMyCenter(getContext());
        AppPrefs.clearMappingName(getContext());
        AppPrefs.clearMappingPhone(getContext());
        AppPrefs.clearAmapLocation(getContext());
        AppPrefs.setMark(getContext(), false);
        AppPrefs.setAppToken(getContext(), "MTM5MjAwODgzNjQxOTg1MA==");
        finish();
    }

    /**
     * 跳转注册页面
     */
    private void goToRegister() {
        // Finishing here means back from registration does not return to this screen.
        navigator.startActivity(RegisterActivity.class);
        finish();
    }

    private void clearEditFocus() {
        editCode.clearFocus();
        editPhone.clearFocus();
        editPassword.clearFocus();
    }

    @Override
    public void initData(Context mContext, Bundle savedInstanceState) {
    }

    @Override
    public void initView(View view) {
        initToolbar();

        resetType = getIntent().getIntExtra("type", 0);
        if (resetType != 0) {
            tvResetPassword.setText("修改密码");
        }
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        // resetButtonActive is already false, so this call disables the button and leaves the
        // layout's own background in place.
        setResetEnabled(false);
        // Both requests report to this activity, so the ILoadNoBeanView callbacks below must
        // handle SMS and reset replies alike.
        smsCodePresenter = new SmsCodeRequest(this, this);
        resetPresenter = new PasswordResetRequest(this, this);
        editPhone.requestFocus();
        editPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    dismissWarning();
                }
            }
        });


        editPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i0, int i1, int i2) {
                // An empty field only hides the clear icon and returns, without touching the reset
                // button.
                if (s == null || s.length() == 0) {
                    ivDeletePhone.setVisibility(View.GONE);
                    return;
                }
                ivDeletePhone.setVisibility(View.VISIBLE);
                LogUtil.log("editPhone：" + s.length());
                // 手机号按 3-4-4 格式插入空格
                StringBuilder sb = new StringBuilder();
                // Rebuilds the text: spaces from the input are kept only at indexes 3, 8 and 13,
                // and a space is inserted before the character that makes the builder 4, 9 or 14
                // long. Typing the fourth digit gives s = "1381", which becomes "138 1".
                for (int i = 0; i < s.length(); i++) {
                    if (i != 3 && i != 8 && i != 13 && s.charAt(i) == ' ') {
                        continue;
                    }
                    sb.append(s.charAt(i));
                    int length = sb.length();
                    if ((length == 4 || length == 9 || length == 14) && sb.charAt(length - 1) != ' ') {
                        sb.insert(sb.length() - 1, ' ');
                    }
                }

                // Only changed text is written back. setText runs this watcher again, and that
                // second pass stops here because the text is already formatted.
                if (!sb.toString().equals(s.toString())) {
                    // The default cursor position is just after the edit. Typing "1" at i0 = 3
                    // into "138" finds a space at sb[3] with nothing removed, so index becomes 5,
                    // after "138 1". Deleting the space at i0 = 3 (i1 = 1) lowers index to 3,
                    // before the space.
                    int index = i0 + 1;
                    if (i0 < sb.length() && sb.charAt(i0) == ' ') {
                        if (i1 == 0) {
                            index++;
                        } else {
                            editPhone.setText(sb.subSequence(0, sb.length() - 1));
                            index--;
                        }
                    } else if (i1 == 1) {
                        index--;
                    }

                    // For inserts of several characters, such as a paste, the cursor comes from
                    // LoginActivity.formattedPosition, given the end of the inserted text in the
                    // raw string.
                    if (i2 > 1) {
                        index = LoginActivity.formattedPosition(sb, s, i0 + i2);
                    }
                    editPhone.setText(sb.toString());
                    // Clamped because the computed index can run past the formatted length.
                    editPhone.setSelection(Math.min(index, sb.length()));
                }


                // 13 characters means 11 digits plus two spaces. A complete number moves focus to
                // the password, and reset turns on only if the code and password already qualify.
                if (editPhone.length() == 13) {
                    editPhone.clearFocus();
                    editPassword.requestFocus();
                    if (editCode.getText().toString().length() == 6 && editPassword.getText().toString().length() >= 6) {
                        setResetEnabled(true);
                    }
                } else {
                    setResetEnabled(false);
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
                    dismissWarning();
                }
            }
        });
        editPassword.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i0, int i1, int i2) {
                LogUtil.log("s:" + (s == null ? 0 : s.length()));
                if (s == null || s.length() == 0) {
                    ivDeletePassword.setVisibility(View.GONE);
                    return;
                }
                ivDeletePassword.setVisibility(View.VISIBLE);
                // The password must have 6 or more characters, the phone exactly 13 and the code
                // exactly 6 before reset is enabled; every other combination disables it.
                if (!TextUtils.isEmpty(s) && s.length() >= 6) {
                    if (!TextUtils.isEmpty(editPhone.getText().toString()) && editPhone.getText().toString().length() == 13) {
                        if (!TextUtils.isEmpty(editCode.getText().toString()) && editCode.getText().toString().length() == 6) {
                            setResetEnabled(true);
                        } else {
                            setResetEnabled(false);
                        }
                    } else {
                        setResetEnabled(false);
                    }
                } else {
                    setResetEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        editCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    dismissWarning();
                }
            }
        });
        editCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i0, int i1, int i2) {
                LogUtil.log("s:" + (s == null ? 0 : s.length()));
                // The code must be exactly 6 characters: this check admits 6 or more and the inner
                // one rejects anything longer. Unlike the other fields, the code field has no
                // clear icon.
                if (!TextUtils.isEmpty(s) && s.length() >= 6) {
                    if (!TextUtils.isEmpty(editPhone.getText().toString()) && editPhone.getText().toString().length() == 13) {
                        if (editCode.getText().toString().length() == 6 && editPassword.getText().toString().length() >= 6) {
                            setResetEnabled(true);
                        } else {
                            setResetEnabled(false);
                        }
                    } else {
                        setResetEnabled(false);
                    }
                } else {
                    setResetEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // An open warning takes the first back press; only the next one leaves the screen.
        if (warningShown) {
            dismissWarning();
        } else {
            if (resetType == 0) {
                goToLogin();
            } else {
                finish();
            }
        }
    }


    @OnClick({R.id.iv_toolbar_left, R.id.tv_display, R.id.iv_delete_phone,
            R.id.btn_reset, R.id.btn_count_down, R.id.iv_delete_password})
    public void onClick(View view) {
        // Every delete or toggle click first closes any warning, since the popup does not close on
        // its own when the screen is touched.
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
            case R.id.iv_delete_phone:
                dismissWarning();
                editPhone.getText().clear();
                editPhone.requestFocus();
                break;
            case R.id.iv_delete_password:
                dismissWarning();
                editPassword.getText().clear();
                editPassword.requestFocus();
                break;
            case R.id.tv_display:
                dismissWarning();
                editPassword.requestFocus();
                // Compares the current label with the display string: it shows plain text and
                // relabels to hide, or masks the text again and relabels to display.
                if (tvDisplay.getText().toString().equals(getString(R.string.display))) {
                    tvDisplay.setText(getString(R.string.hide));
                    editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    tvDisplay.setText(getString(R.string.display));
                    editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.btn_reset:
                // Set before validation, so a later failure reply is not treated as an SMS request
                // and leaves the countdown alone.
                pendingAction = 2;
                clearEditFocus();
                submitReset();
                break;
            case R.id.btn_count_down:
                dismissWarning();
                clearEditFocus();
                // A valid number is 13 characters starting with "1". Otherwise a toast is shown,
                // no request is made and pendingAction stays as it was.
                if (TextUtils.isEmpty(editPhone.getText().toString()) || editPhone.getText().toString().length() != 13
                        || !editPhone.getText().toString().substring(0, 1).equals("1")) {
                    ToastUtils.showLong(getContext(), getString(R.string.please_input_phone));
                    return;
                }
                pendingAction = 1;
                //开始倒计时
                btnCountDown.startCountDown();
                showLoading();
                // Spaces are removed, so the 13-character display becomes the 11 digits that are
                // sent.
                smsCodePresenter.sendSms(TextValidator.removeSpaces(editPhone.getText().toString()), 2);
                break;
        }
    }

    /**
     * Checks phone, then password, then code, and toasts only the first failure. Here the code
     * only has to be non-empty, which is looser than the watchers' exact-6 rule.
     */
    private void submitReset() {
        if (TextUtils.isEmpty(editPhone.getText().toString()) || editPhone.getText().toString().length() != 13
                || !editPhone.getText().toString().substring(0, 1).equals("1")) {
            ToastUtils.showLong(getContext(), getString(R.string.please_input_phone));
            return;
        }
        if (TextUtils.isEmpty(editPassword.getText().toString()) || editPassword.getText().toString().length() < 6) {
            ToastUtils.showLong(getContext(), getString(R.string.no_password));
            return;
        }
        if (TextUtils.isEmpty(editCode.getText().toString())) {
            ToastUtils.showLong(getContext(), getString(R.string.please_input_code));
            return;
        }
        // 动作标志校验
        if (pendingAction == -1) {
            ToastUtils.showLong(getContext(), getString(R.string.please_check_account));
            return;
        }
        showLoading();
        // Sends the phone without spaces, the Md5Util.md5 digest of the password rather than the
        // password itself, and the code as typed.
        resetPresenter.resetPassword(TextValidator.removeSpaces(editPhone.getText().toString()), Md5Util.md5(editPassword.getText().toString()), editCode.getText().toString());
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super so the popup is not left attached to the window being torn down.
        dismissWarning();
        super.onDestroy();
    }

    @Override
    public void onLoadNoBeanFailure(String error) {
        hideLoading();
        // The countdown is stopped only when the failed request was the SMS one.
        if (pendingAction == 1) {
            btnCountDown.stopCountDown(false);
        }
        if (TextUtils.isEmpty(error)) {
            return;
        }
        // The error text is matched by substring against string resources. A registered-phone
        // message offers login, an unregistered one offers register, a code error shows a warning
        // with no link, and anything else is toasted as received. An empty error shows nothing.
        if (error.contains(getString(R.string.phone_register))) {
            showWarning(getString(R.string.phone_register_please_try), getString(R.string.login), llLoginBg);
        } else if (error.contains(getString(R.string.no_register))) {
            showWarning(getString(R.string.no_register_please_try), getString(R.string.register), llLoginBg);
        } else if (error.contains(getString(R.string.code_error))) {
            showWarning(getString(R.string.code_error_point), "", llLoginBg);
        } else {
            ToastUtils.showLong(getContext(), error);
        }
    }

    @Override
    public void onLoadNoBeanSuccess(String result) {
        hideLoading();
        // An empty result is taken as the SMS reply. A non-empty one is taken as a finished reset,
        // which then logs out to the login screen.
        if (TextUtils.isEmpty(result)) {
            ToastUtils.showLong(getContext(), getString(R.string.code_send_success));
        } else {
            ToastUtils.showLong(getContext(), getString(R.string.password_reset_success));
            goToLogin();
        }
    }

    private boolean resetButtonActive = false;

    /**
     * The enabled state is set on every call, but the background changes only when
     * resetButtonActive flips.
     */
    private void setResetEnabled(boolean enabled) {
        btnReset.setEnabled(enabled);

        if (enabled) {
            if (!resetButtonActive) {
                resetButtonActive = true;
                btnReset.setBackgroundResource(R.drawable.btn_green_big);
            }
        } else {
            if (resetButtonActive) {
                resetButtonActive = false;
                btnReset.setBackgroundResource(R.drawable.shape_with_shadow_dis);
            }
        }
    }

    private void dismissWarning() {
        // Restores the normal background and back icon that showWarning replaced.
        if (warningPopup != null) {
            warningPopup.dismiss();
            warningPopup = null;
            warningShown = false;
            llLoginBg.setBackgroundResource(R.drawable.login_bg);
            ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        }
    }

    /**
     * Any open warning is replaced first. An empty login label hides the action link. The link's
     * handler chooses login or register by checking its own text against those strings, and does
     * nothing for other text.
     */
    private void showWarning(String content, String login, View layout) {
        dismissWarning();
        llLoginBg.setBackgroundResource(R.drawable.login_bg_warming);
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back_white);
        warningShown = true;
        View popView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bottom_alert, null);
        TextView tvContent = (TextView) popView.findViewById(R.id.tv_content);
        final TextView tvClick = (TextView) popView.findViewById(R.id.tv_click);
        ImageView ivClose = (ImageView) popView.findViewById(R.id.iv_right);
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
        if (!TextUtils.isEmpty(login)) {
            tvClick.setText(login);
            tvClick.setVisibility(View.VISIBLE);
        } else {
            tvClick.setVisibility(View.GONE);
        }
        tvClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissWarning();
                if (tvClick.getText().toString().contains(getString(R.string.login))) {
                    goToLogin();
                } else if (tvClick.getText().toString().contains(getString(R.string.register))) {
                    goToRegister();
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissWarning();
            }
        });
        warningPopup = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not focusable, so key events stay with the activity and back still reaches
        // onBackPressed, which closes the popup.
        warningPopup.setFocusable(false);
        // layout serves only as the anchor for placing the popup at the bottom of its window.
        warningPopup.showAtLocation(layout, Gravity.BOTTOM, 0, 0);
    }
}
