/*
 * Shows the home screen as a two-column grid of six entries and gates most of them on login and on
 * a helper flag. On resume, a logged-in user's flag is fetched from the server and stored in
 * AppPrefs. Item clicks read the flag back from there to choose between opening a screen, showing
 * a toast or showing a dialog. When the view is set up, the fragment also opens a per-user
 * location history store and starts a Baidu location client. The listener saves the first fix that
 * has a city to AppPrefs and to that store, then stops the client; onDestroy stops it too.
 */
package com.sydalio.nhbbs.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.LoginActivity;
import com.sydalio.nhbbs.activities.dispensing.MyFormulationsActivity;
import com.sydalio.nhbbs.activities.fristpage.GrabOrderListActivity;
import com.sydalio.nhbbs.activities.mall.MallAndOrderListActivity;
import com.sydalio.nhbbs.activities.mapping.MuToolsActivity;
import com.sydalio.nhbbs.activities.mine.MineServiceListActivity;
import com.sydalio.nhbbs.activities.mine.personal_info.IdentityAuthenticationActivity;
import com.sydalio.nhbbs.activities.spelllist.SpellOrderListActivity;
import com.sydalio.nhbbs.adapters.HomePageAdapter;
import com.sydalio.nhbbs.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nhbbs.beans.HelpFlag;
import com.sydalio.nhbbs.beans.HomeItem;
import com.sydalio.nhbbs.beans.NowLoc;
import com.sydalio.nhbbs.beans.QuickCity;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.database.BaseDao;
import com.sydalio.nhbbs.database.PerClassDao;
import com.sydalio.nhbbs.fragments.base.BaseFragmentV4;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.ConfirmDialog;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class HomePageFragment extends BaseFragmentV4 {
    private List<HomeItem> homeItems = new ArrayList<>();

    private HomePageAdapter homeAdapter;
    /**
     * The order and length of this array fix the grid. Entry i pairs this icon with the i-th
     * strings of home_name and home_name_context, so both arrays need at least six items, and the
     * click switch relies on this order.
     */
    private int iconResIds[] = {R.drawable.icon_tab_store_shouye, R.drawable.icon_jiedan, R.drawable.icon_mapping_xin, R.drawable.icon_medic, R.drawable.icon_collage_xin, R.drawable.icon_fuwu_xin};

    //自定义定位监听器LocationReceiver的实例
    public LocationReceiver locationListener = new LocationReceiver();
    /**
     * Null until startLocation runs, which is why onDestroy checks it before use.
     */
    private LocationClient locationClient;
    /**
     * Set in initView before startLocation, so it is ready when the listener writes a fix.
     */
    private BaseDao<NowLoc, Integer> nowLocDao;
    Unbinder unbinder;
    @BindView(R.id.rv_home)
    RecyclerView rvHome;

    /**
     * Confirming opens the login screen and cancelling only closes the dialog.
     * setCancelable(false) means back or an outside tap cannot dismiss it.
     */
    private void showLoginDialog() {
        ConfirmDialog backDialog = new ConfirmDialog(getContext(), "请先登录账户", "我再想想", "确认", null, null);

        backDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                helper.startActivity(LoginActivity.class);
            }

            @Override
            public void onCancel() {
            }
        });
        backDialog.setCancelable(false);
        backDialog.show();
    }

    /**
     * 开始定位
     */
    private void startLocation() {

        locationClient = new LocationClient(getActivity());
        locationClient.registerLocationListener(locationListener);

        //通过LocationClientOption设置LocationClient相关参数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // This asks for a fix every 1000 ms. The listener stops the client after the first
        // fix with a city, so in practice only one is stored.
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);

        //设置locationClientOption
        locationClient.setLocOption(option);

        //开始定位
        locationClient.start();
    }

    /**
     * 创建实例
     */
    public static HomePageFragment newInstance() {
        return new HomePageFragment();
    }

    /**
     * Calls the helper-flag endpoint with the stored token and the logged-in user's id, so a
     * stored login is needed. Status 1 with data saves the flag for the click checks, and status 0
     * shows the server message. Any other status is ignored, and the previously saved flag stays
     * in effect.
     */
    private void loadHelpFlag() {
        ClientService service = RetrofitUtil.createApi(ClientService.class, getActivity());
        Call<baseModel<HelpFlag>> call = service.helperFlag(AppPrefs.getAppToken(getContext()), AppPrefs.getLogin(getActivity()).getId());
        APIHttpClient<baseModel<HelpFlag>> httpClient = new APIHttpClient<>(getActivity(), call);
        httpClient.doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object responseData) {
                super.onSYouSuccess(responseData);
                baseModel<HelpFlag> model = (baseModel<HelpFlag>) responseData;
                HelpFlag helpFlag;

                if (model.getStatus() == 1) {
                    helpFlag = model.getData();
                    if (helpFlag != null) {
                        AppPrefs.setHelperFlag(getActivity(), helpFlag.getHelperFlag());
                    }
                } else if (model.getStatus() == 0) {
                    ToastUtils.showLong(getContext(), model.getMsg() + "");
                }


            }
        });
    }

    private void showIdentityDialog() {
        ConfirmDialog backDialog = new ConfirmDialog(getContext(), "请完善身份信息", "我再想想", "确认", null, null);

        backDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // The extra is true only when the logged-in user's type is 2.
                startActivity(new Intent(getContext(), IdentityAuthenticationActivity.class).putExtra("is", AppPrefs.getLogin(getContext()).getType() == 2));
            }

            @Override
            public void onCancel() {
            }
        });
        backDialog.setCancelable(false);
        backDialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds rvHome to the view built by the base class, and keeps the Unbinder so
        // onDestroyView can release it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets rvHome to null, while the fragment and its adapter live on.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // Removing the listener and stopping the client here covers the case where no usable fix
        // arrived, since otherwise only the listener stops it.
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a logged-in user has an id to send, so only then is the flag refreshed on every
        // return to the screen.
        if (AppPrefs.isLogin(getActivity())) {
            loadHelpFlag();
        }

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The list and the adapter are fields, so they outlive a destroyed view. Filling the list
        // only when it is empty keeps a rebuilt view from adding the six entries a second time.
        if (homeItems == null || homeItems.size() == 0) {
            String homeItemsName[] = getResources().getStringArray(R.array.home_name);
            String homeItemsNames[] = getResources().getStringArray(R.array.home_name_context);

            for (int i = 0; i < iconResIds.length; i++) {
                homeItems.add(new HomeItem(iconResIds[i], homeItemsName[i], homeItemsNames[i]));
            }
        }
        // The click handler, grid layout and adapter are attached only the first time. Later calls
        // hand the same list to the existing adapter.
        if (homeAdapter == null) {
            homeAdapter = new HomePageAdapter(getActivity(), homeItems);
            homeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    LogUtil.debug("homeAdapter:onClick" + position);
                    boolean isLogin = AppPrefs.isLogin(getActivity());
                    int helperFlag = AppPrefs.getHelperFlag(getContext());
                    // Position 1 opens with no checks, and position 0 needs only login. Positions
                    // 2 to 5 also check the helper flag: for example, a logged-in user with flag 2
                    // gets the under-review toast, flag 3 opens the screen, and any other value,
                    // such as 0 or 1, shows the identity dialog.
                    switch (position) {
                        case 0:
                            //商城
                            if (!isLogin) {
                                showLoginDialog();
                                return;
                            }
                            helper.startActivity(MallAndOrderListActivity.class);
                            break;
                        case 1:
                            //我要抢单
                            helper.startActivity(GrabOrderListActivity.class);
                            break;
                        case 2:
                            if (!isLogin) {
                                showLoginDialog();
                                return;
                            }
                            if (helperFlag == 2) {
                                ToastUtils.showLong(getContext(), "身份信息审核中，暂时无法操作");
                                return;
                            }

                            if (helperFlag != 3) {
                                showIdentityDialog();
                                return;
                            }


                            helper.startActivity(MuToolsActivity.class);
                            break;
                        case 3:
                            if (!isLogin) {
                                showLoginDialog();
                                return;
                            }
                            if (helperFlag == 2) {
                                ToastUtils.showLong(getContext(), "身份信息审核中，暂时无法操作");
                                return;
                            }

                            if (helperFlag != 3) {
                                showIdentityDialog();
                                return;
                            }

                            helper.startActivity(MyFormulationsActivity.class);
                            break;
                        case 4:
                            //我要拼单
                            if (!isLogin) {
                                showLoginDialog();
                                return;
                            }
                            if (helperFlag == 2) {
                                ToastUtils.showLong(getContext(), "身份信息审核中，暂时无法操作");
                                return;
                            }

                            if (helperFlag != 3) {
                                showIdentityDialog();
                                return;
                            }
                            helper.startActivity(SpellOrderListActivity.class);
                            break;
                        case 5:
                            if (!isLogin) {
                                showLoginDialog();
                                return;
                            }
                            if (helperFlag == 2) {
                                ToastUtils.showLong(getContext(), "身份信息审核中，暂时无法操作");
                                return;
                            }

                            if (helperFlag != 3) {
                                showIdentityDialog();
                                return;
                            }
                            helper.startActivity(MineServiceListActivity.class);
                            break;
                    }
                }
            });
            rvHome.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            rvHome.setAdapter(homeAdapter);
        } else {
            homeAdapter.setData(homeItems);
        }

        if (AppPrefs.isLogin(getActivity())) {
            // The user id prefixes the store name, so each account keeps its own location history;
            // for id 7 the name starts with 7db_. A logged-out user shares the unprefixed store.
            nowLocDao = new PerClassDao<NowLoc, Integer>(getActivity(), AppPrefs.getLogin(getActivity()).getId() + "db_CITY_HISTORY_name_bs_5_25", NowLoc.class);
        } else {
            nowLocDao = new PerClassDao<NowLoc, Integer>(getActivity(), "db_CITY_HISTORY_name_bs_5_25", NowLoc.class);
        }

        // Runs after nowLocDao is set, since the listener writes to it.
        startLocation();
    }

    /**
     * Scans the stored quick-city list in order and returns the id of the first entry whose name
     * contains cityName, or an empty string when none does. For example, with entries named abc
     * city and abcd, the name abc matches the first. It expects AppPrefs to hold a quick-city
     * list.
     */
    private String findCityId(String cityName) {
        String cityId = "";
        QuickCity quickCity = AppPrefs.getQuickCity(getActivity());

        for (int i = 0; i < quickCity.getCityList().size(); i++) {
            if (quickCity.getCityList().get(i).getCityName().contains(cityName)) {
                cityId = quickCity.getCityList().get(i).getCityId();
                LogUtil.debug("selectId:" + cityId);
                break;
            }
        }
        return cityId;
    }

    /**
     * The layout returned here must contain rv_home, because binding that view is required.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_page;
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {

    }

    @Override
    public View provideContentView() {
        return null;
    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public void onDetach2(Context context) {

    }


    /* 定位监听器 */
    public class LocationReceiver implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // On a null fix or one without a city the client is not stopped, so the next
            // scheduled fix is still delivered.
            if (bdLocation == null || bdLocation.getCity() == null) {
                // 未获取到位置
                return;
            }
            // NowLoc is built from the fix, then given the city id from findCityId and the current
            // epoch milliseconds, as a string timestamp, before it is saved.
            NowLoc nowLoc = NowLoc.getNowLoc(bdLocation);
            nowLoc.setCity_id(findCityId(bdLocation.getCity()));
            nowLoc.setTimestamp(System.currentTimeMillis() + "");
            // The fix goes to AppPrefs first, so a failed database write still leaves the latest
            // location there.
            AppPrefs.setAmapLocation(getActivity(), nowLoc);

            try {
                // createOrUpdateItem writes the row whether or not it already exists. A failure is
                // only printed, and the client is still stopped below.
                nowLocDao.createOrUpdateItem(nowLoc);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            locationClient.stop();
        }

        public void onLocationChanged(BDLocation bdLocation) {


        }
    }
}
