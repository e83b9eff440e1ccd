/*
 * Collects a name and an 11-character phone number and sends them, with the stored token and user
 * id, to the importEquipments endpoint. It then reports how many machine records the server
 * imported. The submit button checks both fields, and only a form that passes reaches
 * submitImport. A success response with data closes the screen, while a status-0 response shows
 * the server's message and keeps the form open.
 */
package com.sydalio.nhbbs.activities.mine;

import android.content.Context;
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
import com.sydalio.nhbbs.beans.AutoResult;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.TileButton;

import retrofit2.Call;

public class AutoAddMachineActivity extends BaseActivity {

  @BindView(R.id.iv_toolbar_left) ImageView ivToolbarLeft;
  @BindView(R.id.tv_toolbar_title) TextView tvToolbarTitle;
  @BindView(R.id.tv_toolbar_right) TextView tvToolbarRight;
  @BindView(R.id.iv_toolbar_menu) ImageView ivToolbarMenu;
  @BindView(R.id.rl_top_bar) RelativeLayout rlTopBar;
  @BindView(R.id.tv_text_number) TextView tvTextNumber;
  @BindView(R.id.edit_name) EditText editName;
  @BindView(R.id.tv_text_phone) TextView tvTextPhone;
  @BindView(R.id.edit_phone) EditText editPhone;
  @BindView(R.id.tb_input) TileButton tbInput;

  @Override public int getLayoutId() {
    return R.layout.activity_auto_add_machine;
  }

  @Override public void initView(View view) {
    initToolbar();
    ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
    tvToolbarTitle.setText("批量导入");
  }

  @Override public void initData(Context context, Bundle savedInstanceState) {

  }

  /**
   * Back closes the screen; the submit button runs the checks below before any request is sent.
   */
  @OnClick({ R.id.iv_toolbar_left, R.id.tb_input }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_toolbar_left:
        finish();
        break;
      case R.id.tb_input:
        // Both fields must be non-empty. Whitespace counts as content, since the text is not
        // trimmed.
        if (!TextUtils.isEmpty(editName.getText().toString())
            && !TextUtils.isEmpty(editPhone.getText().toString())) {
          // Only the length is checked: an entry of 11 characters is sent, while one of 10 or 12
          // characters gets the phone-number toast.
          if (editPhone.getText().toString().length() == 11) {
            submitImport();
          } else {
            ToastUtils.showLong(getContext(), "请填写正确的手机号码");
          }
        } else {
          ToastUtils.showLong(getContext(), "请填写信息");
        }
        break;
      default:
        break;
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  private void submitImport() {
    // Sends the text exactly as typed, together with the saved token and the logged-in user's id.
    Call<baseModel<AutoResult>> call = RetrofitUtil.createApi(ClientService.class, this).importEquipments(
        AppPrefs.getAppToken(getContext()),AppPrefs.getLogin(this).getId(),
        editName.getText().toString(),
        editPhone.getText().toString());
    APIHttpClient<baseModel<AutoResult>> client = new APIHttpClient<>(this, call);
    client.doRequest(new APIHttpResponseHandler(){
             // Adds nothing to the base handler's failure behaviour, so the form stays open for
             // another attempt.
             @Override public void onFailure(ResultError body, int code) {
               super.onFailure(body, code);
             }

             @Override public void onSYouSuccess(Object body) {
               super.onSYouSuccess(body);

               baseModel<AutoResult> model = (baseModel<AutoResult>)body;
               // Status 1 with data shows the count from getNumber and closes the screen. Status 1
               // without data shows a diagnostic toast and stays open. Status 0 shows the server's
               // message.
               if (model.getStatus() == 1){
                AutoResult autoResult = model.getData();
                 if (autoResult != null){
                   ToastUtils.showLong(getContext(),
                       "成功导入农机记录" + autoResult.getNumber() + "条");
                   finish();
                 }else {
                   ToastUtils.showLong(getContext(), "autoResult == null");
                 }
               }else if (model.getStatus() == 0){
                 ToastUtils.showLong(getContext(), model.getMsg() + "");
               }

             }
           }
    );
  }
}
