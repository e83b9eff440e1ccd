/*
 * Lets the user rename one machine. The screen reads the machine id and list position from its
 * intent and sends the typed name to the server when confirmed. On success it returns the position
 * and new name to the caller and closes; cancel closes without a result.
 */
package com.sydalio.nhbbs.activities.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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

public class ChangeNameActivity extends BaseActivity {

  @BindView(R.id.edit_area) EditText editArea;
  @BindView(R.id.tv_ensure) TextView tvEnsure;
  @BindView(R.id.tv_cancel) TextView tvCancel;
  @BindView(R.id.rl_content) RelativeLayout rlContent;
  /**
   * position defaults to -1 and machineId to 0 when the caller leaves out the "position" or
   * "machine" extra; both are passed on unchanged.
   */
  private int position;
  private long machineId;

  @Override public int getLayoutId() {
    return R.layout.activity_change_name;
  }

  @Override public void initData(Context context, Bundle savedInstanceState) {
  }

  @Override public void initView(View view) {
    initToolbar();
    position = getIntent().getIntExtra("position", -1);
    machineId = getIntent().getLongExtra("machine", 0);
  }

  /**
   * 当点击时
   */
  @OnClick({ R.id.tv_ensure, R.id.tv_cancel }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_cancel:
        finish();
        break;
      case R.id.tv_ensure:
        // The raw text is sent as typed; only emptiness is checked.
        renameMachine(editArea.getText().toString());
        break;
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  private void renameMachine(final String name) {

    // TextUtils.isEmpty already returns true for null, so an empty or null name only shows a
    // prompt and sends nothing.
    if (TextUtils.isEmpty(name) || name == null) {
      ToastUtils.showLong(getContext(), "请输入农机名称");
    } else {
      ClientService service = RetrofitUtil.createApi(ClientService.class, ChangeNameActivity.this);
      long userId = AppPrefs.getLogin(getContext()).getId();
      Call call =
          service.renameEquipmentUnit(AppPrefs.getAppToken(getContext()), userId, machineId, name);
      APIHttpClient client = new APIHttpClient(ChangeNameActivity.this, call);
      client.doRequest(new APIHttpResponseHandler() {
        // Failure handling is left to the base handler, and the screen stays open.
        @Override public void onFailure(ResultError error, int statusCode) {
          super.onFailure(error, statusCode);
        }

        @Override public void onSYouSuccess(Object response) {
          super.onSYouSuccess(response);
          baseModel result = (baseModel) response;
          if (result.getStatus() == 1) {
            ToastUtils.showLong(ChangeNameActivity.this.getContext(), "修改成功");
            // The new name goes back under "machine", the same key that carried the id in as a
            // long, so the caller must read it as a string.
            setResult(RESULT_OK, new Intent().putExtra("position", position).putExtra("machine", name));
            finish();
          } else if (result.getStatus() == 0) {
            ToastUtils.showLong(ChangeNameActivity.this.getContext(), "" + result.getMsg());
          }
        }
      });

    }
  }
}
