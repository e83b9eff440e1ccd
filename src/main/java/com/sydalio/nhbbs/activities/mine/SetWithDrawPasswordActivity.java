/*
 * Runs the screen where the logged-in user sets a wallet withdrawal password from a phone number,
 * a new password and an SMS code. initView fills the phone from the saved login, formatted as
 * 3-4-4 digit groups. Text watchers on the three inputs switch the reset button on only when the
 * phone is 13 characters and the password and code are each 6. onClick either asks SmsCodeRequest
 * for a code or validates the inputs and posts an MD5 of the password with the code through
 * Retrofit. requestType records which request ran last, so the failure callback knows whether to
 * stop the countdown; matched failures open a bottom PopupWindow, and while it shows hasWarning
 * makes back close the popup rather than the screen.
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

/**
 * 修改钱包提现密码界面
 */
public class SetWithDrawPasswordActivity extends BaseActivity implements ILoadNoBeanView {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;//返回按钮

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;//tilte

    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;//右边title

    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;//右边menu

    @BindView(R.id.edit_phone)
    EditText editPhone;

    @BindView(R.id.iv_delete_phone)
    ImageView ivDeletePhone;//清空输入框内容

    @BindView(R.id.tv_display)
    TextView tvDisplay;//显示、隐藏密码

    @BindView(R.id.edit_password)
    EditText editPassword;

    @BindView(R.id.iv_delete_password)
    ImageView ivDeletePassword;//清空密码框内容

    @BindView(R.id.btn_count_down)
    CountDownButton btnCountDown;//获取验证码

    @BindView(R.id.edit_code)
    EditText editCode;

    @BindView(R.id.btn_reset)
    TileButton btnReset;//确认设置

    @BindView(R.id.ll_ll_login_bg)
    LinearLayout llLlLoginBg;//设置背景

    /**
     * Mirrors the last background applied to btnReset, so setResetButtonEnabled only swaps the
     * drawable when the state really changes.
     */
    private boolean isResetEnabled = false;//确认按钮是否可用

    private boolean hasWarning;//是否有警告，用于拦截返回按键
    private SmsCodeRequest sender;//获取验证码
    private final static int REQ_SMS = 1;//请求获取验证码
    private final static int REQ_PASSWORD=2;//请求设置提现密码
    /**
     * Stays -1 until a count-down or reset click sets it to REQ_SMS or REQ_PASSWORD;
     * onLoadNoBeanFailure reads it to decide whether to stop the countdown.
     */
    private int requestType = -1;
    /**
     * Called before each request so that no input keeps focus while the request runs.
     */
    private void clearInputFocus() {
        editCode.clearFocus();
        editPhone.clearFocus();
        editPassword.clearFocus();
    }



    /**
     * 关闭弹窗
     */
    private void dismissAlert() {
        // The null check makes this a no-op when no popup is showing, so focus listeners and click
        // handlers call it freely; when one is showing, it restores the normal background and back
        // icon that showWarningPopup swapped out.
        if (alertPopup != null) {
            alertPopup.dismiss();
            alertPopup = null;
            hasWarning = false;//弹窗隐藏时，解除所有的拦截机制
            llLlLoginBg.setBackgroundResource(R.drawable.login_bg);
            ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        }
    }

    /**
     * The enabled flag is applied on every call, but the drawable only changes on a real state
     * change. isResetEnabled starts false, so the first setResetButtonEnabled(false) from initView
     * leaves whatever background the layout set.
     */
    private void setResetButtonEnabled(boolean enabled) {
        btnReset.setEnabled(enabled);
        if (enabled) {
            if (!isResetEnabled) {
                isResetEnabled = true;
                btnReset.setBackgroundResource(R.drawable.btn_green_normal);
            }
        } else {
            if (isResetEnabled) {
                isResetEnabled = false;
                btnReset.setBackgroundResource(R.drawable.shape_with_shadow_dis);
            }
        }
    }

