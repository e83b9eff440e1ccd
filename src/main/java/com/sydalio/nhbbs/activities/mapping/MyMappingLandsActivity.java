/*
 * Shows the logged-in user's measured lands in a pull-to-refresh list and lets the user act on
 * each one. The whole list is fetched again from the server every time the screen resumes and on
 * each pull. Each response goes into a single adapter: the adapter is built on the first non-empty
 * result and has its list replaced after that. The `type` and `order_id` intent extras decide what
 * a row tap does: either open the land's detail screen, or bind the land to the order and finish
 * with `RESULT_OK`. The adapter's `onDelete` callback starts navigation from the stored current
 * location toward the land's plot.
 */
package com.sydalio.nhbbs.activities.mapping;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.adapters.MappingLandsAdapter;
import com.sydalio.nhbbs.beans.MappingLand;
import com.sydalio.nhbbs.beans.MappingLands;
import com.sydalio.nhbbs.beans.Plot;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.constants.AppConstants;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.GeoUtils;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.NavigationUtils;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.evnefen.widget.PullToLoadView;
import com.evnefen.widget.PullCallback;

public class MyMappingLandsActivity extends BaseActivity {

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
    @BindView(R.id.pullToLoadView)
    PullToLoadView pullToLoadView;
    /**
     * Set true when a list request starts and cleared when a response with a status arrives; the
     * pull view reads it through `isLoading`.
     */
    private boolean refreshing = false;
    /**
     * Only ever assigned false; it is what `isNoMoreData` reports.
     */
    private boolean loadingMore = false;

    /**
     * Reset to 1 before each refresh.
     */
    private int page = 1;
    /**
     * Read from the `type` extra (default 0); 0 makes a row tap open the detail screen, and any
     * other value binds the land to `orderId`.
     */
    private int type;//0浏览,1，添加实测地块
    /**
     * Read from the `order_id` extra (default 0); used only when `type` is not 0.
     */
    private long orderId;
    /**
     * Null until the first non-empty response; later responses reuse it and swap its data.
     */
    private MappingLandsAdapter adapter;
    private RecyclerView landsRecyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_mapping_lands;
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {
    }

