/*
 * Login screen that collects a phone number and password, keeps the phone field formatted as 3-4-4
 * digit groups, and enables the login button only when the phone text is 13 characters long (11
 * digits plus two spaces) and the password has at least six characters. Tapping login validates
 * both fields, shows loading and passes the phone, password and a push registration id to the
 * LoginRequest presenter. Results come back through onSuccess, which stores the session in
 * AppPrefs and opens a main screen chosen by the user's type. They can also come back through
 * onFailure, which shows a toast or a bottom warning popup. The popup state in warningPopup and
 * warningShown is shared by the handlers that dismiss it when a field gains focus or is cleared.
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
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.activities.simple.SimpleMainActivity;
import com.sydalio.nhbbs.api.LoginRequest;
import com.sydalio.nhbbs.beans.Login;
import com.sydalio.nhbbs.beans.baseInterface.ILoadView;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.TextValidator;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.TileButton;

import java.io.UnsupportedEncodingException;
import java.util.Random;

public class LoginActivity extends BaseActivity implements ILoadView<Login> {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.tv_display)
    TextView tvDisplay;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.tb_login)
    TileButton btnLogin;
    @BindView(R.id.tv_registered)
    TextView btnRegistered;
    @BindView(R.id.ll_login_bg)
    LinearLayout llLoginBg;
    @BindView(R.id.iv_delete_phone)
    ImageView ivDeletePhone;
    @BindView(R.id.iv_delete_password)
    ImageView ivDeletePassword;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;

    /**
     * Built in initView with this activity as both context and ILoadView<Login>; it is null until
     * initView runs.
     */
    private LoginRequest presenter;
    /**
     * Mirrors the background last applied to the button, so setLoginButtonEnabled swaps the
     * drawable only on a real change; it starts false, matching the first
     * setLoginButtonEnabled(false) call.
     */
    private boolean loginButtonEnabled = false;
    /**
     * Non-null only while the warning popup is open; dismissWarningPopup takes it as the sign that
     * there is something to undo.
     */
    private PopupWindow warningPopup = null;

    /**
     * Set together with the popup in showWarningPopup and cleared in dismissWarningPopup;
     * onFailure checks it so a repeated credential error doesn't open a second popup.
     */
    private boolean warningShown;


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void initView(View view) {
        initToolbar();
        presenter = new LoginRequest(this, this);

        tvToolbarRight.setText(getString(R.string.forget_password));
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);

        // Because loginButtonEnabled already starts false, this only disables the button and
        // leaves the background from the layout in place.
        setLoginButtonEnabled(false);

        editPhone.requestFocus();//注册监听点击登陆框获得焦点监听事件
        // Giving focus to either field closes any credential-error popup and restores the normal
        // colours.
        editPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // 手机按钮获得焦点
                    dismissWarningPopup();
                }
            }
        });

        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Emptying the field only hides the delete icon; the login button keeps whatever
                // state it had.
                if (s == null || s.length() == 0)
                    ivDeletePhone.setVisibility(View.GONE);
                else {
                    ivDeletePhone.setVisibility(View.VISIBLE);
                    LogUtil.d("editPhone：" + s.length());

                    // 按 3-4-4 格式插入空格
                    StringBuilder str = new StringBuilder();
                    // Rebuilds the text, keeping every non-space character plus whatever sits at
                    // index 3, 8 or 13, the separator slots; when the rebuilt text reaches length
                    // 4, 9 or 14 ending in a non-space, a space goes in before that last
                    // character. Pasting 13812345678 gives 138 1234 5678: at length 4, 1381
                    // becomes 138 1, and at length 9, 138 12345 becomes 138 1234 5.
                    for (int i = 0; i < s.length(); i++) {
                        if (i == 3 || i == 8 || i == 13 || s.charAt(i) != ' ') {
                            str.append(s.charAt(i));
                            if ((str.length() == 4 || str.length() == 9 || str.length() == 14) && str.charAt(str.length() - 1) != ' ') {
                                str.insert(str.length() - 1, ' ');
                            }
                        }
                    }

                    // Only rewrites when formatting changed the text; the setText below re-enters
                    // this listener, and on that pass the text is already formatted, so this
                    // comparison ends the recursion.
                    if (!str.toString().equals(s.toString())) {
                        // The cursor goes one past the edit start for a single typed character. If
                        // the formatted text has a space at start, an insertion skips past it,
                        // while a deletion drops the last character and steps back one. A single
                        // deleted non-space character also steps back one.
                        int index = start + 1;
                        if (start < str.length() && str.charAt(start) == ' ') {
                            if (before == 0) {
                                index++;
                            } else {
                                editPhone.setText(str.subSequence(0, str.length() - 1));
                                index--;
                            }
                        } else {
                            if (before == 1) {
                                index--;
                            }
                        }

                        // For a paste or a multi-character replace, the cursor is recomputed by
                        // digit count instead; pasting 11 digits at 0 puts it at 13, the end of
                        // 138 1234 5678.
                        if (count > 1) {
                            index = formattedPosition(str, s, start + count);
                        }
                        editPhone.setText(str.toString());
                        // Clamped because the computed index can run past the length of the new
                        // text.
                        editPhone.setSelection(Math.min(index, str.length()));
                    }
                    // Length 13 is the fully formatted 11-digit number, so focus jumps to the
                    // password; the button turns on only if a password of six or more characters
                    // is already there.
                    if (editPhone.length() == 13) {
                        editPhone.clearFocus();
                        editPassword.requestFocus();
                        if (!TextUtils.isEmpty(editPassword.getText().toString()) && editPassword.getText().toString().length() >= 6)
                            setLoginButtonEnabled(true);
                    } else {
                        setLoginButtonEnabled(false);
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
                    dismissWarningPopup();// 密码获得焦点
                }
            }
        });

        editPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null || s.length() == 0)
                    ivDeletePassword.setVisibility(View.GONE);
                else {
                    ivDeletePassword.setVisibility(View.VISIBLE);
                    // A password under six characters keeps the button off whatever the phone
                    // holds.
                    if (TextUtils.isEmpty(s) || s.length() < 6) {
                        setLoginButtonEnabled(false);
                        return;
                    }

                    // Same 13-character phone rule as the phone listener, so whichever field is
                    // completed last turns the button on.
                    if (!TextUtils.isEmpty(editPhone.getText().toString()) && editPhone.getText().toString().length() == 13) {
                        setLoginButtonEnabled(true);
                    } else {
                        setLoginButtonEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * One handler for all seven clickable views; going to reset-password or registration finishes
     * this screen.
     */
    @OnClick({R.id.tv_toolbar_right, R.id.tv_display, R.id.tv_registered, R.id.tb_login, R.id.iv_delete_phone, R.id.iv_delete_password, R.id.iv_toolbar_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_right:
                navigator.startActivity(ResetPasswordActivity.class);
                finish();
                break;

            case R.id.tv_display:
                dismissWarningPopup();
                editPassword.requestFocus();
                // The label text is itself the toggle state: while it reads the display string the
                // password is masked, so a tap unmasks it and relabels the toggle to hide.
                if (tvDisplay.getText().toString().equals(getString(R.string.display))) {
                    tvDisplay.setText(getString(R.string.hide));
                    editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    tvDisplay.setText(getString(R.string.display));
                    editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

                break;

            case R.id.tv_registered:
                navigator.startActivity(RegisterActivity.class);
                finish();
                break;

            case R.id.tb_login:
                attemptLogin();
                break;

            // Clearing a field always disables login, since an empty field fails the enable rule.
            case R.id.iv_delete_phone:
                dismissWarningPopup();
                editPhone.getText().clear();
                editPhone.requestFocus();
                setLoginButtonEnabled(false);
                break;

            case R.id.iv_delete_password:
                dismissWarningPopup();
                editPassword.getText().clear();
                editPassword.requestFocus();
                setLoginButtonEnabled(false);
                break;
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super so the popup shown over this activity's layout isn't left open
        // once the activity is gone.
        dismissWarningPopup();
        super.onDestroy();
    }

    /**
     * Hides loading first, and an empty message ends there. A message containing the fixed server
     * text for wrong credentials opens the warning popup unless one is already showing; any other
     * message appears as a long toast.
     */
    @Override
    public void onFailure(String msg) {
        hideLoading();
        if (!TextUtils.isEmpty(msg)) {
            if (msg.contains("用户名或密码错误")) {
                if (!warningShown) {
                    showWarningPopup(getString(R.string.phone_or_password_error), "", llLoginBg);
                }
            } else {
                ToastUtils.showLong(getContext(), msg);
            }
        }
    }

    /**
     * Does nothing when no popup is open, so any handler may call it; otherwise it undoes each
     * colour change made by showWarningPopup.
     */
    private void dismissWarningPopup() {
        if (warningPopup != null) {
            warningPopup.dismiss();
            warningPopup = null;

            warningShown = false;
            llLoginBg.setBackgroundResource(R.drawable.login_bg);
            ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
            tvToolbarRight.setTextColor(getResources().getColor(R.color.text_color_1));
        }
    }

    // 生成 num 个随机汉字（GBK 编码）
    public static String generateRandomChinese(int num) {
        int highPos, lowPos;
        String returnStr = "";
        byte[] b = new byte[2];
        String character;
        // A num of zero or less returns an empty string.
        for (int i = 0; i < num; i++) {
            character = null;
            Random rnd = new Random();

            // nextInt(39) gives 0 to 38 and nextInt(93) gives 0 to 92, so the high byte is 176 to
            // 214 and the low byte 161 to 253; each pair is decoded as one GBK character, and
            // byteValue keeps only the low eight bits.
            highPos = (176 + Math.abs(rnd.nextInt(39)));
            lowPos = (161 + Math.abs(rnd.nextInt(93))); // 0xA0 = 160 (160+1)
            b[0] = new Integer(highPos).byteValue();
            b[1] = new Integer(lowPos).byteValue();
            // If GBK is unsupported, character stays null and the concatenation below appends the
            // text null.
            try {
                character = new String(b, "GBK");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            returnStr += character;
        }
        return returnStr;
    }

    /**
     * The registration id comes from JPush; when that is empty it falls back to the stored
     * AppPrefs.getFirstPageSelect value and then to a fixed literal, so login always sends a
     * non-empty id.
     */
    private void loginWithCredentials(String userName, String password) {
        String regId = JPushInterface.getRegistrationID(this);
        LogUtil.d("rgs:" + regId);

        if (TextUtils.isEmpty(regId)) {
            regId = AppPrefs.getFirstPageSelect(getContext());
            if (TextUtils.isEmpty(regId))
                regId = "YOUR_JPUSH_REGISTRATION_ID";
        }

        presenter.login(TextValidator.removeSpaces(userName), password, regId);
    }

    private void attemptLogin() {
        // Both fields lose focus before validation; a failing check puts focus back on the field
        // at fault.
        editPassword.clearFocus();
        editPhone.clearFocus();

        // Requires the formatted 13-character form whose first character is 1; the button already
        // needs length 13, but the leading 1 is checked only here.
        if (TextUtils.isEmpty(editPhone.getText().toString()) || editPhone.getText().toString().length() != 13 || (!editPhone.getText().toString().substring(0, 1).equals("1"))) {
            ToastUtils.showLong(getContext(), getString(R.string.please_input_phone));
            editPhone.requestFocus();
            return;
        }


        // Only emptiness is checked; the six-character minimum is enforced through the button's
        // enabled state.
        if (TextUtils.isEmpty(editPassword.getText().toString())) {
            ToastUtils.showLong(getContext(), getString(R.string.no_password));
            editPassword.requestFocus();
            return;
        }

        //显示Loading视图
        showLoading();

        loginWithCredentials(editPhone.getText().toString(), editPassword.getText().toString());
    }

    /**
     * Switches the screen to warning colours, then shows a full-width popup at the bottom of
     * parentView. Its only caller passes an empty clickMessage, so the click text is hidden and
     * only the right icon closes the popup.
     */
    private void showWarningPopup(String message, String clickMessage, View parentView) {
        llLoginBg.setBackgroundResource(R.drawable.login_bg_warming);
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back_white);
        tvToolbarRight.setTextColor(getResources().getColor(R.color.white));

        warningShown = true;

        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bottom_alert, null);

        TextView tvContent = (TextView) popupView.findViewById(R.id.tv_content);
        TextView tvClick = (TextView) popupView.findViewById(R.id.tv_click);
        ImageView ivRight = (ImageView) popupView.findViewById(R.id.iv_right);

        if (!TextUtils.isEmpty(message))
            tvContent.setText(message);

        if (!TextUtils.isEmpty(clickMessage)) {
            tvClick.setText(clickMessage);
            tvClick.setVisibility(View.VISIBLE);
        } else {
            tvClick.setVisibility(View.GONE);
        }

        tvClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissWarningPopup();
            }
        });

        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissWarningPopup();
            }
        });

        warningPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not focusable, so the edit fields keep input focus and their focus listeners can still
        // dismiss the popup.
        warningPopup.setFocusable(false);
        warningPopup.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Stores the session before navigating: push is marked on and the phone saved without spaces,
     * then the token, login object, name and login flag go to AppPrefs. Type 3 opens
     * SimpleMainActivity and any other type opens MainActivity; both paths finish this activity.
     */
    @Override
    public void onSuccess(Login data) {
        hideLoading();

        data.setPush(true);
        data.setPhone(TextValidator.removeSpaces(editPhone.getText().toString()));
        AppPrefs.setAppToken(getContext(), data.getAppToken());
        AppPrefs.setLogin(getContext(), data);
        AppPrefs.setName(this, data.getName());
        AppPrefs.setLoginFlag(getContext(), true);

        if (data.getType() == 3) {
            navigator.startActivity(SimpleMainActivity.class);
            finish();
        } else {
            navigateToMain();
        }
    }

    /**
     * The enabled flag is set on every call, but the background changes only when the requested
     * state differs from loginButtonEnabled.
     */
    private void setLoginButtonEnabled(boolean enabled) {
        btnLogin.setEnabled(enabled);
        if (!enabled) {
            if (loginButtonEnabled) {
                loginButtonEnabled = false;
                btnLogin.setBackgroundResource(R.drawable.shape_with_shadow_dis);
            }
        } else {
            if (!loginButtonEnabled) {
                loginButtonEnabled = true;
                btnLogin.setBackgroundResource(R.drawable.btn_green_big);
            }
        }
    }


    /**
     * Maps a position in the unformatted text to the position after the same number of digits in
     * the formatted text.
     */
    public static int formattedPosition(CharSequence formatted, CharSequence raw, int rawPos) {
        // Counts the non-space characters of raw before rawPos, then walks formatted until that
        // many non-space characters have been passed. For raw 1381 and rawPos 4, the walk over 138
        // 1 passes 1, 3, 8, the space and 1, returning 5; with no digits before rawPos it returns
        // 0.
        int digits = 0;
        for (int i = 0; i < rawPos && i < raw.length(); i++) {
            if (raw.charAt(i) != ' ') digits++;
        }
        int pos = 0;
        while (pos < formatted.length() && digits > 0) {
            if (formatted.charAt(pos) != ' ') digits--;
            pos++;
        }
        return pos;
    }

    // 跳转到首页
    private void navigateToMain() {
        navigator.startActivity(MainActivity.class);
        finish();
    }
}
