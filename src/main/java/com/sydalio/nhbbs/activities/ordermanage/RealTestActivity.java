/*
 * Shows the flight logs of one order in a list with their total area, and lets the user submit the
 * logs they marked for deletion. The order id comes from the "order_id" intent extra during view
 * setup, and loadFlightLogs fetches the logs and creates the adapter only when some come back. The
 * ensure button reads the adapter's deleted list and, when it is non-empty, passes it to
 * deleteFlightLogs, which sends the joined ids and closes the screen on success. Both requests
 * carry the stored app token and the logged-in user's id.
 */
package com.sydalio.nhbbs.activities.ordermanage;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.adapters.FlightLogAdapter;
import com.sydalio.nhbbs.beans.FlightLog;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.ToastUtils;

import java.util.List;

import retrofit2.Call;

/**
 * @Desc : 订单飞行日志，可删除
 */
public class RealTestActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_ensure)
    Button btnEnsure;
    @BindView(R.id.tv_total)
    TextView tvTotal;

    /**
     * Defaults to 0 when the intent has no "order_id" extra; the same value is sent with both the
     * load and the delete request.
     */
    private long orderId;
    /**
     * Stays null until a load returns at least one log, so onClick must check it before reading
     * the deleted list.
     */
    FlightLogAdapter adapter;

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    public void initView(View contentView) {
        initToolbar();
        orderId = getIntent().getLongExtra("order_id", 0);
        // A RecyclerView shows no rows without a layout manager, so it is set before
        // loadFlightLogs attaches the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        loadFlightLogs(orderId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_test;
    }

    @OnClick({R.id.btn_cancel, R.id.btn_ensure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_ensure:
                // Ensure closes the screen without a request when nothing was loaded or nothing
                // was marked; only a non-empty deleted list leads to deleteFlightLogs.
                if (adapter == null) {
                    finish();
                } else {
                    if (adapter.getDeletedLogs().size() == 0) {
                        finish();
                    } else {
                        deleteFlightLogs(adapter.getDeletedLogs());
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 获取飞行日志
     *
     * @param order_id 订单ID
     */
    private void loadFlightLogs(long order_id) {
        Call call = RetrofitUtil.createApi(ClientService.class, getContext()).showFlightLogs(AppPrefs.getAppToken(getContext()), order_id, AppPrefs.getLogin(getContext()).getId());
        // On status 1 the data is cast to FlightLog; a null log or an empty or missing list shows
        // a total of 0 and leaves the adapter null, otherwise the adapter is built and the total
        // comes from the actual area. Status 0 shows the server message.
        new APIHttpClient<>(getContext(), call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object result) {
                super.onSYouSuccess(result);
                baseModel base = (baseModel) result;
                hideLoading();
                if (base.getStatus() == 1) {
                    FlightLog log = (FlightLog) base.getData();
                    if(log==null || log.getFlightLogs()==null || log.getFlightLogs().size()<=0){
                        tvTotal.setText("总计：0亩");
                    }else {
                        adapter = new FlightLogAdapter(getContext(), log.getFlightLogs());
                        recyclerView.setAdapter(adapter);
                        tvTotal.setText("总计：" + log.getActualArea() + "亩");
                    }
                } else if (base.getStatus() == 0) {
                    ToastUtils.showLong(getContext(), "" + base.getMsg());
                }
            }

            @Override
            public void onFailure(ResultError error, int code) {
                super.onFailure(error, code);
                hideLoading();
            }
        });
    }

    /**
     * Joins the ids of the marked logs with commas, so ids 12, 15 and 20 give "12,15,20". Because
     * ids starts null and is replaced by the first element, the list must not be empty; onClick
     * only calls this when its size is above zero.
     */
    private void deleteFlightLogs(List<FlightLog.FlightLogsBean> logsBeans) {
        String ids = null;
        for (int i = 0; i < logsBeans.size(); i++) {
            if (i == 0) {
                ids = String.valueOf(logsBeans.get(i).getId());
            } else {
                ids += "," + String.valueOf(logsBeans.get(i).getId());
            }
        }
        Call call = RetrofitUtil.createApi(ClientService.class, getContext()).deleteflightlog(AppPrefs.getAppToken(getContext()), orderId, AppPrefs.getLogin(getContext()).getId(), ids);
        new APIHttpClient<>(getContext(), call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object result) {
                super.onSYouSuccess(result);
                baseModel base = (baseModel) result;
                hideLoading();
                // The screen closes only after status 1; on status 0 or a failure it stays open.
                if (base.getStatus() == 1) {
                    ToastUtils.showLong(getContext(), "修改成功");
                    finish();
                } else if (base.getStatus() == 0) {
                    ToastUtils.showLong(getContext(), "" + base.getMsg());
                }
            }

            @Override
            public void onFailure(ResultError error, int code) {
                super.onFailure(error, code);
                hideLoading();
            }
        });
    }
}