    private void submitReset() {
        // The phone must be non-empty, start with '1' and be exactly 13 characters: 11 digits plus
        // the two spaces the watcher inserts, as in "138 0013 8000". The empty check runs first,
        // so substring(0, 1) is never reached on empty text.
        if (TextUtils.isEmpty(editPhone.getText().toString()) || !editPhone.getText().toString().substring(0, 1).equals("1") || !(editPhone.getText().toString().length() == 13)) {
            ToastUtils.showLong(getContext(), getString(R.string.please_input_phone));
            return;
        }
        // Any password of 6 or more characters passes here, while the text watchers only enable
        // the button at exactly 6.
        if (TextUtils.isEmpty(editPassword.getText().toString()) || editPassword.getText().toString().length() < 6) {
            ToastUtils.showLong(getContext(), getString(R.string.no_password));
            return;
        }
        if (TextUtils.isEmpty(editCode.getText().toString())) {
            ToastUtils.showLong(getContext(), getString(R.string.please_input_code));
            return;
        }
        // -1 means neither the count-down nor the reset button has set a request type yet.
        if (requestType == -1) {
            ToastUtils.showLong(getContext(), getString(R.string.please_check_account));
            return;
        }

        // The loading indicator is hidden again in both callbacks of requestModifyPassword.
        showLoading();
        // Only the Md5Util.md5 digest of the password is sent; the SMS code goes as typed.
        requestModifyPassword(Md5Util.md5(editPassword.getText().toString()), editCode.getText().toString());
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_set_withdraw_password;
    }

    @Override
    public void initData(Context contextFragment, Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, because the binding searches the activity's window decor
        // view.
        ButterKnife.bind(this);//绑定view
    }

    @Override
    public void initView(View contextView) {
        initToolbar();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);//左边返回
        tvToolbarTitle.setText("设置钱包密码");

        // The button starts disabled; the watchers below are the only code that turns it back on.
        setResetButtonEnabled(false);

