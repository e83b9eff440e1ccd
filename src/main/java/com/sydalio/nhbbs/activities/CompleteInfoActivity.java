/*
 * Collects the details an account must supply before continuing: a name, an ID number and one or
 * two photos, with the form chosen by the account type passed in the launching Intent. Personal
 * accounts (type 1) fill two pager pages for the front and back of an identity card, and any other
 * type fills a single page for a business license. Photos return from the image picker through
 * onActivityResult, where they are stored and the Next button is re-checked, while text watchers
 * re-check it on each edit. A location listener on the application's shared LocationHelper fills
 * nowLoc, which the user can replace through a city picker. Next validates the form, encodes the
 * photos and passes them with the address to CompleteInfoRequest, whose success callback updates
 * the stored login and opens ServiceInfoActivity.
 */
package com.sydalio.nhbbs.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.adapters.PictureAdapter;
import com.sydalio.nhbbs.api.CompleteInfoRequest;
import com.sydalio.nhbbs.apps.MyApplication;
import com.sydalio.nhbbs.beans.Login;
import com.sydalio.nhbbs.beans.NowLoc;
import com.sydalio.nhbbs.beans.baseInterface.ILoadNoBeanView;
import com.sydalio.nhbbs.services.LocationHelper;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.GlideImageLoader;
import com.sydalio.nhbbs.utils.ImageUtils2;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.utils.permission.PermissionCallback;
import com.sydalio.nhbbs.utils.permission.PermissionHelper;
import com.sydalio.nhbbs.views.SelectDialog;
import com.sydalio.nhbbs.views.TileButton;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.simple.transformslibrary.FlipHorizontalTransformer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the ILoadNoBeanView for its own CompleteInfoRequest, so the submit result arrives back
 * here in onLoadNoBeanSuccess or onLoadNoBeanFailure.
 */
public class CompleteInfoActivity extends BaseActivity implements ILoadNoBeanView {
    @BindView(R.id.edit_name)
    EditText editName;

