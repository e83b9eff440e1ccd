/*
 * Collects identity verification details: a personal ID number with front and back photos, or, in
 * enterprise mode, a credential code with a single picture. initView pre-fills from a Helper
 * parcel passed in the intent. When there is none, it loads the account from the server and shows
 * its helper. Tapping an image records which slot was tapped, asks for permissions, offers a
 * source dialog and opens the image picker. onActivityResult uses that slot to pick the preview
 * view and the field that receives the encoded picture. submit sends only the fields that belong
 * to the current mode.
 */
package com.sydalio.nhbbs.activities.mine.personal_info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.beans.Helper;
import com.sydalio.nhbbs.beans.MyPersonAccount;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.ImageUtils2;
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

public class IdentityAuthenticationActivity extends BaseActivity {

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
    @BindView(R.id.tv_text_info)
    TextView tvTextInfo;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.edit_card_no)
    EditText editCardNo;
    @BindView(R.id.btn_reset)
    Button btnReset;
    /**
     * Set once from the "is" extra. It decides the hint, the error drawable shown in the first
     * slot, and which request fields submit fills.
     */
    private boolean enterprise;
    /**
     * Holds 1 or 2, set by onViewClicked just before pickImage. It is read later in
     * onActivityResult, so a result always lands in the slot tapped last.
     */
    private int pickTarget;

    @Override
    public void initView(View view) {
        initToolbar();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("审核信息");

        Helper helper = getIntent().getParcelableExtra("helper");
        enterprise = getIntent().getBooleanExtra("is", false);
        if (enterprise) {
            editCardNo.setHint("请输入社会统一信用代码");
        } else {
            editCardNo.setHint("请输入身份证号码");
        }

        // A passed Helper is shown directly. Only its absence triggers the network load.
        if (helper != null) {
            showHelper(helper);
        } else {
            loadAccount(AppPrefs.getLogin(getContext()).getId());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10003 is the request code both picker launches use. Results for other codes, or with no
        // intent, are ignored.
        if (data != null && requestCode == 10003) {
            // Only the first item is used, which matches the selection limit of 1 set before each
            // launch.
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images != null && images.size() > 0) {
                // Example: tapping iv_2 sets pickTarget to 2, so the picked path is previewed in
                // iv2 and its encoded form is stored in backImagePath.
                switch (pickTarget) {
                    case 1:
                        if (enterprise) {
                            Glide.with(getApplicationContext()).load(images.get(0).path).error(R.drawable.pic_yyzh).into(iv1);
                        } else {
                            Glide.with(getApplicationContext()).load(images.get(0).path).error(R.drawable.pic_id_card_z).into(iv1);
                        }
                        // What encodeJpegBase64 returns is what submit later sends as the picture
                        // field.
                        frontImagePath = ImageUtils2.encodeJpegBase64(images.get(0).path);
                        break;
                    case 2:
                        Glide.with(getApplicationContext()).load(images.get(0).path).error(R.drawable.pic_id_card_f).into(iv2);
                        // The back picture is filled in either mode, but submit sends it only for
                        // a personal submission.
                        backImagePath = ImageUtils2.encodeJpegBase64(images.get(0).path);
                        break;
                }
            }
        }
    }

    /**
     * These hold the encoded pictures, not file paths. Each stays null until an image is picked
     * for its slot, and submit passes that null value as is.
     */
    private String frontImagePath;
    private String backImagePath;

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_identity_authentication;
    }


    @OnClick({R.id.iv_toolbar_left, R.id.iv_1, R.id.iv_2, R.id.btn_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.iv_1:
                pickTarget = 1;
                pickImage();
                break;
            case R.id.iv_2:
                pickTarget = 2;
                pickImage();
                break;
            case R.id.btn_reset:
                // An empty number stops here with a toast before any loading indicator or request.
                if (TextUtils.isEmpty(editCardNo.getText())) {
                    ToastUtils.showLong(getContext(), "请输入证件号码");
                    return;
                }
                submit();
                break;
        }
    }

    private void pickImage() {
        // The source dialog opens only after both permissions are granted. A denial only shows a
        // toast.
        PermissionHelper.requestStorageAndCamera(this, new PermissionCallback() {
            @Override
            public void onGranted() {
                showImageSourceDialog();
            }

            @Override
            public void onDenied() {
                ToastUtils.showLong(IdentityAuthenticationActivity.this, "禁止后该功能无法使用");
            }
        });
    }

    private void showImageSourceDialog() {
        showListDialog(new SelectDialog.ItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the order of the take_picture string array. Position 0 launches
                // the picker with the "TAKE" extra set to true, and position 1 launches it without
                // that extra.
                switch (position) {
                    case 0: {
                        // 打开图片选择器
                        ImagePicker imagePicker = ImagePicker.getInstance();
                        imagePicker.setSelectLimit(1);
                        Intent intent = new Intent(getContext(), ImageGridActivity.class);
                        intent.putExtra("TAKE", true);
                        startActivityForResult(intent, 10003);
                    }
                    break;

                    case 1: {
                        ImagePicker imagePicker = ImagePicker.getInstance();
                        imagePicker.setSelectLimit(1);
                        Intent intent = new Intent(getContext(), ImageGridActivity.class);
                        startActivityForResult(intent, 10003);
                    }
                    break;
                }
            }
        }, Arrays.asList(getResources().getStringArray(R.array.take_picture)));
    }

    private void submit(){
        showLoading();
        // All five start as null and only the current mode's fields are assigned. For example, a
        // personal submission sends a null org code and licence picture, while an enterprise one
        // sends a null ID number and null ID pictures.
        String businessLicensePic = null;
        String orgCode = null;
        String idCardNo = null;
        String idCardPic1 = null;
        String idCardPic2 = null;
        if (enterprise) {
            businessLicensePic = frontImagePath;
            orgCode = editCardNo.getText().toString();
        } else {
            idCardNo = editCardNo.getText().toString();
            idCardPic1 = frontImagePath;
            idCardPic2 = backImagePath;
        }
        Call<baseModel> call = RetrofitUtil.createApi(ClientService.class, this).saveAccount(AppPrefs.getAppToken(getContext()),Long.valueOf(AppPrefs.getLogin(this).getId()), idCardNo, orgCode, idCardPic1, idCardPic2, businessLicensePic);
        new APIHttpClient<baseModel>(this, call).doRequest(new APIHttpResponseHandler() {
            /**
             * 接口调用失败
             * @param error 错误信息
             */
            @Override
            public void onFailure(ResultError error,int method) {
                super.onFailure(error,method);
                // On failure only the loading indicator is hidden, so the user stays on the screen
                // with the entered values and can submit again.
                hideLoading();
            }

            /**
             * 接口调用成功
             * @param data 返回的entity
             */
            @Override
            public void onSYouSuccess(Object data) {
                super.onSYouSuccess(data);
                baseModel call = (baseModel) data;
                hideLoading();
                if (call.getStatus()==1) {
                    ToastUtils.showLong(getContext(),"提交审核成功");
                    // No data is attached to the result; the caller learns only that submission
                    // succeeded.
                    setResult(RESULT_OK);
                    finish();
                }else if (call.getStatus()==0) {
                    // A status of 0 shows the server's message and leaves the screen open. Other
                    // statuses only hide the loading indicator.
                    ToastUtils.showLong(getContext(), ""+call.getMsg());
                }
            }

        });
    }

    private void loadAccount(long id) {
        // Runs only when the intent carried no Helper. It fetches the account for the logged-in
        // id.
        Call<baseModel<MyPersonAccount>> call = RetrofitUtil.createApi(ClientService.class, this).myPersonAccount(AppPrefs.getAppToken(getContext()), id);
        new APIHttpClient<baseModel>(this, call).doRequest(new APIHttpResponseHandler() {
            /**
             * 接口调用成功
             * @param data 返回的entity
             */
            @Override
            public void onSYouSuccess(Object data) {
                super.onSYouSuccess(data);
                baseModel call = (baseModel) data;
                if (call.getStatus()==1) {
                    MyPersonAccount data1 = (MyPersonAccount) call.getData();
                    // If the account or its helper is missing, the screen keeps the hints and
                    // placeholder drawables set in the layout.
                    if (data1!=null) {
                        if (data1.getHelper()!=null) {
                            showHelper(data1.getHelper());
                            // The helper's flag is stored in preferences as well, so other screens
                            // can read it without another request.
                            AppPrefs.setHelperFlag(getContext(),data1.getHelper().getFlag());
                        }
                    }
                } else if (call.getStatus()==0) {
                    ToastUtils.showLong(getContext(), ""+call.getMsg());
                }
            }
        });
    }

    private void showHelper(Helper data) {
            String idCardPic1 = data.getIdCardPic1();
            String idCardPic2 = data.getIdCardPic2();
            String businessLicensePic = data.getBusinessLicensePic();
            String idCardNo = data.getIdCardNo();
            String orgCode = data.getOrgCode();
            // The layout follows the helper's type, not the "is" extra. Type 2 shows one picture
            // and hides iv2; any other type shows both ID pictures.
            if (data.getType() == 2) {
                tvTextInfo.setText("请拍摄/上传您的营业执照信息");
                // A null code becomes an empty field rather than the text "null".
                editCardNo.setText(orgCode==null?"":orgCode);
                // The stored picture value is appended to the server base address. If the load
                // fails, Glide shows the placeholder drawable.
                Glide.with(getApplicationContext()).load("https://www.app-server.example/api/" + businessLicensePic).error(R.drawable.pic_yyzh).into(iv1);
                iv2.setVisibility(View.GONE);
            } else {
                tvTextInfo.setText("请拍摄/上传您的身份证信息");
                editCardNo.setText(idCardNo==null?"":idCardNo);
                Glide.with(getApplicationContext()).load("https://www.app-server.example/api/" + idCardPic1).error(R.drawable.pic_id_card_z).into(iv1);
                iv2.setVisibility(View.VISIBLE);
                Glide.with(getApplicationContext()).load("https://www.app-server.example/api/" + idCardPic2).error(R.drawable.pic_id_card_f).into(iv2);
            }
    }

    private SelectDialog showListDialog(SelectDialog.ItemClickListener itemClickListener, List<String> items) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, itemClickListener, items);
        // show is skipped while the activity is finishing. The dialog is still returned, but it is
        // not shown.
        if (!isFinishing()) {
            dialog.show();
        }
        return dialog;
    }
}