    @Override
    public void initView(View view) {
        initToolbar();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        ivToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvToolbarTitle.setText("已测地块");

        // The extras are read here because `initData` is left empty.
        type = getIntent().getIntExtra("type", 0);
        orderId = getIntent().getLongExtra("order_id", 0);

        // The list lives inside `pullToLoadView`, which supplies and owns the `RecyclerView`.
        landsRecyclerView = pullToLoadView.getRecyclerView();
        landsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The loading state stays until the first response swaps it for content, the empty view or
        // the error view.
        pullToLoadView.showLoading();
        pullToLoadView.setIsCanRefresh(true);
        // Load-more is off because one request returns the whole list.
        pullToLoadView.setLoadMoreEnabled(false);
        pullToLoadView.setPullCallback(new PullCallback() {
            @Override
            public void onLoadStart() {
                showEmptyView();
            }

            @Override
            public void onRetry() {
                page = 1;
                refreshFirstPage();
            }

            @Override
            public void onLoadMore() {
                loadLands(page);
            }

            @Override
            public boolean isLoading() {
                // Reports whether a list request is still in flight.
                return refreshing;
            }

            @Override
            public boolean isNoMoreData() {
                return loadingMore;
            }

            @Override
            public void onRefresh() {
                page = 1;
                refreshFirstPage();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here reloads the list on first display and again after returning from the
        // detail screen. The `10005` result is not handled separately.
        refreshFirstPage();
        // Writes a shared global, so this resets the selected tab for any other screen that reads
        // it.
        AppConstants.SELECTED_TAB = 0;
    }


    /**
     * Also ends the pull animation, so the empty state never leaves the spinner running.
     */
    private void showEmptyView() {
        pullToLoadView.showEmptyMessageWithIcon("暂无已测地块", -1);
        pullToLoadView.finishRefresh();
    }

    private void refreshFirstPage() {
        page = 1;
        loadLands(page);
    }

    /**
     * The request carries the stored token and the logged-in user's id; the `page` argument is not
     * sent.
     */
    private void loadLands(final int page) {
        refreshing = true;
        ClientService service = RetrofitUtil.createApi(ClientService.class, getContext());
        retrofit2.Call call = service.myMappingLands(AppPrefs.getAppToken(getContext()), AppPrefs.getLogin(getContext()).getId());
        APIHttpClient apiClient = new APIHttpClient<>(getContext(), call);
        apiClient.doRequest(new APIHttpResponseHandler() {

            @Override
            public void onSYouSuccess(Object o) {
                super.onSYouSuccess(o);
                LogUtil.log("onSYouSuccess");
                // The handler hands back an untyped object, which is cast to the common response
                // wrapper.
                baseModel response = (baseModel) o;
                // Status 1 is success and 0 shows the server message. Any other status shows the error view.
                if (response.getStatus() == 1) {
                    MappingLands mappingLands = (MappingLands) response.getData();
                    // A null wrapper, null list or zero-size list all fall through to the empty
                    // view.
                    if (mappingLands != null && mappingLands.getMappingLands() != null && mappingLands.getMappingLands().size() > 0) {
                        // The listener is attached only once, when the adapter is first created;
                        // later refreshes just replace the data.
                        if (adapter == null) {
                            adapter = new MappingLandsAdapter(getContext(), mappingLands.getMappingLands());
                            adapter.setActionListener(new MappingLandsAdapter.OnLandActionListener() {
                                @Override
                                public void onDelete(MappingLand land, int position) {
                                    LogUtil.log("11111111");
                                    if (land != null && land.getPlots() != null && land.getPlots().size() > 0) {
                                        // Navigation needs one destination, so only the
                                        // single-plot case can start it directly.
                                        if (land.getPlots().size() == 1) {
                                            // a single plot: navigate straight from the current location to it
                                            LatLng latLng = GeoUtils.getCenterOfPoints(((Plot) land.getPlots().get(0)).getPoints());
                                            // `d1` and `d2` are the stored location's longitude
                                            // and latitude, and `d3` and `d4` are the plot
                                            // centre's. They are passed destination first, then
                                            // origin.
                                            String d1 = String.valueOf(AppPrefs.getAmapLocation(getContext()).getLongitude());
                                            String d2 = String.valueOf(AppPrefs.getAmapLocation(getContext()).getLatitude());
                                            String d3 = String.valueOf(latLng.longitude);
                                            String d4 = String.valueOf(latLng.latitude);
                                            LogUtil.log("d1:" + d1);
                                            LogUtil.log("d2:" + d2);
                                            LogUtil.log("d3:" + d3);
                                            LogUtil.log("d4:" + d4);
                                            NavigationUtils.navigateTo(getContext(),d3,d4,d1,d2);
                                        } else {
                                            // several plots: let the user pick one first
                                            startActivity(new Intent(getContext(), ChooseNavigationLandActivity.class).putExtra("land", land));
                                        }
                                    }
                                }

                                @Override
                                public void onContentClick(MappingLand land, int position) {
                                    if (type == 0) {
                                        // Only the land id is sent, so the detail screen has to
                                        // load the rest itself.
                                        startActivityForResult(new Intent(getContext(), MappingDetailActivity.class).putExtra("land", land.getId()), 10005);
                                    } else {
                                        // In the non-browse mode, a tap binds the land at once
                                        // without any confirmation.
                                        bindLand(orderId, land.getId());
                                    }
                                }
                            });
                            landsRecyclerView.setAdapter(adapter);
                        } else {
                            adapter.setLands(mappingLands.getMappingLands());
                        }

                        // Both flags are cleared before the content is shown, so the pull view can
                        // accept the next refresh.
                        loadingMore = false;
                        refreshing = false;
                        pullToLoadView.showContent();
                        pullToLoadView.finishRefresh();
                    } else {
                        showEmptyView();
                    }
                } else {
                    // Only status 0 shows the server's message as a toast; any other non-1 status
                    // goes straight to the error view.
                    if (response.getStatus() == 0) {
                        ToastUtils.showLong(getContext(), response.getMsg() + "");
                    }
                    refreshing = false;
                    pullToLoadView.showError();
                    pullToLoadView.finishRefresh();
                }
            }

            @Override
            public void onFailure(ResultError error, int statusCode) {
                super.onFailure(error, statusCode);
                pullToLoadView.showError();
                pullToLoadView.finishRefresh();
            }
        });
    }

    /**
     * On status 1 it shows a toast, sets `RESULT_OK` and finishes, which returns control to the
     * screen that asked for the binding. Status 0 shows the server message and keeps this screen
     * open. Other statuses and failures get only the base handler's behaviour.
     */
    private void bindLand(long orderId, long landId) {
        ClientService service = RetrofitUtil.createApi(ClientService.class, getContext());
        retrofit2.Call call = service.bindOrderLand(AppPrefs.getAppToken(getContext()), AppPrefs.getLogin(getContext()).getId(), orderId, landId);
        APIHttpClient apiClient = new APIHttpClient<>(getContext(), call);
        apiClient.doRequest(new APIHttpResponseHandler() {

            @Override
            public void onSYouSuccess(Object o) {
                super.onSYouSuccess(o);
                LogUtil.log("onSYouSuccess");
                baseModel response = (baseModel) o;
                if (response.getStatus() == 1) {
                    ToastUtils.showLong(getContext(), "修改实测土地成功");
                    setResult(RESULT_OK);
                    finish();
                } else if (response.getStatus() == 0) {
                    ToastUtils.showLong(getContext(), response.getMsg() + "");
                }
            }

            @Override
            public void onFailure(ResultError error, int statusCode) {
                super.onFailure(error, statusCode);
            }
        });
    }

    //地块id
    private void deleteLand(long landId, final int position) {
        ClientService service = RetrofitUtil.createApi(ClientService.class, getContext());
        retrofit2.Call call = service.deleteMappingLand(AppPrefs.getAppToken(getContext()), AppPrefs.getLogin(getContext()).getId(), landId);
        APIHttpClient apiClient = new APIHttpClient<>(getContext(), call);
        apiClient.doRequest(new APIHttpResponseHandler() {

            @Override
            public void onSYouSuccess(Object o) {
                super.onSYouSuccess(o);
                LogUtil.log("onSYouSuccess");
                baseModel response = (baseModel) o;
                if (response.getStatus() == 1) {
                    if (adapter != null) {
                        adapter.removeLand(position);
                    }
                } else if (response.getStatus() == 0) {
                    ToastUtils.showLong(getContext(), response.getMsg() + "");
                }
            }

            @Override
            public void onFailure(ResultError error, int statusCode) {
                super.onFailure(error, statusCode);
            }
        });
    }
}
