/*
 * Collects a written feedback message, a contact phone and up to three photos, then posts them to
 * the server. Tapping one of three image slots asks for storage and camera permission, records
 * which slot was tapped and offers camera or gallery. The picker's result fills that slot's
 * ImageView and its Base64 field. The toolbar's right text submits: both text fields must be
 * non-empty, and the request carries the app token, the logged-in user's id and the three picture
 * fields. A status of 1 thanks the user and closes the page, while a status of 0 shows the
 * server's message.
 */
package com.sydalio.nhbbs.activities.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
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
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.GlideImageLoader;
import com.sydalio.nhbbs.utils.ImageUtils2;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.utils.permission.PermissionCallback;
import com.sydalio.nhbbs.utils.permission.PermissionHelper;
import com.sydalio.nhbbs.views.SelectDialog;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;

public class FeedBackActivity extends BaseActivity {


    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.edit_feed_back)
    EditText editFeedBack;
    @BindView(R.id.iv_feed_one)
    ImageView ivFeedOne;
    @BindView(R.id.iv_feed_two)
    ImageView ivFeedTwo;
    @BindView(R.id.iv_feed_three)
    ImageView ivFeedThree;
    @BindView(R.id.edit_feed_back_phone)
    EditText editFeedBackPhone;

    /**
     * Holds which slot (1, 2 or 3) the next picker result fills. It starts at 1 and changes only
     * when permission is granted.
     */
    private int currentPictureIndex = 1;
    /**
     * The last list returned by the picker; only its first item is used.
     */
    private ArrayList<ImageItem> selectedImages = null;
    /**
     * These hold what ImageUtils2.encodeJpegBase64 returns for the picked files, and are sent as they
     * are. A slot never filled stays null.
     */
    private String pictureOnePath, pictureTwoPath, pictureThreePath;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.acitivity_feed_back;
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    public void initView(View view) {
        initToolbar();
        tvToolbarTitle.setText("意见反馈");
        tvToolbarRight.setText("提交");
        tvToolbarRight.setTextColor(getResources().getColor(R.color.text_color_1));
        configImagePicker();

    }

    /**
     * Skips show() when the activity is finishing, but returns the dialog either way.
     */
    private SelectDialog showListDialog(SelectDialog.ItemClickListener listener, List<String> list) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, list);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * description：选择相机| 相册
     */
    private void showImageSourceDialog() {
        showListDialog(new SelectDialog.ItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 opens the picker straight into the camera, and position 1 opens the
                // gallery. Both use request code 10003, so onActivityResult handles them the same
                // way. Any other position does nothing.
                switch (position) {
                    case 0:
                        //拍照
                        int limit = 1;
                        // Calls setSelectLimit with 1 before each pick, replacing the 8 passed in
                        // configImagePicker.
                        ImagePicker.getInstance().setSelectLimit(limit);
                        Intent intent = new Intent(getContext(), ImageGridActivity.class);
                        intent.putExtra("TAKE", true); // 是否是直接打开相机
                        startActivityForResult(intent, 10003);
                        break;
                    case 1:
                        limit = 1;
                        ImagePicker.getInstance().setSelectLimit(limit);
                        intent = new Intent(getContext(), ImageGridActivity.class);
                        startActivityForResult(intent, 10003);
                }
            }
        }, Arrays.asList(getResources().getStringArray(R.array.take_picture)));
    }

    private void configImagePicker() {
        // ImagePicker is obtained as a shared instance, so these settings stay in effect for later
        // picks, apart from the select limit that showImageSourceDialog resets.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);                     //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                 //是否按矩形区域保存
        imagePicker.setSelectLimit(8);             //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);   //裁剪框的形状
        imagePicker.setFocusWidth(800);                         //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                        //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                          //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);

    }

    /**
     * The slot index is stored only after permission is granted, so a denial leaves the previous
     * slot choice in place.
     */
    private void pickImage(final int type) {

        PermissionHelper.requestStorageAndCamera(this, new PermissionCallback() {
            @Override
            public void onGranted() {
                LogUtil.log("onRequestPermissionSuccess:");
                currentPictureIndex = type;
                showImageSourceDialog();
            }

            @Override
            public void onDenied() {
                ToastUtils.showLong(FeedBackActivity.this, "禁止后该功能无法使用");
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with data for request 10003 are handled; results with no data are ignored.
        if (data != null && requestCode == 10003) {
            selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            // Example: after tapping the second slot, currentPictureIndex is 2, so the first
            // picked image is shown in ivFeedTwo and its encoding replaces pictureTwoPath. Picking
            // again for the same slot overwrites the earlier encoding.
            if (selectedImages != null && selectedImages.size() > 0) {
                if (currentPictureIndex == 1) {
                    Glide.with(getApplicationContext())
                            .load(selectedImages.get(0).path)
                            .into(ivFeedOne);
                    pictureOnePath = ImageUtils2.encodeJpegBase64(selectedImages.get(0).path);
                } else if (currentPictureIndex == 2) {
                    Glide.with(getApplicationContext())
                            .load(selectedImages.get(0).path)
                            .into(ivFeedTwo);
                    pictureTwoPath = ImageUtils2.encodeJpegBase64(selectedImages.get(0).path);
                } else if (currentPictureIndex == 3) {
                    Glide.with(getApplicationContext())
                            .load(selectedImages.get(0).path)
                            .into(ivFeedThree);

                    pictureThreePath = ImageUtils2.encodeJpegBase64(selectedImages.get(0).path);
                }

            }
        }

    }

    @OnClick({R.id.iv_toolbar_left, R.id.tv_toolbar_right, R.id.iv_feed_one, R.id.iv_feed_two, R.id.iv_feed_three})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.tv_toolbar_right:
                String feedback = editFeedBack.getText().toString();
                String phone = editFeedBackPhone.getText().toString();

                //验证数据非空
                if (TextUtils.isEmpty(feedback) || TextUtils.isEmpty(phone)) {
                    ToastUtils.showLong(this, "请填写完整信息再提交");
                    return;
                }
                submitFeedback(feedback, phone);
                break;

            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.iv_feed_one:
                pickImage(1);
                break;
            case R.id.iv_feed_two:
                pickImage(2);
                break;
            case R.id.iv_feed_three:
                pickImage(3);
                break;
            default:

                break;
        }
    }


    /**
     * description：提交反馈信息
     */
    private void submitFeedback(String feedback, String phone) {
        // Unfilled picture slots are passed as null. getLogin must return a logged-in user here,
        // because its id is read directly.
        Call<baseModel> call = RetrofitUtil.createApi(ClientService.class, this).saveFeedback(
                AppPrefs.getAppToken(getContext()),
                AppPrefs.getLogin(this).getId(),
                feedback,
                phone,
                pictureOnePath,
                pictureTwoPath,
                pictureThreePath);

        new APIHttpClient<baseModel>(FeedBackActivity.this, call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError resultError, int errorCode) {
                // Failures are left entirely to the base handler.
                super.onFailure(resultError, errorCode);

            }

            @Override
            public void onSYouSuccess(Object response) {
                super.onSYouSuccess(response);
                baseModel model = (baseModel) response;
                // Status 1 thanks the user and closes the page, and status 0 shows the server's
                // message while the page stays open. Any other status does nothing.
                if (model.getStatus() == 1) {
                    ToastUtils.showLong(FeedBackActivity.this, "感谢您的宝贵意见，我们会根据您的反馈进行改进");
                    finish();
                } else if (model.getStatus() == 0) {
                    ToastUtils.showLong(FeedBackActivity.this, "" + model.getMsg());
                }

            }
        });
    }

}
