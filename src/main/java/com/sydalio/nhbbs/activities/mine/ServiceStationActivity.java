/*
 * Lets the user choose service areas. It loads the user's service sites from the server, ticks the
 * ones the caller passed in, lets more be added through a picker screen, and returns the ticked
 * ones to the caller. initView reads the caller's selection from the "site" extra and starts
 * loadSites. Both the server response and any picker result feed either showSites or the adapter's
 * appendSite, and whichever arrives first creates the adapter. The finish button then reads the
 * checked sites back from that adapter.
 */
package com.sydalio.nhbbs.activities.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.adapters.ServiceStationAdapter;
import com.sydalio.nhbbs.beans.MyServiceSite;
import com.sydalio.nhbbs.beans.ServiceSiteList;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.TileButton;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 服务区
 */

public class ServiceStationActivity extends BaseActivity {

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
    @BindView(R.id.rv_machine)
    RecyclerView rvMachine;
    @BindView(R.id.tb_finish)
    TileButton tbFinish;
    /**
     * Created only by showSites. It stays null if the server returned no sites and nothing was
     * added, and onClick treats that as "no areas added yet".
     */
    private ServiceStationAdapter adapter;
    private List<ServiceSiteList> sites;
    /**
     * The caller's earlier selection. It is null when the launching intent carries no "site"
     * extra, and loadSites allows for that.
     */
    ArrayList<ServiceSiteList> selectedSites;

    @Override
    public int getLayoutId() {
        // Uses the machine screen's layout, so the ids bound here are the same as those in
        // ServiceMachineActivity_ViewBinding.
        return R.layout.activity_service_machine;
    }

    @Override
    public void initView(View view) {
        initToolbar();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("服务区域");
        ivToolbarMenu.setImageResource(R.drawable.icon_nav_add);
        rvMachine.setLayoutManager(new LinearLayoutManager(this));
        selectedSites = getIntent().getParcelableArrayListExtra("site");
        loadSites(selectedSites);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 10016 is the request code the menu icon uses when it starts FastCityActivity; that
            // result carries one site under "site".
            if (requestCode == 10016) {
                ServiceSiteList site = data.getParcelableExtra("site");
                if (site == null) return;
                // If the picker result arrives before the server list, the adapter is built around
                // a one-item list, and the server response later appends to it instead of
                // replacing it.
                if (sites == null || adapter == null) {
                    sites = new ArrayList<>();
                    sites.add(site);
                    showSites(sites);
                } else adapter.appendSite(site);
            }
        }
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler against the window's views, so the
        // content view must already be set by this point.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_toolbar_left, R.id.iv_toolbar_menu, R.id.tb_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.iv_toolbar_menu:
                navigator.startActivityForResultWithType(1, FastCityActivity.class, 10016);
                break;
            // Returns the checked sites under the same "site" key this screen reads from its own
            // launching intent, so a caller that passes them back reopens the screen with them
            // ticked. If nothing is checked, or there is no adapter at all, it only shows a toast
            // and stays open.
            case R.id.tb_finish:
                if (adapter != null) {
                    List<ServiceSiteList> checkedSites = adapter.getCheckedSites();
                    if (checkedSites != null && checkedSites.size() > 0) {
                        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("site", (ArrayList<? extends Parcelable>) checkedSites));
                        finish();
                    } else {
                        ToastUtils.showLong(this, "请先选择服务区域");
                    }

                } else {
                    ToastUtils.showLong(this, "您尚未添加服务区域");
                }
                break;
        }
    }


    /**
     * Requests the logged-in user's service sites once. Only status 1 with a non-empty list
     * changes the UI; status 0 shows the server message; any other status, or an empty list,
     * leaves the screen as it was.
     */
    private void loadSites(final ArrayList<ServiceSiteList> selectedSites) {
        Call<baseModel<MyServiceSite>> call;
        call = RetrofitUtil.createApi(ClientService.class, this)
                .myServiceSites(AppPrefs.getAppToken(getContext()), AppPrefs.getLogin(this).getId());
        new APIHttpClient<baseModel<MyServiceSite>>(this, call)
                .doRequest(new APIHttpResponseHandler() {
                    @Override
                    public void onFailure(ResultError error, int statusCode) {
                        // A failed request gets only the base handler's behaviour: no retry and no
                        // change to the UI here.
                        super.onFailure(error, statusCode);
                    }


                    @Override
                    public void onSYouSuccess(Object o) {
                        super.onSYouSuccess(o);
                        baseModel<MyServiceSite> model = (baseModel<MyServiceSite>) o;
                        if (model.getStatus() == 1) {
                            MyServiceSite data = model.getData();
                            if (data != null && data.getSearviceSites() != null && data.getSearviceSites().size() > 0) {
                                sites = data.getSearviceSites();

                                //将已经选的标记为选中
                                if (selectedSites != null && selectedSites.size() > 0) {
                                    for (int i = 0; i < sites.size(); i++) {
                                        for (int j = 0; j < selectedSites.size(); j++) {
                                            if (sites.get(i).getId() == selectedSites.get(j).getId()) {
                                                sites.get(i).setCheck(true);
                                                break;
                                            }
                                        }
                                    }
                                }
                                // The adapter can only be non-null here if a picker result arrived
                                // first, because loadSites runs just once, from initView.
                                if (adapter == null) {
                                    showSites(sites);
                                } else {
                                    // Sites added from the menu are already shown; keep them.
                                    for (ServiceSiteList site : sites) adapter.appendSite(site);
                                }
                                LogUtil.debug("size!=0");
                            } else {
                                LogUtil.debug("size==0");
                            }

                        } else if (model.getStatus() == 0) {
                            ToastUtils.showLong(ServiceStationActivity.this.getContext(), "" + model.getMsg());
                        }
                    }
                });
    }

    /**
     * On the first call, builds the adapter around the given list and attaches it to the
     * RecyclerView; later calls pass the new list to setSites instead. Both delete callbacks are
     * empty, so a removal stays inside the adapter.
     */
    private void showSites(List<ServiceSiteList> sites) {
        if (adapter == null) {
            adapter = new ServiceStationAdapter(this.getContext(), sites);
            adapter.setDeleteListener(new ServiceStationAdapter.DeleteListener() {
                @Override
                public void onSiteRemoved(ServiceSiteList site, int pos) {
                }

                @Override
                public void onAllDeleted() {
                }
            });
            rvMachine.setAdapter(adapter);
        } else {
            adapter.setSites(sites);
        }
    }

}
