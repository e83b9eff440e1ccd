/*
 * Shows a form for adding or editing a service-team helper (name, phone, ID card number, password)
 * and sends it to ClientService. The save button is enabled only while isFormValid passes. The int
 * extra "type" picks the mode in initView: 0 starts an empty add form, and any other value fills
 * the fields from the Parcelable "team" extra and shows a delete action in the toolbar. Saving
 * returns the resulting Groupdetail.GroupBean as the "team" result extra, and deleting returns
 * RESULT_OK with "type" set to 1. Both requests go through APIHttpClient, and the screen finishes
 * only when the server status is 1.
 */
package com.sydalio.nhbbs.activities.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.sydalio.nhbbs.beans.Groupdetail;
import com.sydalio.nhbbs.beans.SaveHelper;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.Md5Util;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.ConfirmDialog;
import com.sydalio.nhbbs.views.TileButton;

import retrofit2.Call;

/**
 * 说明：添加服务队员界面
 */
public
class AddHelperActivity extends BaseActivity
{


    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView  tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView  tvToolbarRight;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;

    @BindView(R.id.tv_text_name)
    TextView    tvTextName;
    @BindView(R.id.edit_helper_name)
    EditText    editHelperName;
    @BindView(R.id.tv_text_phone)
    TextView    tvTextPhone;
    @BindView(R.id.edit_helper_phone)
    EditText    editHelperPhone;
    @BindView(R.id.tv_text_cardNo)
    TextView    tvTextCardNo;
    @BindView(R.id.edit_helper_cardNo)
    EditText    editHelperCardNo;
    @BindView(R.id.tv_text_password)
    TextView    tvTextPassword;
    @BindView(R.id.edit_helper_password)
    EditText    editHelperPassword;
    @BindView(R.id.tb_save)
    TileButton  tbSave;
    /**
     * Remembers which background was last applied to tbSave, so updateSaveButton swaps the
     * drawable only when the state really flips; it starts false to match the first
     * updateSaveButton(false) call.
     */
    private boolean saveEnabled =false;

    /**
     * True only when all four fields are non-empty and the password has 6 to 16 characters; a
     * 5-character or a 17-character password keeps the form invalid. The 11-character phone rule
     * is applied only in submitHelper.
     */
    private boolean isFormValid()
    {
        if (TextUtils.isEmpty(editHelperCardNo.getText().toString())){
            return false;
        }
        if(TextUtils.isEmpty(editHelperName.getText().toString())){return false;}
        if(TextUtils.isEmpty(editHelperPassword.getText().toString())){return false;}
        if(editHelperPassword.length()<6||editHelperPassword.length()>16){return false;}
        if(TextUtils.isEmpty(editHelperPhone.getText().toString())){return false;}
        return true;
    }





    @Override
    public
    int getLayoutId()
    {
        return R.layout.activity_add_helper;
    }

    @Override
    public
    void initData(
            Context context,
            Bundle savedInstanceState)
    {

    }

    // 0: add a new helper; otherwise edit the helper passed in as "team"
    private int                mode;
    private Groupdetail.GroupBean currentHelper;

