/*
 * Lets the user edit one name, either a person's name or a company name depending on the boolean
 * "is" extra, and saves it to the server. initView sets the labels and pre-fills the text from the
 * "key" extra. The toolbar's right text acts as the save button: onViewClicked checks that the
 * field is not empty, then calls saveName. saveName posts the name with the stored token and login
 * id. When the server returns status 1, it passes the saved name back to the caller and finishes.
 */
package com.sydalio.nhbbs.activities.mine.personal_info;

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
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.ToastUtils;

import retrofit2.Call;

public class ChangePersonalNameActivity extends BaseActivity {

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
    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    @Override
    public void initView(View view) {
        initToolbar();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarRight.setText("保存");
        // The "is" extra defaults to false, so a caller that does not set it gets the person-name
        // title and hint.
        if (getIntent().getBooleanExtra("is",false)){
            tvToolbarTitle.setText("编辑企业名称");
            editName.setHint("请输入企业名称");
        }else {
            tvToolbarTitle.setText("编辑姓名");
            editName.setHint("请输入姓名");
        }
        // The text is set before the watcher is added, so the watcher does not run for this
        // pre-filled value. ivDelete keeps its layout visibility until the first edit.
        String key = getIntent().getStringExtra("key");
        editName.setText(key==null?"":key);
        editName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete icon is visible only while the field holds at least one character, so
                // tapping it never clears an empty field.
                if (s==null||s.length()==0) {
                    ivDelete.setVisibility(View.GONE);
                } else {
                    ivDelete.setVisibility(View.VISIBLE);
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the click handler to this activity's views. initView and
        // onViewClicked dereference those fields, so they only work once binding has happened.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_personal_name;
    }


    @OnClick({R.id.iv_toolbar_left, R.id.iv_delete, R.id.tv_toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.iv_delete:
                // Clearing the text fires onTextChanged with an empty sequence, which hides the
                // delete icon again.
                editName.getText().clear();
                break;
            case R.id.tv_toolbar_right:
                if (TextUtils.isEmpty(editName.getText())) {
                    // The toast reuses the field's hint, so the message matches the current mode
                    // without a second set of strings.
                    ToastUtils.showLong(getContext(), editName.getHint().toString());
                    return;
                }
                saveName(editName.getText().toString());
                break;
        }
    }

    private void saveName(String name) {
        showLoading();
        // Disabling save blocks a second request while one is in flight. Failure and a status of 0
        // re-enable it; on success the activity finishes.
        tvToolbarRight.setEnabled(false);
        Call<baseModel> call = RetrofitUtil.createApi(ClientService.class,this).saveAccountName(AppPrefs.getAppToken(getContext()),AppPrefs.getLogin(this).getId(),name);
        new APIHttpClient<baseModel>(this,call).doRequest(new APIHttpResponseHandler(){
            @Override
            public void onFailure(ResultError error, int method) {
                super.onFailure(error, method);
                hideLoading();
                tvToolbarRight.setEnabled(true);
            }

            @Override
            public void onSYouSuccess(Object data) {
                super.onSYouSuccess(data);
                baseModel call = (baseModel) data;
                hideLoading();
                if (call.getStatus()==1) {
                    ToastUtils.showLong(getContext(),"保存成功");
                    // The result uses the same "key" extra that initView reads, so a caller can
                    // pass the value in and read the saved one back under one name.
                    setResult(RESULT_OK,new Intent().putExtra("key", name));
                    finish();
                }else if (call.getStatus()==0) {
                    // Prefixing with an empty string turns a null message into the text "null"
                    // rather than passing null to the toast.
                    ToastUtils.showLong(getContext(),""+call.getMsg());
                    tvToolbarRight.setEnabled(true);
                }
            }

        });
    }
}