    @BindView(R.id.edit_id_info)
    EditText editIdInfo;
    @BindView(R.id.iv_delete_name)
    ImageView ivDeleteName;
    @BindView(R.id.iv_delete_id)
    ImageView ivDeleteId;
    @BindView(R.id.tv_positive)
    TextView tvPositive;
    @BindView(R.id.tv_negative)
    TextView tvNegative;
    @BindView(R.id.tv_change_picture)
    TextView tvChangePicture;
    @BindView(R.id.tv_id_info)
    TextView tvIdInfo;
    @BindView(R.id.tv_info_name)
    TextView tvInfoName;
    @BindView(R.id.btn_next_step)
    TileButton btnNextStep;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.ll_register_bg)
    LinearLayout llRegisterBg;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    /**
     * This is 1-based while the pager and adapter are 0-based: page 1 is the front (or the
     * license) at pager index 0, and page 2 is the back at index 1.
     */
    private int currentPage = 1;    //当前要选择图片的位置
    private PictureAdapter pictureAdapter;
    /**
     * Read from the "type" extra with a default of 0, so a missing extra gives the company form.
     */
    private int accountType;        //用户类型 1 为个人，其他为企业
    private ArrayList<ImageItem> selectedImages = null;
    /**
     * For company accounts this slot holds the business license photo, the single picture that
     * form uses.
     */
    private ImageItem positiveImage = null;         //身份证正面
    private ImageItem negativeImage = null;         //反面
    /**
     * hasRequiredPictures, validateInput and the submit call read these paths, not the ImageItem
     * fields; the two are always set together in onActivityResult.
     */
    private String positivePicPath;
    private String negativePicPath;
    /**
     * Created in initView with this activity as both context and result view.
     */
    private CompleteInfoRequest infoSubmitter;

    private LocationHelper locationService;
    /**
     * Stays null until a location fix arrives or the user picks an address by hand, and Next
     * refuses to submit while it is null.
     */
    private NowLoc nowLoc;
    @BindView(R.id.ll_personal_bottom)
    LinearLayout llPersonalBottom;
    @BindView(R.id.ll_personal_text)
    LinearLayout llPersonalText;
    @BindView(R.id.ll_company_text)
    LinearLayout llCompanyText;
    /**
     * Tracks which background the Next button was last given, so setNextButtonEnabled changes the
     * drawable only when the state flips.
     */
    private boolean nextEnabled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_complete_infos;
    }

    @Override
    public void initData(Context context, Bundle bundle) {

    }

    @Override
    public void initView(View view) {
        this.initToolbar();
        // Every value other than 1, including the default 0, takes the company branch below.
        accountType = getIntent().getIntExtra("type", 0);
        configureImagePicker();
        infoSubmitter = new CompleteInfoRequest(this, this);
        if (accountType == 1) {//个人
            // Two pages, one for each side of the identity card.
            pictureAdapter = new PictureAdapter(getContext(), 2);
            tvInfoName.setText(getString(R.string.name));
            editName.setHint(R.string.please_input_name);
            tvIdInfo.setText(getString(R.string.identity_card));
            editIdInfo.setHint(R.string.please_input_identity_card);
            tvChangePicture.setText(getString(R.string.positive_with_line));
            llPersonalBottom.setVisibility(View.GONE);
            llPersonalText.setVisibility(View.GONE);
            llCompanyText.setVisibility(View.GONE);
            // Only the two-page personal pager gets the flip transition; the company pager has one
            // page and nothing to swipe to.
            com.simple.transformslibrary.TransformerUtils.setForwardTransformer(viewpager, new FlipHorizontalTransformer());
        } else {//企业
            pictureAdapter = new PictureAdapter(getContext(), 1);
            tvInfoName.setText(getString(R.string.company_name));
            editName.setHint(R.string.please_input_company_name);
            tvIdInfo.setText(getString(R.string.social_credit_code));
            editIdInfo.setHint(R.string.please_input_social_credit_code);
            llPersonalBottom.setVisibility(View.GONE);
            llPersonalText.setVisibility(View.GONE);
            llCompanyText.setVisibility(View.GONE);
        }

        pictureAdapter.setListener(new PictureAdapter.PictureClickListener() {
            @Override
            public void onPictureClick(int position) {
                // Converts the adapter's 0-based position to the 1-based page numbering: a tap on
                // position 1 asks for the back side (page 2).
                pickPictureAt(position + 1);
            }
        });
        viewpager.setAdapter(pictureAdapter);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps currentPage and the front/back tab styling in step when the user swipes,
                // so the next picture result lands in the visible slot.
                if (accountType == 1) {
                    switch (i) {
                        case 0:
                            if (positiveImage != null) {
                                llPersonalText.setVisibility(View.GONE);
                            } else {
                                llPersonalText.setVisibility(View.GONE);
                            }
                            currentPage = 1;
                            tvPositive.setTextColor(getResources().getColor(R.color.white));
                            tvPositive.setBackgroundResource(R.drawable.shape_main_tone_3_left_corner);
                            tvNegative.setBackgroundResource(R.drawable.shape_white_right_corner);
                            tvNegative.setTextColor(getResources().getColor(R.color.main_tone_3));
                            tvChangePicture.setText(getString(R.string.positive_with_line));
                            break;
                        case 1:
                            if (negativeImage != null) {
                                llPersonalText.setVisibility(View.GONE);
                            } else {
                                llPersonalText.setVisibility(View.GONE);
                            }

                            currentPage = 2;
                            tvPositive.setTextColor(getResources().getColor(R.color.main_tone_3));
                            tvPositive.setBackgroundResource(R.drawable.shape_white_left_corner);
                            tvNegative.setBackgroundResource(R.drawable.shape_mian_tone_3_right_corner);
                            tvNegative.setTextColor(getResources().getColor(R.color.white));
                            tvChangePicture.setText(getString(R.string.negative_with_line));
                            break;
                    }
                } else {
                    llCompanyText.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        editName.requestFocus();
        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The Next button is enabled only when the edited name has at least 6 characters,
                // the ID field is non-empty and hasRequiredPictures holds; otherwise it is
                // disabled.
                if (s == null || s.length() == 0) {
                    ivDeleteName.setVisibility(View.GONE);
                } else {
                    ivDeleteName.setVisibility(View.VISIBLE);
                    // The length rule applies only to the field being edited: name "abcdef" with
                    // ID "1" and all photos enables Next while typing the name, but typing the ID
                    // again leaves it at length 1 and disables it.
                    if (!TextUtils.isEmpty(s) && s.length() >= 6) {
                        if (!(TextUtils.isEmpty(editIdInfo.getText().toString()) || !(editIdInfo.getText().toString().length() > 0) || !hasRequiredPictures())) {
                            setNextButtonEnabled(true);
                        } else {
                            setNextButtonEnabled(false);
                        }
                    } else {
                        setNextButtonEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Mirrors the name watcher with the roles swapped: the ID needs at least 6 characters and
        // the name only has to be non-empty.
        editIdInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null || s.length() == 0) {
                    ivDeleteId.setVisibility(View.GONE);
                } else {
                    ivDeleteId.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(s) && s.length() >= 6) {
                        if (!(TextUtils.isEmpty(editName.getText().toString()) || !(editName.getText().toString().length() > 0) || !hasRequiredPictures())) {
                            setNextButtonEnabled(true);
                        } else {
                            setNextButtonEnabled(false);
                        }
                    } else {
                        setNextButtonEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Location starts as soon as the form is built, so an address may already be in tvAddress
        // before the user reaches Next.
        startLocation();
    }

    private void configureImagePicker() {
        // ImagePicker is a process-wide singleton, so these settings persist for any other screen
        // that uses it.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());                      //设置图片加载器
        imagePicker.setShowCamera(true);                               //显示拍照按钮
        imagePicker.setCrop(false);                                   //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                                   //是否按矩形区域保存
        // Lowered to 1 just before each launch in pickPictureAt, so every result carries one
        // image.
        imagePicker.setSelectLimit(8);                                 //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);                  //裁剪框的形状
        imagePicker.setFocusWidth(800);                              //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                             //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    private boolean hasRequiredPictures() {
        // Personal accounts need both card sides; any other type needs only the front slot, which
        // holds the license.
        if (accountType == 1) {
            return positivePicPath != null && negativePicPath != null;
        } else {
            return positivePicPath != null;
        }
    }

    /**
     * Checks in a fixed order and stops at the first gap, showing a toast worded for the account
     * type: name, then ID number, then the front (or license) photo, then for personal accounts
     * the back photo.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(editName.getText().toString())) {
            if (accountType == 1) {
                ToastUtils.showLong(getContext(), getString(R.string.please_input_name));
            } else {
                ToastUtils.showLong(getContext(), getString(R.string.please_input_company_name));
            }
            return false;
        }
        if (TextUtils.isEmpty(editIdInfo.getText().toString())) {
            if (accountType == 1) {
                ToastUtils.showLong(getContext(), getString(R.string.please_input_identity_card));
            } else {
                ToastUtils.showLong(getContext(), getString(R.string.please_input_social_credit_code));
            }
            return false;
        }
        if (accountType == 1) {
            if (positivePicPath == null) {
                ToastUtils.showLong(getContext(), getString(R.string.please_choose_identity_card_picture_positive));
                return false;
            }
            if (negativePicPath == null) {
                ToastUtils.showLong(getContext(), getString(R.string.please_choose_identity_card_picture_negative));
                return false;
            }
        } else {
            if (positivePicPath == null) {
                ToastUtils.showLong(getContext(), getString(R.string.please_choose_business_license));
                return false;
            }
        }
        return true;
    }

    private void setNextButtonEnabled(boolean enabled) {
        // The enabled state is always applied; only the background swap below depends on
        // nextEnabled.
        btnNextStep.setEnabled(enabled);
        
        if (enabled) {
            // Because nextEnabled starts false, a first call with false leaves the background
            // alone, and the layout's own background stays until the first enable.
            if (!nextEnabled) {
                nextEnabled = true;
                btnNextStep.setBackgroundResource(R.drawable.btn_green_big);
            }
        } else {
            if (nextEnabled) {
                nextEnabled = false;
                btnNextStep.setBackgroundResource(R.drawable.shape_with_shadow_dis);
            }
        }
    }

    /**
     * 这个界面需要权限----
     */
    private void pickPictureAt(final int page) {
        // Camera and storage access are both requested before the choice dialog opens; on denial
        // only a toast is shown and currentPage is unchanged.
        PermissionHelper.requestStorageAndCamera(this, new PermissionCallback() {
            @Override
            public void onGranted() {
                LogUtil.log("onRequestPermissionSuccess:");
                // currentPage is set here, after the grant, so onActivityResult stores the photo
                // in the slot the user tapped.
                currentPage = page;
                showPictureChoiceDialog(new SelectDialog.ItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Positions follow the order of the take_picture string array: item 0
                        // opens the picker straight into the camera through the "TAKE" extra, item
                        // 1 opens the album grid.
                        switch (position) {
                            case 0:
                                ImagePicker.getInstance().setSelectLimit(1);
                                Intent intent = new Intent(getContext(), ImageGridActivity.class);
                                intent.putExtra("TAKE", true);  //标识立即执行拍照
                                // Both choices use request code 10003, which onActivityResult
                                // matches together with ImagePicker.RESULT_CODE_ITEMS.
                                startActivityForResult(intent, 10003);
                                break;
                            case 1:
                                // 打开相册选择
                                ImagePicker.getInstance().setSelectLimit(1);
                                Intent intent2 = new Intent(getContext(), ImageGridActivity.class);
                                startActivityForResult(intent2, 10003);
                                break;
                        }
                    }
                }, Arrays.asList(CompleteInfoActivity.this.getResources().getStringArray(R.array.take_picture)));
            }

            @Override
            public void onDenied() {
                ToastUtils.showLong(CompleteInfoActivity.this, "禁止后该功能无法使用");
            }
        });
    }

    private SelectDialog showPictureChoiceDialog(SelectDialog.ItemClickListener listener, List<String> data) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, data);
        // The dialog is shown only while the activity is not finishing, but it is returned in
        // either case.
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == 10003) {
            // Only the first item is used because the select limit was set to 1 before the picker
            // opened.
            selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (selectedImages != null) {
                if (accountType == 1) {
                    llPersonalText.setVisibility(View.GONE);
                    // Puts the chosen image into the pager page the user tapped: currentPage 2
                    // reloads adapter position 1.
                    pictureAdapter.reloadPicture(currentPage - 1, selectedImages.get(0).path);
                    switch (currentPage) {
                        case 1:
                            positiveImage = selectedImages.get(0);
                            positivePicPath = positiveImage.path;
                            // After a front photo, if the back is still missing, the pager moves
                            // to the back page after 1500 ms so the user is led to the second
                            // picture.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (negativeImage != null) {
                                        llPersonalText.setVisibility(View.GONE);
                                    } else {
                                        llPersonalText.setVisibility(View.GONE);
                                        showNegativePage();
                                    }
                                }
                            }, 1500);
                            // Unlike the text watchers, this check needs both fields non-empty
                            // with no length rule, and tests the other side's ImageItem instead of
                            // hasRequiredPictures.
                            if ((!TextUtils.isEmpty(editIdInfo.getText().toString())) && (!TextUtils.isEmpty(editName.getText().toString())) && negativeImage != null) {
                                setNextButtonEnabled(true);
                            } else {

                                setNextButtonEnabled(false);
                            }
                            break;
                        case 2:
                            negativeImage = selectedImages.get(0);
                            negativePicPath = negativeImage.path;
                            // The reverse case: after a back photo with no front yet, the pager
                            // returns to the front page after the same delay.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (positiveImage != null) {
                                        llPersonalText.setVisibility(View.GONE);
                                    } else {
                                        llPersonalText.setVisibility(View.GONE);
                                        showPositivePage();
                                    }
                                }
                            }, 1500);
                            if ((!TextUtils.isEmpty(editIdInfo.getText().toString())) && (!TextUtils.isEmpty(editName.getText().toString())) && positiveImage != null) {
                                setNextButtonEnabled(true);
                            } else {
                                setNextButtonEnabled(false);
                            }
                            break;
                    }
                } else {
                    llCompanyText.setVisibility(View.GONE);
                    // The company pager has one page, and currentPage stays 1 there, so this
                    // reloads position 0 and always fills the license slot.
                    pictureAdapter.reloadPicture(currentPage - 1, selectedImages.get(0).path);
                    positiveImage = selectedImages.get(0);
                    positivePicPath = positiveImage.path;
                    if ((!TextUtils.isEmpty(editIdInfo.getText().toString())) && (!TextUtils.isEmpty(editName.getText().toString())) && positiveImage != null) {
                        setNextButtonEnabled(true);
                    } else {
                        setNextButtonEnabled(false);
                    }
                }
            }
        }

        // Result from FastCityInfoActivity: the hand-picked address replaces nowLoc and is shown
        // without the province prefix used for GPS fixes.
        if (resultCode == RESULT_OK && requestCode == 10001) {
            nowLoc = data.getParcelableExtra("now_loc");
            tvAddress.setText(nowLoc.getTotalAddressNoOtherProvince());
            tvAddress.setTextColor(getResources().getColor(R.color.text_color_1));
        }
    }

    @OnClick({R.id.iv_delete_name, R.id.iv_delete_id, R.id.tv_positive, R.id.tv_negative, R.id.tv_address, R.id.rl_back, R.id.btn_next_step})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete_name:
                editName.getText().clear();
                break;
            case R.id.iv_delete_id:
                editIdInfo.getText().clear();
                break;
            case R.id.tv_address:
                // The current nowLoc, which may still be null, is passed along so the city picker
                // can start from it.
                startActivityForResult(new Intent(getContext(), FastCityInfoActivity.class).putExtra("now_loc", nowLoc), 10001);
                break;
            case R.id.tv_positive:
                if (positiveImage != null) {
                    llPersonalText.setVisibility(View.GONE);
                } else {
                    llPersonalText.setVisibility(View.GONE);
                }
                showPositivePage();
                break;
            case R.id.tv_negative:
                if (negativeImage != null) {
                    llPersonalText.setVisibility(View.GONE);
                } else {
                    llPersonalText.setVisibility(View.GONE);
                }
                showNegativePage();
                break;
            case R.id.btn_next_step:
                // validateInput has already shown its own toast, so the click just ends here.
                if (!validateInput()) {
                    break;
                }
                // Even with a complete form, submission waits until an address exists from a fix
                // or a manual pick.
                if (nowLoc == null) {
                    ToastUtils.showLong(getContext(), "自动定位失败，请手动选择");
                    break;
                }
                // The registration ID falls back in order: the JPush registration ID, then the
                // value from AppPrefs.getFirstPageSelect, then the fixed constant below when both
                // are empty.
                String registrationID = JPushInterface.getRegistrationID(this);
                if (TextUtils.isEmpty(registrationID)) {
                    registrationID = AppPrefs.getFirstPageSelect(getContext());
                    if (TextUtils.isEmpty(registrationID)) {
                        registrationID = "90EBD7E3F60B57F8986BD40FC";
                    }
                }
                //提交接口
                if (accountType == 1) {
                    // Personal submission sends both card sides as base64 JPEG strings, encoded
                    // from the stored paths at the moment of the tap.
                    infoSubmitter.completePersonal(AppPrefs.getLogin(getContext()).getId(), accountType, editName.getText().toString(), editIdInfo.getText().toString(), ImageUtils2.encodeJpegBase64(positivePicPath), ImageUtils2.encodeJpegBase64(negativePicPath), registrationID, nowLoc.getProvince(), nowLoc.getCity(), nowLoc.getDistrict(), nowLoc.getStreet(), nowLoc.getOther(), nowLoc.getLongitude(), nowLoc.getLatitude());
                } else {
                    // Company submission sends a single image, the license, in place of the two
                    // card sides.
                    infoSubmitter.completeCompany(AppPrefs.getLogin(getContext()).getId(), accountType, editName.getText().toString(), editIdInfo.getText().toString(), ImageUtils2.encodeJpegBase64(positivePicPath), registrationID, nowLoc.getProvince(), nowLoc.getCity(), nowLoc.getDistrict(), nowLoc.getStreet(), nowLoc.getOther(), nowLoc.getLongitude(), nowLoc.getLatitude());
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onLoadNoBeanSuccess(String iRequest) {
        // The returned string is stored as the login's name and the flag is set to 2 before the
        // login is saved back; ServiceInfoActivity is then opened and this screen finished.
        Login now = AppPrefs.getLogin(getContext());
        now.setName(iRequest);
        now.setFlag(2);
        AppPrefs.setLogin(getContext(), now);
        navigator.startActivity(ServiceInfoActivity.class);
        this.finish();
    }

    @Override
    public void onLoadNoBeanFailure(String iRequest) {
        // An empty failure message leads to no toast, so the user gets no feedback in that case.
        if (!TextUtils.isEmpty(iRequest)) {
            ToastUtils.showLong(getContext(), iRequest);
        }
    }


    private void showNegativePage() {
        // Acts only when the pager is not already on the back page; otherwise currentPage and the
        // tab styling stay as they are.
        if (viewpager != null && viewpager.getCurrentItem() != 1) {
            viewpager.setCurrentItem(1);
            currentPage = 2;
            tvPositive.setTextColor(getResources().getColor(R.color.main_tone_3));
            tvPositive.setBackgroundResource(R.drawable.shape_white_left_corner);
            tvNegative.setBackgroundResource(R.drawable.shape_mian_tone_3_right_corner);
            tvNegative.setTextColor(getResources().getColor(R.color.white));
            tvChangePicture.setText(getString(R.string.negative_with_line));
        }
    }

    private void showPositivePage() {
        // Same guard for the front page, pager index 0 and currentPage 1.
        if (viewpager != null && viewpager.getCurrentItem() != 0) {
            viewpager.setCurrentItem(0);
            currentPage = 1;
            tvPositive.setTextColor(getResources().getColor(R.color.white));
            tvPositive.setBackgroundResource(R.drawable.shape_main_tone_3_left_corner);
            tvNegative.setBackgroundResource(R.drawable.shape_white_right_corner);
            tvNegative.setTextColor(getResources().getColor(R.color.main_tone_3));
            tvChangePicture.setText(getString(R.string.positive_with_line));
        }
    }

    private void startLocation() {
        // The LocationHelper belongs to MyApplication, so this screen registers and unregisters
        // its own listener on that shared service.
        locationService = ((MyApplication) getApplication()).locationService;
        locationService.registerListener(locationListener);
        locationService.setOption(locationService.getDefaultOption());
        locationService.start();
    }

    private BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null result or a server-error type shows the failure text in the line color and
            // leaves nowLoc as it was, possibly still null.
            if (location == null || location.getLocType() == BDLocation.TypeServerError) {
                tvAddress.setText("自动定位失败，请手动选择");
                tvAddress.setTextColor(getResources().getColor(R.color.line));
            } else {
                // Each fix received while the listener is registered replaces nowLoc, and the
                // address is shown with the "other" part left out.
                nowLoc = NowLoc.getNowLoc(location);
                tvAddress.setText(nowLoc.getTotalAddressNoOther());
                tvAddress.setTextColor(getResources().getColor(R.color.text_color_1));
            }
        }

    };

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onActivityResult, so an address picked by hand is not replaced by a later fix.
        if (nowLoc == null) {
            locationService.registerListener(locationListener);
            locationService.start();
        }
    }

    @Override
    public void onStop() {
        // Listener removal and stop run before super.onStop so no fix reaches the views while the
        // screen is hidden; onResume registers again only while nowLoc is still null.
        locationService.unregisterListener(locationListener);
        locationService.stop();
        super.onStop();
    }
}