    @Override
    public
    void initView(View view)
    {
        initToolbar();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        // A missing extra defaults to 0, which is add mode.
        mode = getIntent().getIntExtra("type",0);
        // With saveEnabled already false, this only disables the button and leaves the layout's
        // own background in place.
        updateSaveButton(false);
        // Each of the four watchers works the same way. An empty field disables saving at once;
        // otherwise the whole form is re-checked, because validity depends on all fields together.
        editHelperPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s==null||s.length()==0){updateSaveButton(false);return;}
                updateSaveButton(isFormValid());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editHelperName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s==null||s.length()==0){updateSaveButton(false);return;}
                updateSaveButton(isFormValid());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editHelperCardNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s==null||s.length()==0){updateSaveButton(false);return;}
                updateSaveButton(isFormValid());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editHelperPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s==null||s.length()==0){updateSaveButton(false);return;}
                updateSaveButton(isFormValid());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The watchers are attached before the edit-mode setText calls below, so filling the
        // fields also runs validation and enables saving when the stored values pass isFormValid.
        if(mode == 0){
            tvToolbarTitle.setText("新增服务队");
            tvToolbarRight.setVisibility(View.GONE);
        }else{
            tvToolbarTitle.setText("编辑服务队");
            tvToolbarRight.setText("删除");
            tvToolbarRight.setVisibility(View.VISIBLE);
            // Edit mode expects the caller to pass the helper as a Parcelable "team" extra, and
            // its id is reused by both the update and the delete request.
            currentHelper = getIntent().getParcelableExtra("team");
            editHelperCardNo.setText(currentHelper.getIdCardNo());
            editHelperName.setText(currentHelper.getName());
            editHelperPassword.setText(currentHelper.getPwd());
            editHelperPhone.setText(currentHelper.getPhone());
        }
    }

    @OnClick({R.id.iv_toolbar_left,
              R.id.tb_save,
              R.id.tv_toolbar_right})
    public
    void onClick(View view)
    {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.tv_toolbar_right :
                // Disabling the delete action blocks repeated taps while the dialog or the delete
                // request is pending. It is re-enabled on cancel, on request failure and on a
                // status-0 or status-1 response.
                tvToolbarRight.setEnabled(false);
               final  ConfirmDialog dialog = new ConfirmDialog(getActivityContext(), "确定要删除这个服务队吗？", "取消", "删除", "删除服务队", null);
                dialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {

                        deleteHelper();


                    }

                    @Override
                    public void onCancel() {
                        tvToolbarRight.setEnabled(true);
                    }
                });
                dialog.setCancelable(false);
                dialog.show();
                break;
            case R.id.tb_save:
                submitHelper();
                break;
        }
    }

    /**
     * Reads the fields and rejects three cases with a toast each: incomplete input, a phone entry
     * that is not exactly 11 characters, or a password under 6 characters. It then sends either an
     * update (mode > 0, with the current helper's id) or a create request. The password goes out
     * both as its MD5 digest and as entered.
     */
    private void submitHelper() {
        final String name = editHelperName.getText().toString();
        String phone = editHelperPhone.getText().toString();
        String pwd = editHelperPassword.getText().toString();
        String cardNo = editHelperCardNo.getText().toString();

        if(TextUtils.isEmpty(name)||TextUtils.isEmpty(phone)||TextUtils.isEmpty(pwd)||TextUtils.isEmpty(cardNo)){
                ToastUtils.showLong(AddHelperActivity.this,"请填写完整的服务队信息");
            return;
        }
       // Exact length test: a 10- or a 12-character entry both stop here.
       if(editHelperPhone.getText().toString().length()!=11){
           ToastUtils.showLong(AddHelperActivity.this,"请输入正确的手机号");
           return;
       }
        // Only the lower bound is checked here; the 16-character limit comes from isFormValid
        // keeping the save button disabled.
        if(pwd.length()<6){
            ToastUtils.showLong(AddHelperActivity.this,"请输入6-16位数字、字母密码");
            return;
        }
            ClientService api = RetrofitUtil.createApi(ClientService.class, this);
            Call<baseModel<SaveHelper>> call ;
            // The update overload takes the existing helper id between the user id and the name.
            // The create overload omits it, and the new id is read from the response afterwards.
            if(mode>0){
                call = api.saveHelper(
                        AppPrefs.getAppToken(getActivityContext()),
                        AppPrefs.getLogin(this).getId(),
                        currentHelper.getId(),
                        name,
                        phone,
                        Md5Util.md5(pwd),
                        pwd,
                        cardNo
                );
            }else{
                 call = api.saveHelper(
                        AppPrefs.getAppToken(getActivityContext()),
                        AppPrefs.getLogin(this).getId(),
            name, phone,  Md5Util.md5(pwd),pwd,cardNo);
            }
            new APIHttpClient<baseModel<SaveHelper>>(this, call).doRequest(new APIHttpResponseHandler() {

                @Override
                public void onSYouSuccess(Object data) {
                    super.onSYouSuccess(data);
                    baseModel<SaveHelper> baseModel = (baseModel<SaveHelper>) data;
                    // Status 1 means success and 0 carries a message to show; any other status
                    // leaves the screen as it is.
                    if(baseModel.getStatus()==1){
                        SaveHelper data1 = baseModel.getData();
                            // The result bean is built from the entered values, not from the
                            // response. Its id is the existing one when editing, or
                            // data1.getHelperId() for a new helper.
                            Groupdetail.GroupBean groupBean = new Groupdetail.GroupBean();
                            groupBean.setIdCardNo(cardNo);
                            groupBean.setName(name);
                            groupBean.setPassword(Md5Util.md5(pwd));
                            if(mode>0)
                                groupBean.setId(currentHelper.getId());
                            else groupBean.setId(data1.getHelperId());
                            groupBean.setPwd(pwd);
                            groupBean.setPhone(phone);
                        setResult(RESULT_OK,new Intent().putExtra("team",groupBean));
                        finish();
                    }else if(baseModel.getStatus()==0){
                        ToastUtils.showLong(AddHelperActivity.this,""+baseModel.getMsg());
                    }
                }

                // Only passes the failure to the base handler; the form stays open for another
                // try.
                @Override
                public void onFailure(
                        ResultError error,
                        int errorCode)
                {
                    super.onFailure(
                            error,
                            errorCode);
                }
            });
    }

    /**
     * Deletes the helper by currentHelper's id, so it can only work after initView has loaded the
     * "team" extra in edit mode.
     */
    private void deleteHelper(){
        Call<baseModel> call = RetrofitUtil.createApi(ClientService.class, getActivityContext())
                .deleteHelper(AppPrefs.getAppToken(getActivityContext()),
                        AppPrefs.getLogin(getActivityContext()).getId(),
                        currentHelper.getId());
       new APIHttpClient<baseModel>(getActivityContext(),call).doRequest(new APIHttpResponseHandler() {


           @Override
           public void onFailure(ResultError error, int errorCode) {
               super.onFailure(error, errorCode);
               tvToolbarRight.setEnabled(true);
           }

           @Override
           public void onSYouSuccess(Object data) {
               super.onSYouSuccess(data);
               baseModel base = (baseModel) data;
               if(base.getStatus()==1){
                   ToastUtils.showLong(AddHelperActivity.this,"删除成功");
                   tvToolbarRight.setEnabled(true);
                   // A "type" extra of 1 lets the caller tell a deletion from a save, whose result
                   // carries "team" instead.
                   setResult(RESULT_OK,new Intent().putExtra("type",1));
                   finish();
               }else if(base.getStatus()==0 ){
                   ToastUtils.showLong(getActivityContext(),""+base.getMsg());
                   tvToolbarRight.setEnabled(true);
               }
           }
       });

    }

    @Override
    protected
    void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Sets the enabled state on every call but changes the background only on a real transition.
     * For example, false→true applies btn_green_normal once, and later true calls leave it alone.
     */
    private void updateSaveButton(boolean que) {
        tbSave.setEnabled(que);
        if(que){
            if(!saveEnabled){
                saveEnabled=true;
                tbSave.setBackgroundResource(R.drawable.btn_green_normal);
            }

        }else{
            if(saveEnabled){
                saveEnabled=false;
                tbSave.setBackgroundResource(R.drawable.shape_with_shadow_dis);
            }
        }
    }
}
