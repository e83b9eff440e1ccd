/*
 * Collects the spraying figures (height, speed, swath and per-mu consumption) for a formulation
 * handed over in the "date" intent extra and sends them to the server through saveFormulation. An
 * order can be picked first: tv_order opens ChooseFormulationOrderActivity with request code
 * 10008, and onActivityResult stores the returned id and label. Pressing tb_login checks the four
 * inputs in a fixed order, copies them into the formulation, serializes its pesticides and posts
 * everything. A response with status 1 returns RESULT_OK and closes the screen; tbLogin stays
 * disabled while a request is pending.
 */
package com.sydalio.nhbbs.activities.dispensing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.beans.Formulations;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.TileButton;

import java.util.Arrays;

import retrofit2.Call;

public class FormulationSupplyActivity extends BaseActivity {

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
    @BindView(R.id.edit_height)
    EditText editHeight;
    @BindView(R.id.edit_speed)
    EditText editSpeed;
    @BindView(R.id.edit_with)
    EditText editWith;
    @BindView(R.id.edit_consumption)
    EditText editConsumption;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tb_login)
    TileButton tbLogin;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    /**
     * Read from the intent in initView; its four spraying values are overwritten only after every
     * input has passed validation.
     */
    private Formulations.FormulationBean formulation;
    private int flag=0;
    /**
     * Stays null until an order is returned from the chooser, and is then sent as null in the save
     * request.
     */
    private String orderId=null;
    @Override
    public void initView(View rootView) {
        initToolbar();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("配药工具");
        SpannableString text = new SpannableString("L/m2");
        text.setSpan(new RelativeSizeSpan(0.5f), 3, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  //将第四个字符设置为原来大小的0.5倍
        text.setSpan(new SuperscriptSpan(), 3, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  //设置第四个字符为上标
        tvText.setText(text);
        formulation = getIntent().getParcelableExtra("date");
        // finish() only schedules the close; initView still returns normally, so later callbacks
        // can still run with a null formulation.
        if (formulation==null){
            finish();
        }
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_formulation_supply;
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10008 must match the request code used in the tv_order branch; the extras are read from
        // data, which is expected to be non-null with RESULT_OK.
        if (requestCode ==10008 && resultCode ==RESULT_OK){
            orderId = data.getStringExtra("order_id");
            String it = data.getStringExtra("order");
            // String concatenation turns the extra into text, so an absent "order" extra is shown
            // as the word null.
            tvOrder.setText(""+it);

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_toolbar_left, R.id.tb_login,R.id.tv_order})
    public void onViewClicked(View view) {
        // One handler serves three ids; tb_login is the only branch that validates and submits.
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.tv_order:
                // The request code 10008 links this launch to the result branch in
                // onActivityResult.
                navigator.startActivityForResult(ChooseFormulationOrderActivity.class,10008);
                break;
            case R.id.tb_login:
                // Fields are checked in the order consumption, height, speed, swath; the first
                // empty or zero value shows its own toast and returns without saving.
                if (TextUtils.isEmpty(editConsumption.getText())) {
                    ToastUtils.showLong(getContext(), "请输入设备每亩用量");
                    return;
                }
                // The try covers all four parses, so text such as "1.2.3" in any field ends in the
                // generic number toast and leaves the formulation unchanged.
                try {
                double dosageMu = Double.parseDouble(editConsumption.getText().toString());
                // Only an exact zero is rejected: the parsed double is compared with == 0, so
                // "0.0" is refused as well.
                if (dosageMu==0){
                    ToastUtils.showLong(getContext(), "设备每亩用量必须大于0");
                return;
                }
                if (TextUtils.isEmpty(editHeight.getText())) {
                    ToastUtils.showLong(getContext(), "请输入飞机高度");
                    return;
                }
                double height = Double.parseDouble(editHeight.getText().toString());
                if (height==0){
                    ToastUtils.showLong(getContext(), "飞机高度必须大于0");
                    return;
                }
                if (TextUtils.isEmpty(editSpeed.getText())) {
                    ToastUtils.showLong(getContext(), "请输入飞机速度");
                    return;
                }
                double speed = Double.parseDouble(editSpeed.getText().toString());
                if (speed==0){
                    ToastUtils.showLong(getContext(), "飞机速度必须大于0");
                    return;
                }
                if (TextUtils.isEmpty(editWith.getText())) {
                    ToastUtils.showLong(getContext(), "请输入飞机喷幅");
                    return;
                }
                double sprayingSwath = Double.parseDouble(editWith.getText().toString());
                if (sprayingSwath==0){
                    ToastUtils.showLong(getContext(), "飞机喷幅必须大于0");
                    return;
                }
                // The setters run only after all four parses and checks have succeeded, so the
                // formulation is never partly updated.
                formulation.setDosageMu(dosageMu);
                formulation.setHeight(height);
                formulation.setSprayingSwath(sprayingSwath);
                formulation.setVelocity(speed);
                submitFormulation(formulation);
                } catch (NumberFormatException e) {
                    ToastUtils.showLong(getContext(), "请输入有效数字");
                }
                break;
        }
    }

    private void submitFormulation(Formulations.FormulationBean data) {
        // Disabled before the request is sent; both the failure and the success callbacks enable
        // it again.
        tbLogin.setClickable(false);
        String[] parmes = null;
        // With an empty pesticide list parmes stays null and the request sends an empty string.
        if (data.getPesticides().size()>0){
            parmes = new String[data.getPesticides().size()];
            for (int i = 0; i <data.getPesticides().size() ; i++) {
                // Each pesticide is serialized to JSON on its own.
                parmes[i]=new Gson().toJson(data.getPesticides().get(i));
            }
        }
        String param="";
        // Arrays.toString wraps the elements in brackets separated by ", ", so two elements
        // {"a":1} and {"b":2} become [{"a":1}, {"b":2}], which is JSON array text.
        if (parmes!=null) param =Arrays.toString(parmes);
        // The arguments are the stored app token, the logged-in user's id as a Long, null, then
        // name, height, velocity, swath, dosage, the pesticide text and the chosen order id.
        Call<baseModel> call =
                RetrofitUtil.createApi(ClientService.class, FormulationSupplyActivity.this).saveFormulation(AppPrefs.getAppToken(getContext()), Long.valueOf(AppPrefs.getLogin(getContext()).getId()),
                        null, data.getName(), data.getHeight(), data.getVelocity(), data.getSprayingSwath(), data.getDosageMu(),param,orderId);
        new APIHttpClient<>(FormulationSupplyActivity.this, call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError e, int code) {
                super.onFailure(e, code);
                tbLogin.setClickable(true);
            }

            @Override
            public void onSYouSuccess(Object data) {
                super.onSYouSuccess(data);
                baseModel baseModel = (baseModel) data;
                tbLogin.setClickable(true);
                // Status 1 shows a success toast, reports RESULT_OK and closes; status 0 shows the
                // server's message; any other status only re-enables the button.
                if (baseModel.getStatus()==1){
                    ToastUtils.showLong(getContext(), "保存成功");
                    setResult(RESULT_OK);
                    finish();
                }else if (baseModel.getStatus()==0){
                    ToastUtils.showLong(getContext(), ""+baseModel.getMsg());
                }

            }
        });



    }
}
