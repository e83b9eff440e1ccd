/*
 * Shows a small input screen for adding units to one machine. The machine id comes from the
 * launching intent; the user types a number and presses the keyboard's done action, and addUnits
 * parses it and posts it with the stored token and login user id. A server status of 1 returns
 * RESULT_OK to the caller and closes the screen, and status 0 shows the server's message. Tapping
 * the dim background closes the screen without a result. initView reads the bound fields, so they
 * must be bound before it runs.
 */
package com.sydalio.nhbbs.activities.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class ChangeNumberActivity extends BaseActivity {


    @BindView(R.id.edit_area)
    EditText editArea;
    @BindView(R.id.view_dismiss_bg)
    View viewDismissBg;
    private long machineId;

    @Override
    public void initView(View view) {
        initToolbar();
        // Defaults to 0 when the launching intent has no "machine" extra, and that 0 is then sent
        // to the server as is.
        machineId=getIntent().getLongExtra("machine",0);
        viewDismissBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing here leaves the result unset, so the caller receives Android's default
                // RESULT_CANCELED.
                finish();
            }
        });
        editArea.clearFocus();
        editArea.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // 6 is the value of EditorInfo.IME_ACTION_DONE; any other action returns false so
                // the editor keeps its default handling.
                if (actionId == 6) {  //6---完成
                    InputMethodManager imm = (InputMethodManager) editArea.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);   //隐藏键盘
                    // Trimming lets input such as " 12 " parse as 12 instead of failing.
                    String content = editArea.getText().toString().trim();
                    addUnits(content);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields of this class after the superclass's onCreate has
        // returned.
        ButterKnife.bind(this);
    }
    /**
     * Validates and then sends. Null or non-integer text such as "" or "abc" returns with no
     * message, and 0 shows a toast. Any other int, including a negative one like "-3", goes to the
     * server; for "5" the request carries the token, the user id, machineId and 5.
     */
    private void addUnits(String units){
        if (units==null){
            return;
        }
        int i;
        try {
            i = Integer.parseInt(units);
        } catch (NumberFormatException e) {
            return;
        }
        if (i==0){
            ToastUtils.showLong(getActivity(),"增加数量不可为0");
            return;
        }
        Call<baseModel> call = RetrofitUtil.createApi(ClientService.class,this).addEquipmentUnits(AppPrefs.getAppToken(getActivity()), AppPrefs.getLogin(getActivity()).getId(), machineId, i);
        new APIHttpClient<baseModel>(this,call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError resultError, int type) {
                super.onFailure(resultError, type);

            }

            @Override
            public void onSYouSuccess(Object beanResult) {
                super.onSYouSuccess(beanResult);
                baseModel baseModel=(com.sydalio.nhbbs.beans.baseModel)beanResult;
                // Statuses other than 1 and 0 leave the screen open and show no message.
                if (baseModel.getStatus() == 1) {
                    setResult(RESULT_OK);
                    finish();
                } else if (baseModel.getStatus() == 0) {
                    ToastUtils.showLong(getActivity(), baseModel.getMsg() + "");
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_number;
    }
}
