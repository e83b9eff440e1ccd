/*
 * Lets the user change an order's unit price along with either its work area or, for job types
 * containing 人工, its helper count and job days, and then sends the new values to the server.
 * initView reads the OrderDetails from the intent, fills the edit fields and the old-value labels,
 * and attaches text watchers. Each edit runs isInputValid and passes the result to
 * updateSubmitState, which enables or disables the confirm button and recomputes the subtotal.
 * Confirming runs onClick's own checks and then submitPriceChange, which blocks the button until
 * the request answers and closes with RESULT_OK on status 1.
 */
package com.sydalio.nhbbs.activities.ordermanage;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.beans.OrderDetails;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.DecimalMath;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.TileButton;

import retrofit2.Call;

public class ChangePriceActivity extends BaseActivity {

    @BindView(R.id.edit_price)
    EditText editPrice;
    @BindView(R.id.tv_price_unit)
    TextView tvPriceUnit;
    @BindView(R.id.tv_text_area)
    TextView tvTextArea;
    @BindView(R.id.edit_area)
    EditText editArea;
    @BindView(R.id.tv_area_unit)
    TextView tvAreaUnit;
    @BindView(R.id.edit_person)
    EditText editPerson;
    @BindView(R.id.ll_person)
    LinearLayout llPerson;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_old_one)
    TextView tvOldOne;
    @BindView(R.id.tv_old_two)
    TextView tvOldTwo;
    @BindView(R.id.tv_old_three)
    TextView tvOldThree;
    @BindView(R.id.tv_old_four)
    TextView tvOldFour;
    @BindView(R.id.tb_ensure)
    TileButton tbEnsure;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    /**
     * Order read from the intent in initView; every later method reads the job type and old values
     * through it.
     */
    private OrderDetails orderDetails;
    /**
     * Id of that order, sent with the update request.
     */
    private long orderId;
    /**
     * Tracks which background the confirm button has, so updateSubmitState swaps the drawable only
     * when validity actually changes.
     */
    private boolean submitEnabled = false;


    /**
     * 判断输入是否合法。
     * @return 合法返回true，否则返回false
     */
    private boolean isInputValid(){
        // Any required field that is empty, not a number, or equal to 0 makes the input invalid;
        // e.g. "0.0" fails the zero test and "." fails by throwing NumberFormatException.
        try {
        if(TextUtils.isEmpty(editPrice.getText().toString()) ||
                Double.parseDouble(editPrice.getText().toString()) == 0){
            return false;
        }
        if(TextUtils.isEmpty(editArea.getText().toString()) ||
                Double.parseDouble(editArea.getText().toString()) == 0){
            return false;
        }
        // The person count is only checked in 人工 mode, the only mode where the person row is
        // shown.
        if(orderDetails.getOrder().getJobType().contains("人工")){
            if(TextUtils.isEmpty(editPerson.getText().toString()) ||
                    Double.parseDouble(editPerson.getText().toString()) == 0){
                return false;
            }
        }
        return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void initView(View root) {

        initToolbar();
        // The order comes from the extra keyed "order", and the lines below dereference it without
        // a null check.
        orderDetails = getIntent().getParcelableExtra("order");
        orderId = orderDetails.getOrder().getId();
        // In 人工 mode the area field holds job days, a person row appears, and the price is per
        // person per day.
        if(orderDetails.getOrder().getJobType().contains("人工")){
            llPerson.setVisibility(View.VISIBLE);
            tvAreaUnit.setText("天");
            tvPriceUnit.setText("元/人/天");
            tvTextArea.setText("作业天数");
            editPerson.setText(orderDetails.getOrder().getHelperNum() + "");
            editArea.setText(orderDetails.getOrder().getJobDays() + "");
            // Days are entered as whole numbers, so the decimal flag used for area input is left
            // off.
            editArea.setInputType(InputType.TYPE_CLASS_NUMBER);


            // This mode fills four old-value labels; the area mode hides the fourth and puts the
            // old subtotal in the third.
            tvOldFour.setVisibility(View.VISIBLE);
            tvOldOne.setText("原作业单价：  " + orderDetails.getOrder().getPrice() + "元/人/天");
            tvOldThree.setText("原作业人数：  " + orderDetails.getOrder().getHelperNum() + "人");
            tvOldTwo.setText("原作业天数：  " + orderDetails.getOrder().getJobDays() + "天");
            tvOldFour.setText("原小计：    " +orderDetails.getOrder().getTotalPrice() + "元");
            // Only this mode watches the person field, since in area mode it is hidden and never
            // validated.
            editPerson.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    updateSubmitState(isInputValid());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } else{
            // Area input accepts decimals, unlike job days.
            editArea.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            tvOldFour.setVisibility(View.GONE);
            llPerson.setVisibility(View.GONE);
            tvPriceUnit.setText("元/亩");
            tvAreaUnit.setText("亩");
            tvTextArea.setText("作业亩数");
            // Prefills the actual area when it is above 0, otherwise the ordered area; e.g. actual
            // 0 and area 12.5 shows 12.5.
            if(orderDetails.getOrder().getActualArea() > 0){
                editArea.setText(orderDetails.getOrder().getActualArea() + "");
            }else{
                editArea.setText(orderDetails.getOrder().getArea() + "");
            }

            tvOldOne.setText("原作业单价：  " + orderDetails.getOrder().getPrice() + "元/亩");
            tvOldThree.setText("原小计：    " + orderDetails.getOrder().getTotalPrice() + "元");
            tvOldTwo.setText("原作业亩数：  " + orderDetails.getOrder().getAreaString() + "亩");
        }
        // Every field is filled before its watcher is attached, so these setText calls do not run
        // validation; the button keeps its initial state until the first edit.
        editPrice.setText(orderDetails.getOrder().getPrice() + "");
        tvTotalPrice.setText("小计： " + orderDetails.getOrder().getTotalPrice() + "元");
        // Each watcher revalidates on every change, which also refreshes the subtotal.
        editPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitState(isInputValid());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitState(isInputValid());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }



    @OnClick({R.id.tb_ensure, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tb_ensure:
                // The checks below repeat isInputValid, but each failure shows its own message and
                // breaks out of the switch without submitting.
                if(orderDetails == null)
                    break;
                if(TextUtils.isEmpty(editPrice.getText().toString())){
                    ToastUtils.showLong(getContext(), "请填写价格");
                    break;
                }
                Double price = Double.parseDouble(editPrice.getText().toString());
                if(price == 0){
                    ToastUtils.showLong(getContext(), "修改价格不能为0");
                    break;
                }
                Double area = null;
                Integer helperNum = null;
                Integer jobDays = null;
                // In 人工 mode area stays null and the counts are parsed as integers; in the other
                // mode helperNum and jobDays stay null.
                if(orderDetails.getOrder().getJobType().contains("人工")){
                    if(TextUtils.isEmpty(editPerson.getText().toString())){
                        ToastUtils.showLong(getContext(), "请填写人工数量");
                        break;
                    }
                    if(TextUtils.isEmpty(editArea.getText().toString())){
                        ToastUtils.showLong(getContext(), "请填写作业天数");
                        break;
                    }
                helperNum = Integer.parseInt(editPerson.getText().toString());
                jobDays = Integer.parseInt(editArea.getText().toString());
                    if(helperNum == 0){
                        ToastUtils.showLong(getContext(), "修改人工数量不能为0");
                        break;
                    }
                    if(jobDays == 0){
                        ToastUtils.showLong(getContext(), "修改作业天数不能为0");
                        break;
                    }

                }else{
                    if(TextUtils.isEmpty(editArea.getText().toString())){
                        ToastUtils.showLong(getContext(), "请填写作业面积");
                        break;
                    }
                    area = Double.parseDouble(editArea.getText().toString());
                    if(area == 0){
                        ToastUtils.showLong(getContext(), "修改作业面积不能为0");
                        break;
                    }
                }
                // Only the fields of the active mode are non-null; e.g. area mode sends price and
                // area with helperNum and jobDays null.
                submitPriceChange(price,area,helperNum,jobDays);
                break;
            case R.id.tv_cancel:
                // Cancel closes the screen without setting a result.
                finish();
                break;
        }
    }

    @Override
    public void initData(Context context, Bundle bundle) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_price;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    private void updateSubmitState(boolean inputValid){
        // The enabled flag is set on every call, while the background only changes on a
        // transition, as tracked by submitEnabled.
        tbEnsure.setEnabled(inputValid);
        if(inputValid){
            // submitEnabled starts false, so the first valid input switches the button to the
            // green background.
            if(!submitEnabled){
                submitEnabled = true;
                tbEnsure.setBackgroundResource(R.drawable.btn_green_normal);
            }
            // 用于实时更新小计
            if(orderDetails.getOrder().getJobType().contains("人工")){
                // In 人工 mode the subtotal is price × days × persons through DecimalMath.multiply2;
                // e.g. 150 per person per day, 3 days and 2 persons gives 450 and then 900.
                double priceNew = Double.parseDouble(editPrice.getText().toString());
                double jobDaysNew = Double.parseDouble(editArea.getText().toString());
                double helperNumNew = Double.parseDouble(editPerson.getText().toString());
                if(priceNew!= 0 && jobDaysNew != 0 && helperNumNew!= 0){
                    double helperPrice =DecimalMath.multiply2(priceNew,jobDaysNew);
                    double totalPriceNew = DecimalMath.multiply2(helperPrice ,helperNumNew);
                    tvTotalPrice.setText("小计： "+ DecimalMath.formatMoney(totalPriceNew)  + "元");
                }
            }else{
                // In area mode the subtotal is price × area; e.g. 30 per 亩 over 12.5 亩 gives 375.
                double priceNew = Double.parseDouble(editPrice.getText().toString());
                double areaNew = Double.parseDouble(editArea.getText().toString());
                if(priceNew!= 0 && areaNew != 0 ){
                    double totalPriceNew = DecimalMath.multiply2(priceNew ,areaNew);
                    tvTotalPrice.setText("小计： "+ DecimalMath.formatMoney(totalPriceNew)  + "元");
                }
            }
        }else{
            if(submitEnabled){
                submitEnabled = false;
                tbEnsure.setBackgroundResource(R.drawable.shape_with_shadow_dis);
            }
            // 用于实时更新小计
            tvTotalPrice.setText("小计： ");
        }
    }

    private void submitPriceChange(double price, Double worktheArea,
                                    Integer jobHelperNum, Integer jobDays){
        // Stops repeat taps while the request is in flight; both callbacks make the button
        // clickable again.
        tbEnsure.setClickable(false);
        // The request carries the stored app token and the logged-in user's id along with the
        // order id and the new values.
        ClientService service = RetrofitUtil.createApi(ClientService.class, this);
        Call call = service.updateOrder(
                AppPrefs.getAppToken(getContext()), AppPrefs.getLogin(getContext()).getId(),
                this.orderId, price, worktheArea,
                jobHelperNum, jobDays);

        new APIHttpClient<>(this, call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError resultError, int code) {
                // The base handler deals with the error first, then the button is released so the
                // user can retry.
                super.onFailure(resultError, code);
                tbEnsure.setClickable(true);
            }

            @Override
            public void onSYouSuccess(Object obj) {
                super.onSYouSuccess(obj);
                baseModel jsonObj = (baseModel)obj;
                tbEnsure.setClickable(true);
                // Status 1 reports success, returns RESULT_OK to the caller and closes; status 0
                // shows the server's message and keeps the screen open for another try.
                if(jsonObj.getStatus() == 1){
                    ToastUtils.showLong(ChangePriceActivity.this.getContext(), "已修改");
                    setResult(RESULT_OK);
                    finish();
                }else if(jsonObj.getStatus() == 0){
                    ToastUtils.showLong(ChangePriceActivity.this.getContext(), jsonObj.getMsg() + "");
                }
            }
        });
    }
}
