/*
 * Lets the user rate an order with a five-star bar, write a comment, and attach up to three
 * photos, then posts the review with saveRemark. The rating and text listeners re-run isFormValid
 * to enable or disable the upload button, and the upload click checks the same rules again before
 * sending. Each photo slot records selectedImageIndex, asks for storage and camera permission, and
 * opens a picker; onActivityResult stores the base64 of the first picked image in the matching
 * imagePath field and shows the next slot. submitComment blocks repeat taps while the request
 * runs, and on status 1 sets RESULT_OK and finishes.
 */
package com.sydalio.nhbbs.activities.ordermanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.sydalio.nhbbs.utils.JudgeLevelUtils;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.utils.permission.PermissionCallback;
import com.sydalio.nhbbs.utils.permission.PermissionHelper;
import com.sydalio.nhbbs.views.SelectDialog;
import com.sydalio.nhbbs.views.TileButton;
import com.sydalio.nhbbs.views.ratingbar.XLHRatingBar;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;

public class CommentActivity extends BaseActivity {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.edit_comment)
    EditText editComment;
    @BindView(R.id.tv_text_length)
    TextView tvTextLength;
    @BindView(R.id.ratingBar4)
    XLHRatingBar ratingBar;
    @BindView(R.id.tv_judge)
    TextView tvJudge;
    @BindView(R.id.tb_upload)
    TileButton tbUpload;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    /**
     * Tracks the background last applied to tbUpload, so setUploadEnabled swaps the drawable only
     * when the state changes; it starts false.
     */
    private boolean isUploadEnabled = false;
    /**
     * With 1, any non-empty comment passes the length check.
     */
    private int minLength = 1;
    /**
     * Which slot, 1 to 3, the next picked image fills; set by the slot click before the permission
     * request and read in onActivityResult.
     */
    private int selectedImageIndex = 1;
    /**
     * Holds the value returned by ImageUtils2.encodeJpegBase64, not the file path. It stays null when
     * the slot is unused and is sent that way.
     */
    String imagePath1 = null;
    String imagePath2 = null;
    String imagePath3 = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    public void initView(View view) {
        initToolbar();
        initImagePicker();
        // Both ids default to 0 when the extra is missing and are sent with the review.
        orderId = getIntent().getLongExtra("order_id", 0);
        farmerId = getIntent().getLongExtra("farmer_id", 0);
        // isUploadEnabled is already false, so this call only disables the button and leaves the
        // layout's background in place.
        setUploadEnabled(false);
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("评价订单");

        ratingBar = (XLHRatingBar) findViewById(R.id.ratingBar4);
        // Five stars; getCountSelected returns 0 until one is chosen, which keeps the form
        // invalid.
        ratingBar.setCountNum(5);
        ratingBar.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(int RatingCount) {
                setUploadEnabled(isFormValid());
                // The level text and its color both come from JudgeLevelUtils for the selected
                // star count.
                tvJudge.setText(JudgeLevelUtils.getCode(RatingCount));
                tvJudge.setTextColor(getResources().getColor(JudgeLevelUtils.getColor(RatingCount)));
            }
        });

        editComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setUploadEnabled(isFormValid());
                // Example with minLength 1: empty text shows the "at least" prompt, and one
                // character shows a count of 1.
                if (editComment.getText().toString().length() < minLength) {
                    tvTextLength.setText("至少输入" + minLength + "个字");
                } else {
                    tvTextLength.setText("已输入" + editComment.getText().toString().length() + "个字");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The image picker returns RESULT_CODE_ITEMS rather than RESULT_OK; 10003 is the request
        // code both picker launches in showPhotoPicker use.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 10003) {
                //添加图片返回
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    // Only the first image is used, since each picker launch sets the select limit
                    // to 1. Example: tapping slot 2 and picking a photo fills imagePath2 and ivTwo
                    // and then reveals ivThree.
                    switch (selectedImageIndex) {
                        case 1:
                            imagePath1 = ImageUtils2.encodeJpegBase64(images.get(0).path);
                            Glide.with(getApplicationContext()).load(images.get(0).path).into(ivOne);
                            // Revealing the next slot only after this one is filled makes photos
                            // fill in order, one to three.
                            ivTwo.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            imagePath2 = ImageUtils2.encodeJpegBase64(images.get(0).path);
                            Glide.with(getApplicationContext()).load(images.get(0).path).into(ivTwo);
                            ivThree.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            imagePath3 = ImageUtils2.encodeJpegBase64(images.get(0).path);
                            Glide.with(getApplicationContext()).load(images.get(0).path).into(ivThree);
                            break;
                        default:
                    }

                }
            }
        }
    }

    @OnClick({R.id.iv_toolbar_left, R.id.iv_one, R.id.iv_two, R.id.iv_three, R.id.tb_upload})
    public void onClick(View view) {
        String comment;
        int gradeLevel;
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.tb_upload:
                comment = editComment.getText().toString();
                // Text is checked before the rating, so with both missing the user sees the text
                // prompt first.
                if (!TextUtils.isEmpty(comment) && comment.length() >= minLength) {
                    gradeLevel = ratingBar.getCountSelected();
                    // A zero count means no star was chosen.
                    if (gradeLevel == 0) {
                        ToastUtils.showLong(this, "请为农户评分");
                        return;
                    }
                    submitComment(comment, gradeLevel);
                } else {
                    ToastUtils.showLong(this, "评论至少需输入" + minLength + "个字");
                    return;
                }

                break;
            case R.id.iv_one:
                selectedImageIndex = 1;
                // Each slot sets its index before the permission request, because the result only
                // arrives later in onActivityResult.
                requestCameraPermission();
                break;
            case R.id.iv_two:
                selectedImageIndex = 2;
                requestCameraPermission();
                break;
            case R.id.iv_three:
                selectedImageIndex = 3;
                requestCameraPermission();
                break;
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the onClick handler through ButterKnife.
        ButterKnife.bind(this);
    }

    /**
     * Same rules the upload click enforces: text at least minLength long and a nonzero rating.
     */
    private boolean isFormValid() {
        return !TextUtils.isEmpty(editComment.getText().toString()) && (editComment.getText().toString().length() >= minLength) && ratingBar.getCountSelected() != 0;
    }

    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(false);
        imagePicker.setSaveRectangle(true);
        // Each launch from showPhotoPicker sets setSelectLimit back to 1, overriding this 8.
        imagePicker.setSelectLimit(8);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
    }

    /**
     * Both are set from intent extras in initView.
     */
    private long orderId;
    private long farmerId;

    private void setUploadEnabled(boolean enabled) {
        // The enabled flag is always applied; only the background depends on the stored state.
        tbUpload.setEnabled(enabled);
        if (enabled) {
            if (!isUploadEnabled) {
                isUploadEnabled = true;
                tbUpload.setBackgroundResource(R.drawable.btn_green_normal);
            }
        } else {
            if (isUploadEnabled) {
                isUploadEnabled = false;
                tbUpload.setBackgroundResource(R.drawable.shape_with_shadow_dis);
            }
        }
    }

    private void showPhotoPicker() {
        // Only positions 0 and 1 of the take_picture array start the picker; other positions do
        // nothing.
        String[] array = getResources().getStringArray(R.array.take_picture);
        showPickerDialog(new SelectDialog.ItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // 第一项带 "TAKE" 标记打开图片选择页，第二项直接打开
                switch (position) {
                    case 0:
                        // Resetting the limit on every launch means only one image comes back per
                        // pick, whatever limit was set before.
                        ImagePicker.getInstance().setSelectLimit(1);
                        Intent photoIntent = new Intent(getContext(), ImageGridActivity.class);
                        photoIntent.putExtra("TAKE", true);
                        startActivityForResult(photoIntent, 10003);
                        break;
                    case 1:
                        ImagePicker.getInstance().setSelectLimit(1);
                        Intent intent = new Intent(getContext(), ImageGridActivity.class);
                        startActivityForResult(intent, 10003);
                        break;
                    default:
                }
            }
        }, Arrays.asList(array));
    }

    private SelectDialog showPickerDialog(SelectDialog.ItemClickListener itemClickListener, List<String> arrays) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                itemClickListener, arrays);
        // The dialog is shown only while the activity is not finishing, but it is returned either
        // way.
        if (!isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    private void submitComment(String content, int level) {
        // Blocks repeat submits while the request is pending; failure and status 0 make the button
        // clickable again, and success finishes the activity.
        tbUpload.setClickable(false);
        ClientService client = RetrofitUtil.createApi(ClientService.class, this);
        // Unused photo slots are sent as null, as is the last argument.
        Call<baseModel> call = client.saveRemark(AppPrefs.getAppToken(getContext()), orderId, AppPrefs.getLogin(this).getId(), farmerId, level, content, imagePath1, imagePath2, imagePath3, null);

        APIHttpClient<baseModel> httpClient = new APIHttpClient<>(this, call);
        httpClient.doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError error, int code) {
                super.onFailure(error, code);
                tbUpload.setClickable(true);
            }

            @Override
            public void onSYouSuccess(Object t) {
                super.onSYouSuccess(t);
                baseModel model = (baseModel) t;
                if (model.getStatus() == 1) {
                    ToastUtils.showLong(getContext(), "评论发表成功");
                    // Sets RESULT_OK with no data intent.
                    setResult(RESULT_OK);
                    finish();
                } else if (model.getStatus() == 0) {
                    tbUpload.setClickable(true);
                    ToastUtils.showLong(getContext(), model.getMsg() + "");
                }
            }
        });
    }

    private void requestCameraPermission() {
        // The picker opens only after storage and camera permission are granted; a denial shows a
        // toast and nothing else.
        PermissionHelper.requestStorageAndCamera(this, new PermissionCallback() {
            @Override
            public void onGranted() {
                LogUtil.d("onRequestPermissionSuccess:");
                showPhotoPicker();
            }

            @Override
            public void onDenied() {
                ToastUtils.showLong(CommentActivity.this, "禁止后该功能无法使用");
            }
        });
    }
}
