/*
 * Collects the contact, address, job type, crop type, area and service date for a combined order.
 * The form is prefilled from a CombineOrder in the launching intent when one is present. Otherwise
 * it uses values saved in AppPrefs after an earlier successful submit. Address, date and crop type
 * come back from picker activities through onActivityResult, which writes them into the labels and
 * into currentLocation. The submit button runs a chain of checks in onViewClicked, and once all
 * pass, submitOrder sends the form through saveCombineOrder. On status 1 the name, phone and crop
 * type are written back to AppPrefs and the activity finishes with RESULT_OK.
 */
package com.sydalio.nhbbs.activities.spelllist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.activities.mine.AddCorpTypeActivity;
import com.sydalio.nhbbs.activities.mine.ChooseCityActivity;
import com.sydalio.nhbbs.beans.CombineOrder;
import com.sydalio.nhbbs.beans.NowLoc;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.TileButton;

import java.util.List;

import retrofit2.Call;

/**
 * The labels tvAddress, tvTime and tvCropType also hold the form values. Submit compares each
 * label's text against its hint to tell whether a choice was made.
 */
public class CreateSpellOrderActivity extends BaseActivity {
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
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.edit_address_detail)
    EditText editAddressDetail;
    @BindView(R.id.tv_crop_type)
    TextView tvCropType;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.edit_area)
    EditText editArea;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.tb_spell)
    TileButton tbSpell;
    /**
     * Supplies province, city, district, street and coordinates to the request. It is null until
     * set from combineOrder or from the 10016 picker result, and submit refuses to proceed while
     * it is null.
     */
    private NowLoc currentLocation;
    /**
     * Text of the chosen job-type label, sent unchanged in the request.
     */
    private String selectedJobType;
    /**
     * Holds 1 to 4 for tv1 to tv4, and -1 when nothing is chosen, which blocks submit.
     */
    private int selectedJobIndex = -1;
    /**
     * Non-null when an existing order is being edited; its id is then sent with the request,
     * otherwise the id sent is null.
     */
    private CombineOrder combineOrder;


    @Override
    public int getLayoutId() {
        return R.layout.activity_create_spell_order;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through CreateSpellOrderActivity_ViewBinding and wires the
        // @OnClick handler; every later use of the views depends on this.
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    public void initView(View view) {
        initToolbar();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("输入信息");
        // The order arrives under the extra key "date"; when it is absent, the form is filled from
        // AppPrefs instead.
        combineOrder = getIntent().getParcelableExtra("date");
        if (combineOrder != null) {
            if (currentLocation == null) {
                currentLocation = new NowLoc();
            }
            currentLocation.setAddress(combineOrder.getAddress());
            currentLocation.setCity(combineOrder.getCity());
            currentLocation.setDistrict(combineOrder.getDistrict());
            currentLocation.setProvince(combineOrder.getProvince());
            // The order supplies no street, so an empty string is stored here and later sent as
            // the street.
            currentLocation.setStreet("");
            currentLocation.setLongitude(combineOrder.getLongitude());
            currentLocation.setLatitude(combineOrder.getLatitude());
            tvTime.setText(combineOrder.getServiceDate() + "");
            tvCropType.setText(combineOrder.getCropsType() + "");
            // Province, city and district are concatenated with no separator, so parts "A", "B"
            // and "C" show as "ABC".
            tvAddress.setText(currentLocation.getProvince() + currentLocation.getCity() + currentLocation.getDistrict());
            editArea.setText(combineOrder.getServiceAreaString() + "");
            editName.setText(combineOrder.getContactName() + "");
            editAddressDetail.setText(combineOrder.getAddress() + "");

            editPhone.setText(combineOrder.getContactPhone() + "");
            selectedJobType = combineOrder.getJobType();
            // The job type is matched against the text of the four labels. If none matches,
            // selectedJobIndex stays -1 and the user must pick one before submitting.
            if (selectedJobType != null) {
                if (selectedJobType.equals(tv1.getText().toString())) {
                    selectedJobIndex = 1;
                    updateJobTypeSelection(1);
                } else if (selectedJobType.equals(tv2.getText().toString())) {
                    selectedJobIndex = 2;
                    updateJobTypeSelection(2);
                } else if (selectedJobType.equals(tv3.getText().toString())) {
                    selectedJobIndex = 3;
                    updateJobTypeSelection(3);
                } else if (selectedJobType.equals(tv4.getText().toString())) {
                    selectedJobIndex = 4;
                    updateJobTypeSelection(4);
                }
            }
        } else {
            // Values saved by a previous successful submit prefill a new form; each is set only
            // when the stored value is non-null.
            if (AppPrefs.getSpellName(getActivityContext()) != null) {
                editName.setText(AppPrefs.getSpellName(getActivityContext()) + "");

            }
            if (AppPrefs.getPhone(getActivityContext()) != null) {
                editPhone.setText(AppPrefs.getPhone(getActivityContext()) + "");

            }
            if (AppPrefs.getCropType(getActivityContext()) != null) {
                tvCropType.setText(AppPrefs.getCropType(getActivityContext()) + "");
            }

        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the form unchanged. Each request code matches one launch in
        // onViewClicked: 10014 for the date, 10016 for the address and 10013 for the crop type.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10014) {
                String str = data.getStringExtra("date");
                if (!TextUtils.isEmpty(str)) {
                    tvTime.setText(str + "");
                }
            }
            if (requestCode == 10016) {
                // The stored location is replaced outright. A result without "now_loc" makes
                // currentLocation null, which submit then rejects, while the address label keeps
                // its old text.
                currentLocation = (NowLoc) data.getParcelableExtra("now_loc");
                if (currentLocation != null) {
                    tvAddress.setText(currentLocation.getTotalAddressNoOther() + "");
                    editAddressDetail.setText(currentLocation.getAddress() + "");
                }
            }
            if (requestCode == 10013) {
                // Joins the chosen crops with "、", so ["a", "b", "c"] becomes "a、b、c". An empty or
                // missing list leaves cropType null.
                List<String> strings = data.getStringArrayListExtra("crop_type");
                String cropType = null;
                if (strings != null && strings.size() > 0) {
                    for (int i = 0; i < strings.size(); i++) {
                        if (i == 0) {
                            cropType = strings.get(i);
                        } else {
                            cropType = cropType + "、" + strings.get(i);
                        }
                    }
                }
                tvCropType.setText(cropType);
            }
        }
    }

    @OnClick({R.id.iv_toolbar_left, R.id.rl_time, R.id.tb_spell, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_address, R.id.tv_crop_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.rl_time:
                // Passes the current label text so the date picker can start from it; the result
                // returns under request code 10014.
                startActivityForResult(new Intent(getActivityContext(), DateChooseActivity.class).putExtra("date", tvTime.getText().toString()), 10014);
                break;

            case R.id.tv_1:
            case R.id.tv_2:
            case R.id.tv_3:
            case R.id.tv_4:
                // Clicking the type that is already selected does nothing, so a selection can be
                // changed but never cleared.
                switch (view.getId()) {
                    case R.id.tv_1:
                        if (selectedJobIndex != 1) {

                            selectedJobType = tv1.getText().toString();
                            selectedJobIndex = 1;
                            updateJobTypeSelection(1);
                        }
                        break;
                    case R.id.tv_2:
                        if (selectedJobIndex != 2) {

                            selectedJobType = tv2.getText().toString();
                            selectedJobIndex = 2;
                            updateJobTypeSelection(2);
                        }
                        break;
                    case R.id.tv_3:
                        if (selectedJobIndex != 3) {

                            selectedJobType = tv3.getText().toString();
                            selectedJobIndex = 3;
                            updateJobTypeSelection(3);
                        }
                        break;
                    case R.id.tv_4:
                        if (selectedJobIndex != 4) {

                            selectedJobType = tv4.getText().toString();
                            selectedJobIndex = 4;
                            updateJobTypeSelection(4);
                        }
                        break;
                }
                break;
            case R.id.tb_spell:
                // The checks run in this order and stop at the first failure with a toast, so each
                // press reports only one problem.
                if (TextUtils.isEmpty(editAddressDetail.getText()) || TextUtils.isEmpty(editArea.getText()) || TextUtils.isEmpty(editName.getText()) || TextUtils.isEmpty(editPhone.getText())) {
                    ToastUtils.showLong(getActivityContext(), "请输入完整信息");
                    return;

                }
                // Only the length is checked, so any 11 characters pass.
                if (editPhone.getText().toString().length() != 11) {
                    ToastUtils.showLong(getActivityContext(), "请输入正确的手机号");
                    return;
                }
                if (selectedJobIndex == -1) {
                    ToastUtils.showLong(getActivityContext(), "请选择服务类型");
                    return;
                }
                // A label still showing its hint text counts as unset, and the hint itself is used
                // as the message.
                if (TextUtils.isEmpty(tvAddress.getText()) || tvAddress.getText().toString().equals(tvAddress.getHint().toString())) {
                    ToastUtils.showLong(getActivityContext(), tvAddress.getHint().toString());
                    return;
                }
                // Required because submitOrder reads province, city, district and coordinates from
                // currentLocation.
                if (currentLocation == null) {
                    ToastUtils.showLong(getActivityContext(), "请选择地址");
                    return;
                }
                if (TextUtils.isEmpty(tvTime.getText()) || tvTime.getText().toString().equals(tvTime.getHint().toString())) {
                    ToastUtils.showLong(getActivityContext(), "请选择服务时间");
                    return;
                }
                if (TextUtils.isEmpty(tvCropType.getText()) || tvCropType.getText().toString().equals(tvCropType.getHint().toString())) {
                    ToastUtils.showLong(getActivityContext(), "请选择作物种类");
                    return;
                }
                double serviceArea;
                // For "12.5" serviceArea becomes 12.5 and passes. "abc" fails to parse, and "0" or
                // "-3" fails the next check.
                try {
                    serviceArea = Double.parseDouble(editArea.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtils.showLong(getActivityContext(), "请输入正确的服务亩数");
                    return;
                }
                if (serviceArea <= 0) {
                    ToastUtils.showLong(getActivityContext(), "单日服务亩数不可以为0");
                    return;
                }

                submitOrder(serviceArea);
                break;
            case R.id.tv_address:
                // Request code 10016 matches the address branch of onActivityResult.
                navigator.startActivityForResult(ChooseCityActivity.class, 10016);
                break;
            case R.id.tv_crop_type:
                // Sends the current crop text and SINGLE=true to the crop picker; its list comes
                // back under "crop_type" with request code 10013.
                startActivityForResult(new Intent().putExtra("crop_type", tvCropType.getText().toString()).putExtra("SINGLE", true).setClass(getActivityContext(), AddCorpTypeActivity.class), 10013);
                break;
        }
    }

    /**
     * Reads every value straight from the views and currentLocation, so it must run only after the
     * submit checks have passed. The token and user id come from AppPrefs.
     */
    private void submitOrder(double serviceArea) {// 提交订单
        //组装完整的以为拼单提交用的订单对象
        Long id = null;
        if (combineOrder != null) {
            id = combineOrder.getId();
        }
        Call call = RetrofitUtil.createApi(ClientService.class, getActivityContext())
                .saveCombineOrder(AppPrefs.getAppToken(getActivityContext()),
                        AppPrefs.getLogin(getActivityContext()).getId(),
                        id,
                        editName.getText().toString(),

                        editPhone.getText().toString(),
                        currentLocation.getProvince(),
                        currentLocation.getCity(),
                        currentLocation.getDistrict(),
                        currentLocation.getStreet(),
                        editAddressDetail.getText().toString(),
                        currentLocation.getLongitude(),
                        currentLocation.getLatitude(),
                        selectedJobType,
                        tvCropType.getText().toString(),
                        serviceArea,
                        tvTime.getText().toString());


        // APIHttpClient runs the call and reports the outcome to this handler.
        new APIHttpClient(getActivityContext(), call)
                .doRequest(new APIHttpResponseHandler() {
                    @Override
                    public void onFailure(ResultError error, int customErrorCode) {
                        super.onFailure(error, customErrorCode);
                    }

                    @Override
                    public void onSYouSuccess(Object obj) {
                        super.onSYouSuccess(obj);
                        baseModel baseModel = (baseModel) obj;
                        // Status 1 saves the crop type, name and phone so the next new form is
                        // prefilled, then returns RESULT_OK to the caller. Status 0 shows the
                        // server's message. Any other status does nothing beyond the base handler.
                        if (baseModel.getStatus() == 1) {
                            AppPrefs.setCropType(getActivityContext(), tvCropType.getText().toString());
                            AppPrefs.setSpellName(getActivityContext(), editName.getText().toString());
                            AppPrefs.setPhone(getActivityContext(), editPhone.getText().toString());
                            setResult(RESULT_OK);
                            finish();
                        } else if (baseModel.getStatus() == 0) {
                            ToastUtils.showLong(getActivityContext(), baseModel.getMsg() + "");
                        }
                    }
                });
    }

    /**
     * Marks exactly one of tv1 to tv4 as selected for values 1 to 4. Any other value clears all
     * four.
     */
    private void updateJobTypeSelection(int jobIndex) {
        switch (jobIndex) {
            case 1:
                tv1.setSelected(true);
                tv2.setSelected(false);
                tv3.setSelected(false);
                tv4.setSelected(false);
                break;
            case 2:
                tv1.setSelected(false);
                tv2.setSelected(true);
                tv3.setSelected(false);
                tv4.setSelected(false);

                break;
            case 3:
                tv1.setSelected(false);
                tv2.setSelected(false);
                tv3.setSelected(true);
                tv4.setSelected(false);

                break;
            case 4:
                tv1.setSelected(false);
                tv2.setSelected(false);
                tv3.setSelected(false);
                tv4.setSelected(true);

                break;
            default:
                tv1.setSelected(false);
                tv2.setSelected(false);
                tv3.setSelected(false);
                tv4.setSelected(false);
                break;
        }
    }
}
