/*
 * Lets a logged-in user move the account to a new phone number. The phone watcher formats the
 * typed number as "XXX XXXX XXXX", the countdown button requests an SMS code through
 * SmsCodeRequest, and the user types the six-digit code and submits. The submit button is enabled
 * only while the phone field holds 13 characters and the code 6, and setSubmitEnabled tracks that
 * state. Submitting sends the number without spaces, the hashed password and code from the
 * launching intent, and the typed code; on success it clears the stored login state, finishes the
 * collected activities and opens the login screen. A bottom PopupWindow warns when the SMS request
 * reports the number as already registered, and dismissWarning undoes the background and icon
 * changes it made.
 */
package com.sydalio.nhbbs.activities.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.LoginActivity;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.api.SmsCodeRequest;
import com.sydalio.nhbbs.apps.ActivityCollector;
import com.sydalio.nhbbs.beans.baseInterface.ILoadNoBeanView;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.constants.AppConstants;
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

public class ChangePhonesActivity extends BaseActivity  implements ILoadNoBeanView {

	@BindView(R.id.iv_toolbar_left)
	ImageView ivToolbarLeft;
	@BindView(R.id.tv_toolbar_title)
	TextView tvToolbarTitle;
	@BindView(R.id.tv_toolbar_right)
	TextView tvToolbarRight;
	@BindView(R.id.iv_toolbar_menu)
	ImageView ivToolbarMenu;
	@BindView(R.id.tb_change)
	TileButton tbChange;
	@BindView(R.id.edit_phone)
	EditText editPhone;
	@BindView(R.id.iv_delete_phone)
	ImageView ivDeletePhone;
	@BindView(R.id.edit_code)
	EditText editCode;
	@BindView(R.id.btn_count_down)
	CountDownButton btnCountDown;
	@BindView(R.id.ll_register_bg)
	LinearLayout llRegisterBg;

	private String password;
	private SmsCodeRequest smsSender;
	// 按钮background状态，避免重复设置同一个资源
	private boolean buttonEnabled = false;
	/**
	 * Non-null while the warning popup is shown; dismissWarning uses it as its guard.
	 */
	private PopupWindow warningPopup = null;
	//是否显示警告框
	private boolean warningShown;
	/**
	 * Code passed in by the launching intent. In changePhone2 it is sent alongside the SMS code
	 * the user typed, which is a separate parameter that shadows this field there.
	 */
	private String code;
	@Override
	public void initView(android.view.View rootView) {

		initToolbar();

		smsSender = new SmsCodeRequest(this, this);
		password = getIntent().getStringExtra("password");
		code = getIntent().getStringExtra("code");

		ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);

		// 按钮初始置灰
		setSubmitEnabled(false);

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
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// 收起警告框
				dismissWarning();

				// An empty field hides the delete icon and returns before formatting or updating
				// the button.
				if (s == null || s.length() == 0) {
					ivDeletePhone.setVisibility(View.GONE);
					return;
				} else {
					ivDeletePhone.setVisibility(View.VISIBLE);
				}

