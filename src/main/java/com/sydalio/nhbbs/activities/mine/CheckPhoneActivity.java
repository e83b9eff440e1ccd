/*
 * Lets a logged-in user confirm their current phone number before changing it. The number arrives
 * in the "phone" intent extra, is formatted and locked, and the user types a password and an SMS
 * code. The count-down button sends a code request through SmsCodeRequest, and its result comes
 * back through the ILoadNoBeanView callbacks. Submitting posts the phone, the code, the login id
 * and an MD5 of the password; status 1 opens ChangePhonesActivity. A bottom popup tracked by
 * popupWindow and popupShowing is closed by nearly every input event through dismissPopup.
 */
package com.sydalio.nhbbs.activities.mine;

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

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.LoginActivity;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.api.SmsCodeRequest;
import com.sydalio.nhbbs.beans.baseInterface.ILoadNoBeanView;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.Md5Util;
import com.sydalio.nhbbs.utils.TextValidator;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.CountDownButton;
import com.sydalio.nhbbs.views.TileButton;

import retrofit2.Call;

/**
 * @des 个人设置-更换手机号
 */
public class CheckPhoneActivity extends BaseActivity implements ILoadNoBeanView {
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
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.tv_displays)
    TextView tvDisplay;
    @BindView(R.id.iv_delete_password)
    ImageView ivDeletePassword;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.btn_count_down)
    CountDownButton btnCountDown;
    @BindView(R.id.tb_change)
    TileButton tbChange;
    @BindView(R.id.ll_register_bg)
    LinearLayout llRegisterBg;

    /**
     * Created in initView with this activity as both context and callback view, so its results
     * arrive in onLoadNoBeanSuccess and onLoadNoBeanFailure.
     */
    private SmsCodeRequest presenter;
    /**
     * Remembers the last background applied to the submit button, so setSubmitEnabled swaps the
     * drawable only when the state actually changes.
     */
    private boolean submitEnabled = false; //提交按钮是否可用 false不可用，true可用。
    private PopupWindow popupWindow = null;
    /**
     * Read by onBackPressed so that a back press with the popup open only closes the popup.
     */
    private boolean popupShowing = false; //提示框显示标志。

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Closes any open popup before the activity's window is torn down.
        dismissPopup();
        super.onDestroy();
    }

    @Override
    public void initView(View view) {
        initToolbar();
        presenter = new SmsCodeRequest(this, this);

        // May be null when the extra is absent; it is applied only after the phone watcher is
        // attached, so the formatting below runs on it.
        String phoneBefore = getIntent().getStringExtra("phone");

        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        // submitEnabled already starts false, so this call only disables the button and leaves the
        // background set by the layout.
        setSubmitEnabled(false);

        editPhone.requestFocus();

        editPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    dismissPopup();
                }
            }
        });

        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke closes a warning popup left by a failed code request.
                dismissPopup(); // 隐藏提示框。

                if (s == null || s.length() == 0) {
                    ivDeletePhone.setVisibility(View.GONE);
                } else {
                    ivDeletePhone.setVisibility(View.VISIBLE);

                    LogUtil.log("editPhone：" + s.length() + "");

                    //去掉多余的空格，并按 3 4 4 的格式重新插入空格
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < s.length(); i++) {
                        // Keeps every non-space character, and also whatever sits at indices 3, 8
                        // and 13, which are the slots where the separators belong in already
                        // formatted text.
                        if (i == 3 || i == 8 || i == 13 || s.charAt(i) != ' ') {
                            sb.append(s.charAt(i));
                            // When a digit lands in slot 4, 9 or 14, a space is pushed in before
                            // it, so "13812345678" becomes "138 1234 5678", 13 characters in all.
                            if ((sb.length() == 4 || sb.length() == 9 || sb.length() == 14) && sb.charAt(sb.length() - 1) != ' ') {
                                sb.insert(sb.length() - 1, ' ');// 在指定位置填充字符串
                            }
                        }
                    }

                    // setText below fires this watcher again, but formatted text re-formats to
                    // itself, so that second pass skips this block and the recursion stops.
                    if (!sb.toString().equals(s.toString())) {
                        int index = start + 1;//光标位置加1
                        // A separator at the edit position means the cursor must skip it: forward
                        // by one on insertion, or back by one on deletion, where the trailing
                        // character is dropped first.
                        if (start < sb.length() && sb.charAt(start) == ' ') {
                            if (before == 0) {
                                index++;
                            } else {
                                //说明是删除
                                editPhone.setText(sb.subSequence(0, sb.length() - 1));
                                index--;
                            }
                        } else {
                            if (before == 1) {
                                index--;
                            }
                        }

                        // For a paste or other multi-character change, the cursor position is
                        // recomputed by LoginActivity.formattedPosition from the end of the
                        // inserted text.
                        if (count > 1) {
                            index = LoginActivity.formattedPosition(sb, s, start + count);
                        }
                        // Math.min keeps the cursor inside the new text when formatting made it
                        // shorter than the computed index.
                        editPhone.setText(sb.toString());
                        editPhone.setSelection(Math.min(index, sb.length()));//定位当前移动的坐标位置
                    }

                    // 13 characters is a full 11-digit number with its two spaces; focus then
                    // moves on to the password field.
                    if (editPhone.length() == 13) {
                        editPhone.clearFocus();
                        editPassword.requestFocus();

                        // Enables submit only when the code has exactly 6 characters and the
                        // password has at least 6; otherwise the current state is kept.
                        if (editCode.getText().toString().length() == 6 && editPassword.getText().toString().length() >= 6) {
                            setSubmitEnabled(true);
                        }
                    } else {
                        setSubmitEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editPhone.setText(phoneBefore);
        // Locked after the prefill, so the delete icon and the length checks act only on the
        // number passed in.
        editPhone.setEnabled(false);

        editPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dismissPopup(); // 隐藏提示框。

                if (s == null || s.length() == 0) {
                    ivDeletePassword.setVisibility(View.GONE);
                } else {
                    ivDeletePassword.setVisibility(View.VISIBLE);
                    // This watcher requires a 6-character password and a complete 13-character
                    // phone, but it does not look at the code field.
                    if (!TextUtils.isEmpty(s) && s.length() >= 6) {
                        if (!TextUtils.isEmpty(editPhone.getText().toString()) && editPhone.getText().toString().length() == 13) {
                            setSubmitEnabled(true);
                        } else {
                            setSubmitEnabled(false);
                        }
                    } else {
                        setSubmitEnabled(false);
                    }

                    // At 16 characters, focus moves on to the code field.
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
                    dismissPopup();
                }
            }
        });

        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dismissPopup(); // 隐藏提示框。

                // Needs 6 or more characters here, and exactly 6 together with a full phone and a
                // password of at least 6 before submit turns on.
                if (!TextUtils.isEmpty(s) && s.length() >= 6) {
                    if (!TextUtils.isEmpty(editPhone.getText().toString()) && editPhone.getText().toString().length() == 13
                            && editCode.getText().toString().length() == 6 && editPassword.getText().toString().length() >= 6) {
                        setSubmitEnabled(true);
                    } else {
                        setSubmitEnabled(false);
                    }
                } else {
                    setSubmitEnabled(false);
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
                    dismissPopup();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // A first back press only closes the popup; the next one finishes the screen.
        if (popupShowing) {
            dismissPopup();
        } else {
            finish();
        }
    }

    @OnClick({R.id.iv_toolbar_left, R.id.iv_delete_phone, R.id.tv_displays, R.id.iv_delete_password, R.id.btn_count_down, R.id.tb_change})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                dismissPopup();
                finish();
                break;
            case R.id.iv_delete_phone:
                dismissPopup();
                editPhone.getText().clear();
                editPhone.requestFocus();
                break;
            case R.id.tv_displays:
                dismissPopup();
                editPassword.requestFocus();
                // The label text carries the toggle state: while it reads the "display" string the
                // password is masked, so a tap shows it in plain text and flips the label.
                if (tvDisplay.getText().toString().equals(getString(R.string.display))) {
                    tvDisplay.setText(getString(R.string.hide));
                    editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    tvDisplay.setText(getString(R.string.display));
                    editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.iv_delete_password:
                dismissPopup();
                editPassword.getText().clear();
                editPassword.requestFocus();
                break;
            case R.id.btn_count_down:
                dismissPopup();
                clearFocusAll();
                // The isEmpty test has to come first so substring(0, 1) never runs on empty text;
                // the number must have 13 characters and start with 1.
                if (TextUtils.isEmpty(editPhone.getText().toString()) || editPhone.getText().toString().length() != 13 || !editPhone.getText().toString().substring(0, 1).equals("1")) {
                    ToastUtils.showLong(getContext(), getString(R.string.please_input_phone));
                    return;
                }
                if (TextUtils.isEmpty(editPassword.getText().toString()) || editPassword.getText().toString().length() < 6) {
                    ToastUtils.showLong(getContext(), getString(R.string.no_password));
                    return;
                }
                // The count-down starts before the request is sent; onLoadNoBeanFailure stops it
                // so the user can ask again.
                btnCountDown.startCountDown();
                showLoading();
                // Sends the number without spaces, together with the literal 1, the logged-in
                // user's id and the raw password text.
                presenter.sendSmsWithTime(TextValidator.removeSpaces(editPhone.getText().toString()), 1, AppPrefs.getLogin(getContext()).getId(), editPassword.getText().toString());
                break;
            case R.id.tb_change:
                clearFocusAll();
                validateAndSubmit();
                break;
            default:
                break;
        }
    }

    /**
     * des: 清除所有的焦点
     */
    private void clearFocusAll() {
        editCode.clearFocus();
        editPhone.clearFocus();
        editPassword.clearFocus();
    }

    /**
     * @des 底部提示框消失
     */
    private void dismissPopup() {
        // Does nothing when no popup is open, so text changes and focus changes can call it
        // freely; otherwise it restores the normal background and the dark back icon.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
            popupShowing = false;
            llRegisterBg.setBackgroundResource(R.drawable.login_bg);
            ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        }
    }

    /**
     * 校验模块
     */
    private void validateAndSubmit() {
        // Checks the same phone rules as the code request, but the code only has to be non-empty
        // here, not exactly 6 characters.
        if (TextUtils.isEmpty(editPhone.getText().toString()) || !editPhone.getText().toString().substring(0, 1).equals("1") || editPhone.getText().toString().length() != 13) {
            ToastUtils.showLong(getContext(), getString(R.string.please_input_phone));
            return;
        }
        if (TextUtils.isEmpty(editPassword.getText().toString()) || editPassword.getText().toString().length() < 6) {
            ToastUtils.showLong(getContext(), getString(R.string.no_password));
            return;
        }
        // An empty code stops here with a toast, before showLoading, so no spinner is left
        // running.
        if (TextUtils.isEmpty(editCode.getText().toString())) {
            ToastUtils.showLong(getContext(), getString(R.string.please_input_code));
            return;
        }
        showLoading();
        requestPhoneCheck(TextValidator.removeSpaces(editPhone.getText().toString()), editPassword.getText().toString(), editCode.getText().toString());
    }

    /**
     * 发送验证码
     */
    @Override
    public void onLoadNoBeanSuccess(String success) {
        hideLoading();
        ToastUtils.showLong(getContext(), getString(R.string.code_send_success));
    }

    /**
     * 发送验证码
     */
    @Override
    public void onLoadNoBeanFailure(String msg) {
        hideLoading();
        // Re-arms the code button so the user can request another code after the error.
        btnCountDown.stopCountDown(false);
        if (!TextUtils.isEmpty(msg)) {
            // A message containing the "phone registered" text gets the popup with a login action;
            // any other non-empty message is shown as a toast, and an empty one shows nothing.
            if (msg.contains(getString(R.string.phone_register))) {
                showWarningPopup(getString(R.string.phone_register_please_try), getString(R.string.login), llRegisterBg);
            } else {
                ToastUtils.showLong(getContext(), msg);
            }
        }
    }

    private void goToLogin() {
        // Opens LoginActivity through the base class navigator and finishes this screen, so back
        // does not return here.
        navigator.startActivity(LoginActivity.class);
        finish();
    }

    /**
     * 更换提交按钮状态
     *
     * @param enabled true：可用；false：不可用。
     */
    private void setSubmitEnabled(boolean enabled) {
        // The enabled flag is set on every call; only the drawable depends on the cached
        // submitEnabled value.
        tbChange.setEnabled(enabled);
        if (enabled) {
            if (!submitEnabled) {
                submitEnabled = true;
                tbChange.setBackgroundResource(R.drawable.btn_green_normal);
            }
        } else {
            if (submitEnabled) {
                submitEnabled = false;
                tbChange.setBackgroundResource(R.drawable.shape_with_shadow_dis);
            }
        }
    }

    /**
     * 校验原手机号，密码经 MD5 处理后提交。
     */
    private void requestPhoneCheck(final String phone, final String password, final String code) {
        // Only the MD5 of the password goes to the server, while the unhashed password and the
        // code are put into the extras for ChangePhonesActivity.
        Call call = RetrofitUtil.createApi(ClientService.class, getContext()).checkPhone(AppPrefs.getAppToken(getContext()), phone, code, AppPrefs.getLogin(getContext()).getId(), Md5Util.md5(password));
        new APIHttpClient<>(getContext(), call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError error, int errorType) {
                super.onFailure(error, errorType);
                CheckPhoneActivity.this.hideLoading();
            }

            @Override
            public void onSYouSuccess(Object data) {
                super.onSYouSuccess(data);
                baseModel model = (baseModel) data;
                CheckPhoneActivity.this.hideLoading();
                // Status 1 moves on and closes this screen; status 0 shows the server message; any
                // other status only hides the loading indicator.
                if (model.getStatus() == 1) {
                    //校验通过
                    CheckPhoneActivity.this.startActivity(new Intent(CheckPhoneActivity.this.getContext(), ChangePhonesActivity.class)
                            .putExtra("password", password)
                            .putExtra("code", code));
                    CheckPhoneActivity.this.finish();
                } else if (model.getStatus() == 0) {
                    ToastUtils.showLong(CheckPhoneActivity.this.getContext(), "" + model.getMsg());
                }
            }
        });
    }

    /**
     * @param msg
     * @param actionText
     * @param parent
     * @des 底部提示框
     */
    private void showWarningPopup(String msg, String actionText, View parent) {
        // Switches to the warning background and the white back icon; dismissPopup switches both
        // back.
        llRegisterBg.setBackgroundResource(R.drawable.login_bg_warming);
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back_white);
        popupShowing = true;
        // Inflated with a null parent because the PopupWindow supplies its own container and size.
        View content = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bottom_alert, null);
        TextView tvContent = (TextView) content.findViewById(R.id.tv_content);
        final TextView tvClick = (TextView) content.findViewById(R.id.tv_click);
        ImageView ivRight = (ImageView) content.findViewById(R.id.iv_right);
        if (!TextUtils.isEmpty(msg)) {
            tvContent.setText(msg);
        }
        // With empty action text, the action label is hidden and the close icon is the only way to
        // dismiss the popup.
        if (!TextUtils.isEmpty(actionText)) {
            tvClick.setText(actionText);
            tvClick.setVisibility(View.VISIBLE);
        } else {
            tvClick.setVisibility(View.GONE);
        }
        tvClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();

                // The action is chosen by comparing the label text against the login string, so a
                // label containing it leads to the login screen.
                if (tvClick.getText().toString().contains(getString(R.string.login))) {
                    goToLogin();
                } else if (tvClick.getText().toString().contains("")) {

                }
            }
        });
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });

        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // A non-focusable popup leaves key events and input focus with the activity, so back
        // presses still reach onBackPressed.
        popupWindow.setFocusable(false);

        // Anchored to the bottom of the window, full width and only as tall as its content.
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
