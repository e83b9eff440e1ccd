/*
 * Implements a screen for resetting the wallet (withdraw) password using a phone number, a new
 * 6-character password and an SMS verification code. Text watchers format the phone field as
 * groups of 3, 4 and 4 digits and enable the reset button only when the phone has 13 characters
 * and both the password and the code have 6. The count-down button sends the SMS request through
 * SmsCodeRequest, whose results arrive in onLoadNoBeanSuccess or onLoadNoBeanFailure. A failure
 * message can open a bottom PopupWindow, which is tracked by popupWindow and popupShowing and
 * closed by back presses, field focus or its own buttons. The reset button validates the input and
 * calls modifyWithdrawPwd with an MD5 hash of the password.
 */
package com.sydalio.nhbbs.activities.mine;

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

import com.sydalio.nhbbs.activities.LoginActivity;
import com.sydalio.nhbbs.R;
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

public class ChangeWithDrawPasswordActivity extends BaseActivity implements ILoadNoBeanView {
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
    @BindView(R.id.btn_count_down)
    CountDownButton btnCountDown;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.btn_reset)
    TileButton btnReset;
    @BindView(R.id.ll_ll_login_bg)
    LinearLayout llLlLoginBg;
    /**
     * Created once in initView; onClick uses it to send the verification code.
     */
    private SmsCodeRequest smsCodeSender;
    /**
     * Last state applied by updateResetButton, so the background drawable is swapped only when the
     * state actually changes.
     */
    private boolean resetEnabled = false;
    /**
     * Set before each request; onLoadNoBeanFailure stops the count-down only when the failed
     * request was the SMS one (1).
     */
    private int requestType = -1;//请求接口的标识1-验证码2-重置
    /**
     * Non-null only while an alert popup is on screen; dismissPopup resets it to null.
     */
    private PopupWindow popupWindow = null;
    private boolean popupShowing;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_withdraw_password;
    }

    @Override
    public void initData(Context mContext, Bundle savedInstanceState) {
    }

    @Override
    public void initView(View view) {
        initToolbar();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("重置钱包密码");
        // resetEnabled starts out false, so this call disables the button but does not swap its
        // background.
        updateResetButton(false);
        // The activity acts as both the context and the ILoadNoBeanView listener, so SMS results
        // come back to the two onLoadNoBean callbacks below.
        smsCodeSender = new SmsCodeRequest(this, this);
        editPhone.requestFocus();
        //添加焦点改变监听事件
        editPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    // Focusing any input field closes an open alert popup, and with it the warning
                    // background.
                    dismissPopup();
                }
            }
        });
        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Returns early when the field is empty, so the formatting and the reset-button
                // update are skipped.
                if (s == null || s.length() == 0) {
                    ivDeletePhone.setVisibility(View.GONE);
                    return;
                } else {
                    ivDeletePhone.setVisibility(View.VISIBLE);
                }
                LogUtil.d("editPhone：" + s.length());
                // Rebuilds the text so that spaces sit only at indices 3 and 8 (and 13). For
                // example, typing "13812345678" gives "138 1234 5678", which is 13 characters
                // long.
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    // A space is kept only at a separator index, and any other space is dropped.
                    if (i != 3 && i != 8 && i != 13 && s.charAt(i) == ' ') {
                        continue;
                    } else {
                        builder.append(s.charAt(i));
                        // When a digit lands where a separator belongs (new length 4, 9 or 14), a
                        // space is inserted before it. For example, "1381" becomes "138 1".
                        if ((builder.length() == 4 || builder.length() == 9 || builder.length() == 14) && builder.charAt(builder.length() - 1) != ' ') {
                            builder.insert(builder.length() - 1, ' ');

                        }
                    }
                }

                // Text is rewritten only when it differs from the formatted form. setText
                // re-enters this watcher, and the recursion stops because formatting the formatted
                // text changes nothing.
                if (!builder.toString().equals(s.toString())) {
                    int index = start + 1;
                    // Adjusts the cursor when the edit position now holds a separator. It moves
                    // past the space when inserting (before == 0) and back over it when deleting.
                    if (start < builder.length() && builder.charAt(start) == ' ') {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                            // This setText drops the last character of the formatted text and
                            // triggers this watcher again before the full text is set below.
                            editPhone.setText(builder.subSequence(0, builder.length() - 1));
                        }
                    } else {
                        if (before == 1) {
                            index--;
                        }
                    }

                    // For multi-character edits such as a paste, the cursor position is computed
                    // by LoginActivity.formattedPosition from the end offset of the inserted text.
                    if (count > 1) {
                        index = LoginActivity.formattedPosition(builder, s, start + count);
                    }
                    editPhone.setText(builder.toString());
                    // Clamped so the selection never goes past the end of the new text.
                    editPhone.setSelection(Math.min(index, builder.length()));
                }

                // Thirteen characters means 11 digits plus two spaces. Focus moves on to the
                // password field, and the button is enabled only if the code and the password are
                // both 6 long. Otherwise its state is left as it was.
                if (editPhone.length() == 13) {
                    editPhone.clearFocus();
                    editPassword.requestFocus();
                    //刷新重置按钮状态
                    if (editCode.getText().toString().length() == 6 && editPassword.getText().toString().length() == 6) {
                        updateResetButton(true);
                    }
                } else {
                    updateResetButton(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //添加焦点改变监听事件
        editPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    dismissPopup();
                }
            }
        });
        editPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtil.d("s:" + (s == null ? 0 : s.length()));
                // An empty password returns here and does not touch the reset button.
                if (s == null || s.length() == 0) {
                    ivDeletePassword.setVisibility(View.GONE);
                    return;
                } else {
                    ivDeletePassword.setVisibility(View.VISIBLE);
                }
                // Enabling needs all three fields complete: a 13-character phone, a 6-character
                // code and this 6-character password.
                if (TextUtils.isEmpty(s) || s.length() != 6) {
                    updateResetButton(false);
                } else {
                    if (TextUtils.isEmpty(editPhone.getText().toString()) || editPhone.getText().toString().length() != 13 || TextUtils.isEmpty(editCode.getText().toString()) || editCode.getText().toString().length() != 6) {
                        updateResetButton(false);
                    } else {
                        updateResetButton(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //添加焦点改变监听事件
        editCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    dismissPopup();
                }
            }
        });
        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtil.d("s:" + (s == null ? 0 : s.length()));
                // Any code shorter than 6 disables the button. A longer code also ends up
                // disabled, because the check below requires exactly 6.
                if (TextUtils.isEmpty(s) || s.length() < 6) {
                    updateResetButton(false);

                } else {
                    if (TextUtils.isEmpty(editPhone.getText().toString()) || editPhone.getText().toString().length() != 13 || editCode.getText().toString().length() != 6 || editPassword.getText().toString().length() != 6) {
                        updateResetButton(false);
                    } else {
                        updateResetButton(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public void onBackPressed() {
        // The back key and the toolbar back icon first close an open alert, and only finish the
        // activity when no alert is showing.
        if (popupShowing) {
            dismissPopup();
        } else {
            finish();
        }
    }

    /**
     * 清除edittext的焦点
     */
    private void clearEditFocus() {
        editCode.clearFocus();
        editPhone.clearFocus();
        editPassword.clearFocus();
    }

    /**
     * 取消弹窗
     */
    private void dismissPopup() {
        // Does nothing when no popup exists, so it is called freely before actions and on focus
        // changes.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
            popupShowing = false;
            llLlLoginBg.setBackgroundResource(R.drawable.login_bg);
            ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        }
    }

    /**
     * 尝试重置钱包密码
     */
    private void attemptReset() {
        // Checks run in this order: phone (non-empty, starts with "1", 13 characters), then
        // password length, then code. The first failure shows its toast and stops.
        if (TextUtils.isEmpty(editPhone.getText().toString()) || !editPhone.getText().toString().substring(0, 1).equals("1") || editPhone.getText().toString().length() != 13) {
            ToastUtils.showLong(getContext(), getString(R.string.please_input_phone));

        } else if (TextUtils.isEmpty(editPassword.getText().toString()) || editPassword.getText().toString().length() < 6) {
            ToastUtils.showLong(getContext(), getString(R.string.no_password));
        } else if (TextUtils.isEmpty(editCode.getText().toString())) {
            ToastUtils.showLong(getContext(), getString(R.string.please_input_code));
        } else {
            if (requestType == -1) {
                ToastUtils.showLong(getContext(), getString(R.string.please_check_account));
                return;
            }
            showLoading();
            // The raw password is passed on, and requestResetPassword hashes it with MD5 before
            // sending.
            requestResetPassword(editPassword.getText().toString(), editCode.getText().toString());

        }
    }

    @OnClick({R.id.btn_count_down, R.id.btn_reset, R.id.iv_delete_phone, R.id.tv_display, R.id.iv_delete_password, R.id.iv_toolbar_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
            case R.id.btn_count_down:
                dismissPopup();
                clearEditFocus();

                // Same phone rule as attemptReset. The emptiness check comes first so that
                // substring(0, 1) is never called on an empty string.
                if (TextUtils.isEmpty(editPhone.getText().toString()) || editPhone.getText().toString().length() != 13 || !editPhone.getText().toString().substring(0, 1).equals("1")) {
                    ToastUtils.showLong(getContext(), getString(R.string.please_input_phone));

                } else {
                    requestType = 1;
                    // The count-down starts before the request is made. onLoadNoBeanFailure stops
                    // it when requestType is still 1.
                    btnCountDown.startCountDown();//开始计时显示时间
                    showLoading();
                    // Spaces are stripped so the server receives digits only. The second argument
                    // is passed as given.
                    smsCodeSender.sendSms(TextValidator.removeSpaces(editPhone.getText().toString()), 4);
                }
                break;
            case R.id.btn_reset:
                // requestType is set to 2 before attemptReset runs, so the later -1 check sees 2
                // on this path.
                requestType = 2;
                clearEditFocus();
                attemptReset();
                break;
            case R.id.iv_delete_phone:
                dismissPopup();
                editPhone.getText().clear();
                editPhone.requestFocus();
                break;
            case R.id.tv_display:
                dismissPopup();
                editPassword.requestFocus();
                // The current label text decides the mode. HideReturnsTransformationMethod shows
                // the password as plain text, and PasswordTransformationMethod masks it again.
                if (tvDisplay.getText().toString().equals(getString(R.string.display))) {
                    tvDisplay.setText(getString(R.string.hide));
                    //显示密码
                    editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                } else {
                    tvDisplay.setText(getString(R.string.display));
                    //隐藏密码
                    editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.iv_delete_password:
                dismissPopup();

                editPassword.getText().clear();
                editPassword.requestFocus();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through the generated
        // ChangeWithDrawPasswordActivity_ViewBinding, which looks views up in the window's decor
        // view.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Closes any popup before the activity's window is torn down, so it does not outlive the
        // screen it is anchored to.
        dismissPopup();
        super.onDestroy();
    }


    @Override
    public void onLoadNoBeanFailure(String failMsg) {
        hideLoading();
        // Resets the count-down button only for a failed SMS request, so the user can ask for a
        // new code.
        if (requestType == 1) {
            btnCountDown.stopCountDown(false);
        }
        if (!TextUtils.isEmpty(failMsg)) {
            // The failure text is matched against string resources to pick an alert, tried in
            // order: already registered, not registered, wrong code. Any other message is shown as
            // a toast, and an empty message shows nothing.
            if (failMsg.contains(getString(R.string.phone_register))) {
                showAlertPopup(getString(R.string.phone_register_please_try), getString(R.string.login), llLlLoginBg);
            } else if (failMsg.contains(getString(R.string.no_register))) {
                showAlertPopup(getString(R.string.no_register_please_try), getString(R.string.register), llLlLoginBg);
            } else if (failMsg.contains(getString(R.string.code_error))) {
                showAlertPopup(getString(R.string.code_error_point), "", llLlLoginBg);
            } else {
                ToastUtils.showLong(getContext(), failMsg);
            }
        }

    }

    @Override
    public void onLoadNoBeanSuccess(String successMsg) {
        hideLoading();
        // A toast appears only when the success message is empty. A non-empty message only hides
        // the loading indicator.
        if (TextUtils.isEmpty(successMsg)) {
            ToastUtils.showLong(getContext(), getString(R.string.code_send_success));
        }
    }

    //改变重置按钮的状态
    private void updateResetButton(boolean enabled) {
        btnReset.setEnabled(enabled);
        if (enabled) {
            // The background is swapped only on a real transition, but setEnabled runs on every
            // call.
            if (!resetEnabled) {
                resetEnabled = true;
                btnReset.setBackgroundResource(R.drawable.btn_green_normal);
            }
        } else {
            if (resetEnabled) {
                resetEnabled = false;
                btnReset.setBackgroundResource(R.drawable.shape_with_shadow_dis);
            }
        }
    }

    /**
     * 显示错误信息的弹窗
     *
     * @param tips      提示的内容
     * @param buttonStr 按钮的文字内容
     */
    private void showAlertPopup(String tips, String buttonStr, View parentView) {
        // Closes any existing alert first, so at most one popup is referenced by popupWindow.
        dismissPopup();
        llLlLoginBg.setBackgroundResource(R.drawable.login_bg_warming);
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back_white);
        // Marks the alert as open so onBackPressed closes it instead of finishing the activity.
        popupShowing = true;
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(getContext()).inflate(
                R.layout.dialog_bottom_alert, null);
        TextView tvContent = contentView.findViewById(R.id.tv_content);
        TextView tvClick = contentView.findViewById(R.id.tv_click);
        ImageView ivRight = contentView.findViewById(R.id.iv_right);
        // An empty tips string keeps the layout's default content text.
        if (!TextUtils.isEmpty(tips)) {
            tvContent.setText(tips);
        }
        // An empty buttonStr, as used for the wrong-code alert, hides the action text entirely.
        if (!TextUtils.isEmpty(buttonStr)) {
            tvClick.setText(buttonStr);
            tvClick.setVisibility(View.VISIBLE);
        } else {
            tvClick.setVisibility(View.GONE);
        }

        // Both the action text and the right icon only dismiss the alert. Neither one navigates
        // anywhere.
        tvClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopup();
            }
        });
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopup();
            }
        });
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-focusable popup leaves the input fields usable and lets the back key reach the
        // activity.
        popupWindow.setFocusable(false);

        // Shown across the full width at the bottom of the window that contains parentView.
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);


    }




    /**
     * 修改钱包密码
     *
     * @param password 密码
     * @param code     验证码
     */
    private void requestResetPassword(String password, String code) {
        // Sends the stored app token, the logged-in user's id, the MD5 of the new password and the
        // SMS code.
        Call<baseModel> call = RetrofitUtil.createApi(ClientService.class, this).modifyWithdrawPwd(AppPrefs.getAppToken(getContext()), AppPrefs.getLogin(this).getId(), Md5Util.md5(password), code);
        APIHttpClient<baseModel> client = new APIHttpClient<>(ChangeWithDrawPasswordActivity.this, call);
        client.doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError error, int errorCode) {
                super.onFailure(error, errorCode);
                hideLoading();
            }

            @Override
            public void onSYouSuccess(Object result) {
                super.onSYouSuccess(result);
                baseModel model = (baseModel) result;
                hideLoading();
                // Status 1 shows a success toast and closes the screen. Status 0 shows the server
                // message. Any other status only hides the loading indicator.
                if (model.getStatus() == 1) {
                    //成功
                    ToastUtils.showLong(getContext(), "重置钱包密码成功");
                    finish();//结束这个活动
                } else if (model.getStatus() == 0) {
                    ToastUtils.showLong(getContext(), model.getMsg() + "");

                }
            }
        });
    }
}