				LogUtil.log("editPhone："+s.length());
				// Rebuilds the text as groups of 3-4-4 separated by spaces. Characters at
				// positions 3, 8 and 13 are kept even if they are spaces, and other spaces are
				// dropped. When the builder reaches length 4, 9 or 14 with a digit last, a space
				// is inserted before that digit, so typing "1381" gives "138 1".
				StringBuilder sb = new StringBuilder();
				for (int i = 0; i < s.length(); i++) {
					if (i == 3 || i == 8 || i == 13 || s.charAt(i) != ' ') {
						sb.append(s.charAt(i));
						if (sb.length() == 4 || sb.length() == 9 || sb.length() == 14) {
							if (sb.charAt(sb.length() - 1) != ' ') {
								sb.insert(sb.length() - 1, ' ');
							}
						}
					}
				}
				// Only a changed result is written back. setText fires this watcher again, and the
				// second pass finds the text already formatted, which ends the recursion.
				if (!sb.toString().equals(s.toString())) {
					// The cursor goes after the typed character, or one further if it lands on an
					// inserted space. Typing the 4th digit after "138" has start 3 and before 0,
					// so "138 1" gets the cursor at 5.
					int index = start + 1;
					if (start < sb.length() && sb.charAt(start) == ' ') {
						if (before == 0) {
							index++;
						} else {
							editPhone.setText(sb.subSequence(0, sb.length() - 1));
							index--;
						}
					} else {
						if (before == 1) {
							index--;
						}
					}
					if (count > 1) {
						// For pastes and other multi-character inserts,
						// LoginActivity.formattedPosition computes the cursor from the formatted
						// and the raw text.
						index = LoginActivity.formattedPosition(sb, s, start + count);
					}
					editPhone.setText(sb.toString());
					// Clamped so the selection never goes past the end of the formatted text.
					editPhone.setSelection(Math.min(index, sb.length()));
				}
				// 13 characters is 11 digits plus two spaces, a complete number. Focus is dropped,
				// and submit is enabled only if the code already has 6 characters.
				if (editPhone.length() == 13) {
					editPhone.clearFocus();

					if (editCode.getText().toString().length() == 6) {
						setSubmitEnabled(true);
					}
				} else {
					setSubmitEnabled(false);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		editCode.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// 收起警告框
				dismissWarning();
				// Enables submit only for a code of exactly 6 characters with a complete phone
				// number. A 7-character code passes the first check but fails the second, which
				// disables the button.
				if (!TextUtils.isEmpty(s) && s.length() >= 6) {
					if (!TextUtils.isEmpty(editPhone.getText().toString()) && editPhone.getText().toString().length() == 13 && editCode.getText().toString().length() == 6) {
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
					dismissWarning();
				}
			}
		});

	}

	@Override
	public void onBackPressed() {
		// While a warning is shown, back only closes it; a second back press finishes the screen.
		if (warningShown) {
			dismissWarning();
		} else {
			finish();
		}
	}

    @OnClick({R.id.tb_change, R.id.iv_toolbar_left,R.id.iv_delete_phone,R.id.btn_count_down})
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tb_change:
			clearFocus();
			verifyAndChange();
			break;
		case R.id.iv_toolbar_left:
			dismissWarning();
			finish();
			break;
		case R.id.iv_delete_phone:
			//清空 phone
			dismissWarning();
			editPhone.getText().clear();
			editPhone.requestFocus();
			break;
			case R.id.btn_count_down:
				dismissWarning();
				clearFocus();
				// Requires a 13-character formatted number starting with 1. The countdown starts
				// before the request, and onLoadNoBeanFailure stops it again if sending fails.
				if (!TextUtils.isEmpty(editPhone.getText().toString()) && editPhone.getText().toString().length() == 13&&editPhone.getText().toString().substring(0,1).equals("1")) {
					btnCountDown.startCountDown();
					// 显示等待框
					showLoading();
					smsSender.sendSms(TextValidator.removeSpaces(editPhone.getText().toString()), 3);
				} else {
					ToastUtils.showLong(getActivity(),getString(R.string.please_input_phone));
				}
				break;
		}
	}

	@Override
	protected void onDestroy() {
		// 销毁对话框
		dismissWarning();
		super.onDestroy();
	}

	@Override
	public void onLoadNoBeanFailure(String hintMsg) {
		// Any SMS failure hides the loader and resets the countdown. A message containing the
		// phone_register text opens the warning with a login action; any other non-empty message
		// is shown as a toast, and an empty one shows nothing.
		hideLoading();
		btnCountDown.stopCountDown(false);
		if (!TextUtils.isEmpty(hintMsg)) {
			if (hintMsg.contains(getString(R.string.phone_register))) {
				showWarningPopup(getString(R.string.phone_register_please_try), getString(R.string.login), llRegisterBg);
			} else {
				ToastUtils.showLong(getActivity(),hintMsg);
			}
		}
	}

	@Override
	public void onLoadNoBeanSuccess(String msg) {
		// 隐藏等待框
		hideLoading();
		ToastUtils.showLong(getActivity(),getString(R.string.code_send_success));
	}

	private void clearFocus() {
		editCode.clearFocus();
		editPhone.clearFocus();
	}

	private void goToLogin() {
		// Opens the login screen through the base class's navigator and closes this one.
		navigator.startActivity(LoginActivity.class);
		finish();
	}

	private void dismissWarning() {
		// Does nothing when no popup is shown, so watchers, clicks, back and onDestroy can all
		// call it freely.
		if (warningPopup != null) {
			warningPopup.dismiss();
			warningPopup = null;
			warningShown = false;
			llRegisterBg.setBackgroundResource(R.drawable.login_bg);
			ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
		}
	}

	private void setSubmitEnabled(boolean enabled) {
		// setEnabled runs on every call, but the background changes only when the state flips.
		// buttonEnabled starts false, so the first setSubmitEnabled(false) in initView keeps the
		// background set by the layout.
		tbChange.setEnabled(enabled);

		if (enabled) {
			if (!buttonEnabled) {
				buttonEnabled = true;
				tbChange.setBackgroundResource(R.drawable.btn_green_normal);
			}
		} else {
			if (buttonEnabled) {
				buttonEnabled = false;
				tbChange.setBackgroundResource(R.drawable.shape_with_shadow_dis);
			}
		}
	}

	private void verifyAndChange() {
		// isEmpty is checked first, so substring(0,1) never runs on an empty string. The code is
		// only checked for being non-empty here.
		if (TextUtils.isEmpty(editPhone.getText().toString())
				||!editPhone.getText().toString().substring(0,1).equals("1")
				|| editPhone.getText().toString().length() != 13) {
			ToastUtils.showLong(getActivity(),getString(R.string.please_input_phone));
			return;
		}
		if (TextUtils.isEmpty(editCode.getText().toString())) {
			ToastUtils.showLong(getActivity(),getString(R.string.please_input_code));
			return;
		}

		// The loader stays on until changePhone2's handler hides it on failure or success.
		showLoading();
		changePhone2(TextValidator.removeSpaces(editPhone.getText().toString()), password, editCode.getText().toString());
	}

	// 修改手机号
	private void changePhone2(final String value, String password, String code) {
		// value is the new number without spaces. The account password is sent as its Md5Util
		// hash, with this.code from the intent before the user id and the typed code last.
		Call<baseModel> call = RetrofitUtil.createApi(ClientService.class, getActivity()).changePhone(AppPrefs.getAppToken(getActivity()), value, this.code,
				AppPrefs.getLogin(getActivity()).getId(), Md5Util.md5(password), code);


		new APIHttpClient<baseModel>(getActivity(),call).doRequest(new APIHttpResponseHandler() {
			@Override
			public void onFailure(ResultError resultError, int type) {
				super.onFailure(resultError, type);
				hideLoading();
			}

			@Override
			public void onSYouSuccess(Object beanResult) {
				super.onSYouSuccess(beanResult);
				baseModel baseModel = (com.sydalio.nhbbs.beans.baseModel) beanResult;

				hideLoading();

				// Status 1 logs the user out locally, 0 shows the server's message, and any other
				// status only hides the loader.
				if (baseModel.getStatus() == 1) {
					ToastUtils.showLong(getActivity(),"手机号码已变更，请重新登录");
					//替换手机号变量
					AppConstants.CHANGED_PHONE = value;
					//清除本地登录状态并跳转到登录页
					AppPrefs.setFirst(getActivity(), false);
					AppPrefs.setLoginFlag(getActivity(), false);
					AppPrefs.clearUser(getActivity());
					AppPrefs.clearMyCenter(getActivity());
					AppPrefs.clearAmapLocation(getActivity());
					AppPrefs.clearMappingName(getActivity());
					AppPrefs.clearMappingPhone(getActivity());
					AppPrefs.setMark(getActivity(), false);
					// The stored token is replaced by the fixed literal on this line rather than
					// removed.
					AppPrefs.setAppToken(getActivity(),"MTM5MjAwODgzNjQxOTg1MA==");
					ChangePhonesActivity.this.finish();
					// Closes the activities held by ActivityCollector before LoginActivity is
					// started.
					ActivityCollector.finishAll();
					Intent intent = new Intent(getActivity(), LoginActivity.class);
					ChangePhonesActivity.this.startActivity(intent);

				} else if (baseModel.getStatus() == 0) {
					ToastUtils.showLong(getActivity(), baseModel.getMsg() + "");
				}
			}
		});
	}
	@Override
	public void initData(Context applicationContext, Bundle savedInstanceState) {

	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_change_phones;
	}

	// 显示底部警告框
	private void showWarningPopup(String content, String click, View v) {
		// Switches the page to its warning look, which dismissWarning later reverts.
		llRegisterBg.setBackgroundResource(R.drawable.login_bg_warming);
		ivToolbarLeft.setImageResource(R.drawable.icon_nav_back_white);
		warningShown = true;
		View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_bottom_alert, null);
		TextView tvContent = (TextView) popupView.findViewById(R.id.tv_content);
		final TextView tvClick = (TextView) popupView.findViewById(R.id.tv_click);
		ImageView ivRight = (ImageView) popupView.findViewById(R.id.iv_right);

		if (!TextUtils.isEmpty(content)) {
			tvContent.setText(content);
		}
		if (!TextUtils.isEmpty(click)) {
			tvClick.setText(click);
			tvClick.setVisibility(View.VISIBLE);
		} else {
			tvClick.setVisibility(View.GONE);
		}

		tvClick.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissWarning();
				// The action opens the login screen only when its label contains the login string;
				// any other label just closes the popup.
				if (tvClick.getText().toString().contains(getString(R.string.login))) {
					goToLogin();
				}
			}
		});
		ivRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 关闭警告框
				dismissWarning();
			}
		});

		warningPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		// Not focusable, so the edit fields keep receiving key input while the popup is shown.
		warningPopup.setFocusable(false);
		warningPopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
	}
}