        // Built with this activity, which implements ILoadNoBeanView.
        sender = new SmsCodeRequest(this, this);
        String phone = AppPrefs.getLogin(getContext()).getPhone();
        // An 11-digit number is split into groups, e.g. 13800138000 becomes "138 0013 8000" (13
        // characters). Any other length is shown unchanged, and null shows as empty.
        editPhone.setText(phone == null ? "" : (phone.length() == 11 ? (phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7)) : phone));
        // A prefilled 13-character number locks the field, and none of the phone listeners below
        // are attached. Otherwise the field takes focus and gets the formatting watcher.
        if (editPhone.length() == 13) {
            editPhone.setEnabled(false);
        } else {
            editPhone.requestFocus();
            editPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) dismissAlert();
                }
            });

            editPhone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    // Clearing the field only hides the delete icon and leaves the button state as
                    // it is.
                    if (charSequence == null || charSequence.length() == 0) {
                        ivDeletePhone.setVisibility(View.GONE);
                    } else {
                        ivDeletePhone.setVisibility(View.VISIBLE);
                        LogUtil.log("editPhone：" + charSequence.length());
                        StringBuilder sb = new StringBuilder();
                        // Rebuilds the text by keeping every non-space character, plus whatever
                        // sits at index 3, 8 or 13. When the builder reaches length 4, 9 or 14
                        // with a non-space last character, a space goes in before that character.
                        // Typing "1380" therefore yields "138 0".
                        for (int index = 0; index < charSequence.length(); index++) {
                            if (index == 3 || index == 8 || index == 13 ||
                                    charSequence.charAt(index) != ' ') {//位置3、8、13或字符不是空格时，把字符添加到StringBuilder中
                                //当StringBuilder的长度为4、9或14且最后一个字符不是空格时，在最后一个字符前插入空格
                                sb.append(charSequence.charAt(index));
                                if (sb.length() == 4 || sb.length() == 9 || sb.length() == 14) {
                                    if (sb.charAt(sb.length() - 1) != ' ')
                                        sb.insert(sb.length() - 1, ' ');
                                }
                            }
                        }
                        // The text is only rewritten when formatting changed it. setText runs this
                        // watcher again, but the second pass finds the text already formatted,
                        // which ends the recursion.
                        if (!sb.toString().equals(charSequence.toString())) {
                            // start + 1 is the cursor position just after a single typed
                            // character, before the adjustments below.
                            int index = start + 1;
                            // If the formatted text has a space where the edit happened, typing
                            // steps the cursor past the space. Deleting drops the last character
                            // and moves the cursor back before the space.
                            if (start < sb.length() && sb.charAt(start) == ' ') {//判断当前光标所在位置的字符是否为空格
                                //before == 0代表输入，否则为删除
                                if (before == 0) {
                                    index++; //如果是输入，光标则往后移动一位
                                } else {
                                    //如果是删除，则先去掉最后一个字符，然后把光标移到空格的前一位
                                    editPhone.setText(sb.subSequence(0, sb.length() - 1));
                                    index--;
                                }
                            } else {
                                if (before == 1) {//不是删到空格的位置时，如果是删除，光标前移一位
                                    index--;
                                }
                            }
                            // For a paste or other multi-character insert,
                            // LoginActivity.formattedPosition works out the cursor from the end of
                            // the inserted range instead.
                            if (count > 1) {
                                index = LoginActivity.formattedPosition(sb, charSequence, start + count);
                            }
                            editPhone.setText(sb.toString());
                            // Math.min keeps the selection within the rewritten text.
                            editPhone.setSelection(Math.min(index, sb.length()));
                        }

                        // A complete 13-character number moves focus on to the password. The
                        // button is enabled only if the code and password are both 6 characters,
                        // and any shorter number disables it.
                        if (editPhone.length() == 13) {
                            editPhone.clearFocus();
                            editPassword.requestFocus();
                        if(editCode.getText().toString().length()==6&&editPassword.getText().toString().length()==6){
                            setResetButtonEnabled(true);

                        }
                        } else {
                            setResetButtonEnabled(false);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
        }
        editPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) dismissAlert();
            }
        });

        editPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                LogUtil.log("s:" + (charSequence == null ? 0 : charSequence.length()));
                if (charSequence == null || charSequence.length() == 0) {
                    ivDeletePassword.setVisibility(View.GONE);
                } else {
                    ivDeletePassword.setVisibility(View.VISIBLE);
                    // Enables the button only with exactly 6 characters here, a 13-character phone
                    // and a 6-character code; every other non-empty length disables it.
                    if (!TextUtils.isEmpty(charSequence) && charSequence.length() == 6) {
                        if (!TextUtils.isEmpty(editPhone.getText().toString()) && editPhone.getText().toString().length() == 13 && !TextUtils.isEmpty(editCode.getText().toString()) && editCode.getText().toString().length() == 6) {
                            setResetButtonEnabled(true);
                        } else {
                            setResetButtonEnabled(false);
                        }
                    } else {
                        setResetButtonEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


        editCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) dismissAlert();
            }
        });

        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                LogUtil.log("s:" + (charSequence == null ? 0 : charSequence.length()));
                // The >= 6 gate is followed by an exact length check of 6, so a 7-character code
                // also disables the button.
                if (!TextUtils.isEmpty(charSequence) && charSequence.length() >= 6) {

                    if (!TextUtils.isEmpty(editPhone.getText().toString()) && editPhone.getText().toString().length() == 13 && editCode.getText().toString().length() == 6&&editPassword.getText().toString().length()==6) {
                        setResetButtonEnabled(true);
                    } else {
                        setResetButtonEnabled(false);
                    }
                } else {
                    setResetButtonEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Wired by the generated binding, which calls this for each of the six listed ids.
     */
    @OnClick({R.id.iv_delete_password, R.id.tv_display, R.id.iv_delete_phone, R.id.iv_toolbar_left,R.id.btn_count_down, R.id.btn_reset })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete_phone: {//清除手机号码
                dismissAlert();
                editPhone.getText().clear();
                editPhone.requestFocus();
            }
            break;
            case R.id.iv_delete_password: {//清除密码
                dismissAlert();
                editPassword.getText().clear();
                editPassword.requestFocus();
            }
            break;
            case R.id.tv_display: {//显示和隐藏密码
                dismissAlert();
                editPassword.requestFocus();
                // The label text is the only record of the current mode: the "display" label means
                // the password is masked right now.
                if (tvDisplay.getText().toString().equals(getString(R.string.display))) {//当前状态是隐藏状态，点击后是显示状态
                    tvDisplay.setText(getString(R.string.hide));
                    editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {//当前状态是显示状态，点击后是隐藏状态
                    tvDisplay.setText(getString(R.string.display));
                    editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
            break;
            case R.id.iv_toolbar_left: {//返回
               onBackPressed();
            }
            break;
            case R.id.btn_count_down: {
                dismissAlert();
                clearInputFocus();

                // Same phone rule as submitReset, checked before any SMS is requested.
                if (TextUtils.isEmpty(editPhone.getText().toString()) || !editPhone.getText().toString().substring(0, 1).equals("1") || !(editPhone.getText().toString().length() == 13)) {
                    ToastUtils.showLong(getContext(), getString(R.string.please_input_phone));
                    return;
                }
                // Set before the request, so a failure callback for this request stops the
                // countdown.
                requestType = REQ_SMS;
                // Started before the network call; onLoadNoBeanFailure stops it with
                // stopCountDown(false).
                btnCountDown.startCountDown();
                showLoading();
                // Spaces are removed so that only the 11 digits are sent.
                sender.sendSms(TextValidator.removeSpaces(editPhone.getText().toString()), 4);
            }
            break;
            case R.id.btn_reset: {
                // Set before validation, so it stays REQ_PASSWORD even if submitReset returns
                // early.
                requestType = REQ_PASSWORD;
                clearInputFocus();
                submitReset();
            } break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (hasWarning) {//如果有弹窗时，点击手机的返回按钮，只作用于当前弹窗的隐藏，不关闭界面
            dismissAlert();
        } else {
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        // Closes any open popup before the activity is destroyed.
        dismissAlert();
        super.onDestroy();
    }

    /**
     * Always hides the loading indicator, and stops the countdown only after an SMS request.
     * Messages containing known resource strings open the bottom popup: the two registration cases
     * come with an action label, the code error without one. Any other non-empty message is
     * toasted, and an empty one shows nothing.
     */
    @Override
    public void onLoadNoBeanFailure(String msg) {
        hideLoading();

        if (requestType == REQ_SMS) {
            btnCountDown.stopCountDown(false);
        }

        if (!TextUtils.isEmpty(msg)) {
            if (msg.contains(getString(R.string.phone_register))) {
                showWarningPopup(getString(R.string.phone_register_please_try), getString(R.string.login), llLlLoginBg);
            } else if (msg.contains(getString(R.string.no_register))) {
                showWarningPopup(getString(R.string.no_register_please_try), getString(R.string.register), llLlLoginBg);
            } else if (msg.contains(getString(R.string.code_error))) {
                showWarningPopup(getString(R.string.code_error_point), "", llLlLoginBg);
            }else{
                ToastUtils.showLong(getContext(), msg);
            }
        }
    }

    /**
     * The success toast shows only when msg is empty; a non-empty msg shows nothing.
     */
    @Override
    public void onLoadNoBeanSuccess(String msg) {
        hideLoading();
        if (TextUtils.isEmpty(msg)) {
            ToastUtils.showLong(getContext(), getString(R.string.code_send_success));
        }
    }

    /**
     * Non-null exactly while a popup is showing; dismissAlert sets it back to null.
     */
    private PopupWindow alertPopup = null;

    /**
     * 显示底部警告弹窗
     */
    private void showWarningPopup(String content, String click, View location) {
        // Closing the previous popup first keeps at most one on screen and resets its state before
        // the new one is shown.
        dismissAlert();
        llLlLoginBg.setBackgroundResource(R.drawable.login_bg_warming);
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back_white);//左边返回
        //有弹窗时，返回键只关闭弹窗
        hasWarning = true;
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bottom_alert, null);
        TextView tvContent = layout.findViewById(R.id.tv_content);//提示内容
        TextView tvClick = layout.findViewById(R.id.tv_click);//点击事件的内容
        ImageView ivRight = layout.findViewById(R.id.iv_right);//右边关闭按钮
        if (!TextUtils.isEmpty(content)) tvContent.setText(content);
        if (!TextUtils.isEmpty(click)) {
            tvClick.setText(click);
            tvClick.setVisibility(View.VISIBLE);
        } else {
            tvClick.setVisibility(View.GONE);
        }
        // The action label only closes the popup; it starts no other screen.
        tvClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAlert();
            }
        });
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAlert();
            }
        });
        alertPopup = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-focusable popup leaves key events with the activity, so back reaches
        // onBackPressed, and the inputs can still take focus, which closes the popup through their
        // focus listeners.
        alertPopup.setFocusable(false);
        // Anchored to the bottom of the window that holds the root layout, at full width.
        alertPopup.showAtLocation(location, Gravity.BOTTOM, 0, 0);
    }

    private void requestModifyPassword(String pwd, String code) {
        // The token and user id both come from AppPrefs, so a saved login is assumed here, as in
        // initView.
        Call<baseModel> call = RetrofitUtil.createApi(ClientService.class, this)
                .modifyWithdrawPwd(AppPrefs.getAppToken(getContext()), AppPrefs.getLogin(this).getId(), pwd, code);
        new APIHttpClient<baseModel>(this, call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError ex, int statusCode) {
                // super.onFailure runs first, then the loading indicator is hidden.
                super.onFailure(ex, statusCode);
                hideLoading();
            }

            @Override
            public void onSYouSuccess(Object responseBody) {
                super.onSYouSuccess(responseBody);
                baseModel model = (baseModel) responseBody;
                hideLoading();
                // Status 1 toasts success and closes the screen, and status 0 shows the server
                // message. Any other status only hides the loading indicator.
                if (model.getStatus() == 1) {
                    ToastUtils.showLong(SetWithDrawPasswordActivity.this, "设置钱包密码成功");
                    SetWithDrawPasswordActivity.this.finish();
                } else if(model.getStatus()==0){
                    ToastUtils.showLong(SetWithDrawPasswordActivity.this, "" + model.getMsg());
                }

            }
        });
    }
}
