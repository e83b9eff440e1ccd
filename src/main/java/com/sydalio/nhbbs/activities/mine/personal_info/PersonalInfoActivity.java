/*
 * Shows the logged-in user's profile: avatar, name, masked phone, certification status and audit
 * status. The "type" extra switches the title and name label between enterprise and personal, and
 * the isEnterprise flag that later clicks and rendering read. initView starts loadCurrentAccount,
 * whose response stores the account field and fills the views; click handlers need that account to
 * open editor screens for a result. onActivityResult then refetches (10005), shows a returned name
 * (10014) or uploads a picked avatar (10003). The avatar path is permission check, choice dialog,
 * image grid, upload, then loadHeadImage on the local file.
 */
package com.sydalio.nhbbs.activities.mine.personal_info;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.activities.mine.CheckPhoneActivity;
import com.sydalio.nhbbs.beans.MyPersonAccount;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.CircleBorderTransformation;
import com.sydalio.nhbbs.utils.DensityUtil;
import com.sydalio.nhbbs.utils.ImageUtils2;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.utils.permission.PermissionCallback;
import com.sydalio.nhbbs.utils.permission.PermissionHelper;
import com.sydalio.nhbbs.views.SelectDialog;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;

public class PersonalInfoActivity extends BaseActivity {


    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView   tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView   tvToolbarRight;
    @BindView(R.id.iv_toolbar_menu)
    ImageView  ivToolbarMenu;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.iv_head)
    ImageView      ivHead;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_name_text)
    TextView       tvNameText;
    @BindView(R.id.tv_name)
    TextView       tvName;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.tv_phone)
    TextView       tvPhone;
    @BindView(R.id.tv_location)
    TextView       tvLocation;
    @BindView(R.id.tv_examine_status)
    TextView       tvExamineStatus;
    @BindView(R.id.rl_examine_status)
    RelativeLayout rlExamineStatus;
    @BindView(R.id.tv_audit_status)
    TextView       tvAuditStatus;
    @BindView(R.id.rl_audit_status)
    RelativeLayout rlAuditStatus;

    /**
     * Null until the first load with status 1, so taps that need it do nothing before then.
     */
    private MyPersonAccount account;

    /**
     * Starts true and is set false when a load sees audit flag 3; it then stays false for this
     * activity, blocking the audit screen.
     */
    private boolean auditEditable = true;
    private boolean isEnterprise  = false; // 是否企业，根据不同身份显示不同的界面视图


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the views exist; the binding throws if any bound id is
        // missing from the layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The avatar result is checked only for data and request code 10003, not resultCode; with
        // the select limit of 1 only the first item's path is uploaded.
        if (data != null && requestCode == 10003) {
            //添加图片返回
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images != null && images.size() > 0) {
                uploadHeadImage(images.get(0).path);
            }
        }
        // Editor screens sharing code 10005 (identity, location, phone) cause a full refetch;
        // 10014 shows the returned name directly, without a refetch.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10005:
                    loadCurrentAccount();
                    break;
                case 10014:
                    String key = data.getStringExtra("key");
                    if (key != null) {
                        tvName.setText(key);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    public void initView(View rootView) {
        initToolbar();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        // Only type 2 means enterprise; any other value, including a missing extra (default 0),
        // gives the personal layout.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 2) {
            isEnterprise = true;
            tvToolbarTitle.setText("企业信息");
            tvNameText.setText("企业名称");
        } else {
            isEnterprise = false;
            tvToolbarTitle.setText("个人信息");
            tvNameText.setText("姓名");
        }
        // The first fetch; until it returns, account is null and the clickable rows ignore taps.
        loadCurrentAccount();
    }

    @OnClick({
            R.id.iv_toolbar_left, R.id.rl_audit_status,
            R.id.rl_head, R.id.rl_name, R.id.tv_phone, R.id.tv_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.rl_audit_status:
                // The identity screen opens only once the account is loaded and the audit has not
                // reached flag 3.
                if (account != null && auditEditable) {
                    startActivityForResult(new Intent(getContext(), IdentityAuthenticationActivity.class)
                            .putExtra("is", isEnterprise)
                            .putExtra("helper", account.getHelper()), 10005);
                }
                break;
            // The avatar row asks for permissions first; the picker opens only from the granted
            // callback.
            case R.id.rl_head:
                requestPickPermission();
                break;
            case R.id.rl_name:
                if (account != null) {
                    startActivityForResult(new Intent(getContext(), ChangePersonalNameActivity.class)
                            .putExtra("is", isEnterprise)
                            .putExtra("key", account.getHelper().getName()), 10014);
                }
                break;
            case R.id.tv_location:
                if (account != null) {
                    // Location reuses 10005, so returning RESULT_OK refetches the whole account.
                    startActivityForResult(new Intent(getContext(), LocationActivity.class)
                            .putExtra("helper", account.getHelper()), 10005);
                }
                break;
            case R.id.tv_phone:
                // Phone taps are ignored in personal mode; loadAccount adds the forward arrow to
                // this row only for enterprises, matching this check.
                if (isEnterprise) {
                    if (account != null) {
                        startActivityForResult(new Intent(getContext(), CheckPhoneActivity.class)
                                .putExtra("phone", account.getHelper().getPhone()), 10005);
                    }
                }
                break;
        }
    }

    /**
     * 图片选择器类型
     */
    private void showPhotoPicker() {
        // Dialog positions follow the order of the string array resource: 0 opens the camera, 1
        // the gallery, and any other position does nothing.
        List<String> stringList = Arrays.asList(getResources().getStringArray(R.array.take_picture));
        showListDialog(new SelectDialog.ItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        //拍照
                        ImagePicker.getInstance().setSelectLimit(1);
                        Intent intent = new Intent(getContext(), ImageGridActivity.class);
                        /**
                         * 标记是否是拍照
                         */
                        boolean isCamera = true;
                        // The "TAKE" extra set true marks camera mode; the gallery branch below
                        // omits it and otherwise builds the same request.
                        intent.putExtra("TAKE", isCamera);
                        startActivityForResult(intent, 10003);
                        break;
                    case 1:
                        //选择图片
                        ImagePicker.getInstance().setSelectLimit(1);
                        Intent intent1 = new Intent(getContext(), ImageGridActivity.class);//imagePicker的类
                        startActivityForResult(intent1, 10003);
                        break;
                }
            }
        }, stringList);

    }

    private void requestPickPermission() {
        // Both storage and camera must be granted; on denial only a toast is shown and no picker
        // opens.
        PermissionHelper.requestStorageAndCamera(this, new PermissionCallback() {
            @Override
            public void onGranted() {
                LogUtil.logInfo("onRequestPermissionSuccess:");
                showPhotoPicker();
            }

            @Override
            public void onDenied() {
                ToastUtils.showLong(PersonalInfoActivity.this, "禁止后该功能无法使用");
            }
        });

    }

    /**
     * Sends the result of ImageUtils2.encodeJpegBase64(path), not the file. On success the avatar
     * is drawn from the local path and the account is not refetched. The loading view is hidden on
     * every outcome, but only status 1 or 0 gives the user feedback.
     */
    @SuppressWarnings("ConstantConditions")
    private void uploadHeadImage(final String path) {
        //图片上传
        showLoading();
        // The token comes from stored prefs and the account id from the stored login on each call,
        // so the upload always targets the current login.
        Call<baseModel> call = RetrofitUtil
                .createApi(ClientService.class, this)
                .saveAccount(AppPrefs.getAppToken(getContext()),
                        Long.valueOf(AppPrefs.getLogin(this).getId()),
                        ImageUtils2.encodeJpegBase64(path));
        APIHttpClient<?> apiHttpClient = new APIHttpClient<>(this, call);
        apiHttpClient.doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError error, int requestId) {
                super.onFailure(error, requestId);
                // Any error display is left to the superclass handler; this override only hides
                // the loading view.
                hideLoading();
            }

            @Override
            public void onSYouSuccess(Object result) {
                super.onSYouSuccess(result);
                baseModel model = (baseModel) result;
                hideLoading();
                if (model.getStatus() == 1) {
                    ToastUtils.showLong(getContext(), "头像修改成功");
                    loadHeadImage(path);
                } else if (model.getStatus() == 0) {
                    ToastUtils.showLong(getContext(), model.getMsg() + "");
                }
            }
        });
    }

    /**
     * Reads the id from the stored login each time, so refetches follow whoever is logged in now.
     */
    private void loadCurrentAccount() {
        long id = AppPrefs.getLogin(getContext()).getId();
        loadAccount(id);
    }

    /**
     * No loading view is shown and failures are not handled here; only a success callback with
     * status 1 or 0 changes the screen.
     */
    private void loadAccount(long id) {
        Call<baseModel<MyPersonAccount>> call = RetrofitUtil
                .createApi(ClientService.class, this)
                .myPersonAccount(AppPrefs.getAppToken(getContext()),
                        id);
        APIHttpClient<?> apiHttpClient = new APIHttpClient<>(this, call);
        apiHttpClient.doRequest(new APIHttpResponseHandler() {
            @SuppressWarnings("unchecked")
            @Override
            public void onSYouSuccess(Object result) {
                super.onSYouSuccess(result);
                baseModel model = (baseModel) result;
                if (model.getStatus() == 1) {
                    account = (MyPersonAccount) model.getData();
                    // The server returns a relative image path, which is prefixed with the server
                    // base to form the URL for Glide.
                    loadHeadImage("https://www.appserver.example/api/" + account.getHelper().getHeadImg());
                    String name = account.getHelper().getName();
                    tvName.setText(name == null ? "" : name);
                    String phone = account.getHelper().getPhone() + "";
                    // Only 11-character numbers are masked: for "12345678901", substring(0, 3) is
                    // "123" and substring(7) is "8901", giving "123****8901"; other lengths are
                    // shown unchanged.
                    if (phone.length() == 11) {
                        //隐藏手机号中间四位
                        String phoneEnd = phone.substring(0, 3)
                                + "****"
                                + phone.substring(7, phone.length());
                        tvPhone.setText(phoneEnd);
                    } else {
                        tvPhone.setText(phone);
                    }
                    // In enterprise mode the phone is recolored and given an arrow to show it is
                    // tappable, matching the click handling.
                    if (isEnterprise) {
                        tvPhone.setTextColor(getResources().getColor(R.color.text_color_1));
                        addForwardArrow(tvPhone);
                    }

                    if (account.getHelper().isNhbAuth()) {
                        tvExamineStatus.setTextColor(getResources().getColor(R.color.text_color_13));
                        tvExamineStatus.setText("已认证");
                    } else {
                        tvExamineStatus.setTextColor(getResources().getColor(R.color.text_color_7));
                        tvExamineStatus.setText("未认证");
                    }

                    //获取认证状态
                    String flagText = "";
                    // Flag 4 shows the server's check result, or a failure text when it is null,
                    // in color 7; flags 1–3 map to fixed labels in color 13, and any other flag
                    // shows empty text.
                    if (account.getHelper().getFlag() == 4) {
                        tvAuditStatus.setText(account.getHelper().getCheckResult() == null ? "审核失败" : account
                                .getHelper().getCheckResult());
                        tvAuditStatus.setTextColor(getResources().getColor(R.color.text_color_7));
                    } else {
                        int flag = account.getHelper().getFlag();
                        switch (flag) {
                            case 1:
                                flagText = "未审核";
                                break;
                            case 2:
                                flagText = "审核中";
                                break;
                            case 3:
                                flagText = "已审核";
                                // Flag 3 blocks later audit edits and stops the arrow below from
                                // being added.
                                auditEditable = false;
                                break;
                        }
                        tvAuditStatus.setTextColor(getResources().getColor(R.color.text_color_13));
                        tvAuditStatus.setText(flagText + "");
                    }

                    if (auditEditable) {
                        addForwardArrow(tvAuditStatus);
                    }
                } else if (model.getStatus() == 0) {
                    ToastUtils.showLong(getContext(), model.getMsg() + "");
                }
            }
        });

    }

    /**
     * setCompoundDrawables draws with the drawable's own bounds, so they are set to its minimum
     * size first; without this the icon would have empty bounds. The 10dp gap is converted to
     * pixels for the screen density.
     */
    private void addForwardArrow(TextView view) {
        Drawable drawable = getResources().getDrawable(R.drawable.icon_forward);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(null, null, drawable, null);
        view.setCompoundDrawablePadding(DensityUtil.dp2px(getContext(), 10.0F));
    }

    /**
     * The dialog is built and returned even when the activity is finishing; it is simply not shown
     * then.
     */
    private SelectDialog showListDialog(SelectDialog.ItemClickListener listener, List<String> list) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, list);
        if (!isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Takes both a local file path (after upload) and a server URL (after fetch). The application
     * context keeps the load off the activity lifecycle, and the placeholder shows until the
     * circular image arrives.
     */
    private void loadHeadImage(String url) {
        Glide.with(this.getApplicationContext())
                .load(url)
                .placeholder(R.drawable.sculpture_default_big_r)
                .transform(new CircleBorderTransformation(getContext()))
                .into(ivHead);
    }
}
