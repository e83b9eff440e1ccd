/*
 * Edits a recipient's name, phone, region and street address for a mall order and returns the
 * result to the caller. initView reads a Helper from the "helper" extra, fills the form from it
 * and keeps its region as a NowLoc. Tapping the address row opens ChooseMallAddressActivity with
 * that NowLoc, and onActivityResult copies the chosen province, city and district into the same
 * Helper. Save checks that the three text fields are filled, writes them into the Helper and
 * returns it under the "helper" key with RESULT_OK.
 */
package com.sydalio.nhbbs.activities.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.beans.Helper;
import com.sydalio.nhbbs.beans.NowLoc;
import com.sydalio.nhbbs.utils.ToastUtils;

public class ChangMallOrderInfoActivity extends BaseActivity {

    /**
     * Created or received in initView and changed in place by onActivityResult and the save click;
     * the object returned to the caller is this one.
     */
    Helper helper;
    /**
     * The region currently shown, passed to the chooser so it opens pre-filled. It stays null when
     * the screen opened without a helper and no region has been picked yet.
     */
    private NowLoc nowLoc;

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
    @BindView(R.id.btn_save)
    Button btnSave;

    /**
     * Copies a helper into the form; for a null helper it leaves every field, and nowLoc,
     * untouched.
     */
    private void fillFields(Helper helper) {
        if (helper != null) {
            editName.setText(helper.getName() + "");
            editPhone.setText(helper.getPhone() + "");
            tvAddress.setText(helper.getTotalAddressNoStreetOther() + "");
            editAddressDetail.setText(helper.getAddress() == null ? "" : helper.getAddress());
            // Keeps the region in the same shape the chooser returns, so both paths feed the same
            // field.
            nowLoc = Helper.getNowLoc(helper);
        }
    }

    @Override
    public void initView(View view) {
        initToolbar();
        helper = getIntent().getParcelableExtra("helper");
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("编辑收件人信息");

        fillFields(helper);
        // Opened without a helper extra, the fields start empty and a new Helper takes the edits.
        if (helper == null) {
            helper = new Helper();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser gives a result code other than RESULT_OK, so the region and form
        // stay as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 10016 is the request code used by the address-row click below; the two must
                // match for the result to be recognised.
                case 10016://地址信息
                    // Only province, city and district are copied into the helper. The street
                    // detail is cleared because it belonged to the old region and must be
                    // re-entered, and the save check then blocks saving until it is.
                    nowLoc = data.getParcelableExtra("now_loc");
                    if (nowLoc != null) {
                        helper.setProvince(nowLoc.getProvince());
                        helper.setCity(nowLoc.getCity());
                        helper.setDistrict(nowLoc.getDistrict());
                        tvAddress.setText("" + nowLoc.getProvinceCityDistrict());
                        editAddressDetail.setText("");
                    }
                    break;
            }
        }
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's layout.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.iv_toolbar_left, R.id.btn_save, R.id.tv_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.tv_address:// 更改地址
                startActivityForResult(new Intent(this, ChooseMallAddressActivity.class).putExtra("now_loc", nowLoc), 10016);
                break;
            case R.id.btn_save:
                // The checks run in a fixed order and stop at the first empty field, so only one
                // prompt is shown at a time. For example, with both name and phone empty, only the
                // name prompt appears.
                if (!TextUtils.isEmpty(editName.getText())) {
                } else {
                    ToastUtils.showLong(getActivityContext(), "请输入收件人姓名");
                    return;
                }
                if (!TextUtils.isEmpty(editPhone.getText())) {
                } else {
                    ToastUtils.showLong(getActivityContext(), "请输入收件人电话");
                    return;
                }
                if (!TextUtils.isEmpty(editAddressDetail.getText())) {
                } else {
                    ToastUtils.showLong(getActivityContext(), "请输入详细地址");
                    return;
                }
                // The Helper received in initView, or the new one made there, is edited in place
                // and sent back, carrying any region set in onActivityResult.
                helper.setName(editName.getText().toString());
                helper.setPhone(editPhone.getText().toString());
                helper.setAddress(editAddressDetail.getText().toString());

                // The caller reads the edited recipient back from the "helper" extra of this
                // result.
                setResult(RESULT_OK, new Intent().putExtra("helper", helper));
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_mall_order_info;
    }
}
