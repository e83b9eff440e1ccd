/*
 * Shows the signed-in user's personal center: two fixed grids of shortcut items and a
 * repair-status toggle backed by the server. initView builds the two item lists, attaches them
 * through StringImageAdapter to four-column grids, and leaves the toggle disabled. On every resume
 * the fragment either finishes the host activity when no one is logged in or calls loadMyCenter,
 * which fills in the name, the avatar and the toggle state. A user flip of the toggle goes to
 * updateRepairStatus, which keeps the toggle disabled while its request runs. The shared
 * isRefreshing flag lets the listener tell a programmatic sync from a real user change.
 */
package com.sydalio.nhbbs.activities.simple;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.mapping.MuToolsActivity;
import com.sydalio.nhbbs.activities.mine.AboutUsActivity;
import com.sydalio.nhbbs.activities.mine.HelpActivity;
import com.sydalio.nhbbs.activities.mine.MineCollectionActivity;
import com.sydalio.nhbbs.activities.mine.SettingActivity;
import com.sydalio.nhbbs.activities.mine.WalletActivity;
import com.sydalio.nhbbs.activities.mine.personal_info.PersonalInfoActivity;
import com.sydalio.nhbbs.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nhbbs.adapters.StringImageAdapter;
import com.sydalio.nhbbs.beans.MyCenter;
import com.sydalio.nhbbs.beans.StringImage;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.fragments.base.BaseFragmentV4;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.CircleBorderTransformation;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * The view fields below are assigned by the generated binding when onCreateView calls
 * ButterKnife.bind, so they are null before that call.
 */
public class SimpleMineFragment extends BaseFragmentV4 {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_personal_info)
    RelativeLayout rlPersonalInfo;
    @BindView(R.id.rv_mine_application)
    RecyclerView rvMineApplication;
    @BindView(R.id.togglebtn_machine)
    ToggleButton tbMachine;
    @BindView(R.id.rv_mine_setting)
    RecyclerView rvMineSetting;
    @BindView(R.id.ll_repair)
    LinearLayout llRepair;
    /**
     * Null until a load returns status 1, and replaced by each later successful load; onClick
     * reads it, so the personal-info row does nothing before the first success.
     */
    private MyCenter myCenter;

    private StringImageAdapter mineApplicationAdapter;
    private StringImageAdapter mineSettingAdapter;

    /**
     * Both lists are filled once in initView, and their order fixes the positions that the item
     * click switches rely on.
     */
    private List<StringImage> applicationItems = new ArrayList<>();
    private List<StringImage> settingItems = new ArrayList<>();

    /**
     * Builds the request from the stored app token and the logged-in user's id. On status 1 it
     * updates the views, on status 0 it shows the server message, and it ignores any other status;
     * failures go only to the base handler.
     */
    private void loadMyCenter() {
        final Call<baseModel<MyCenter>> myCentermodelcall = RetrofitUtil.createApi(ClientService.class, getActivity()).
                myCenter(AppPrefs.getAppToken(getContext()), AppPrefs.getLogin(getActivity()).getId());
        new APIHttpClient<baseModel<MyCenter>>(getActivity(), myCentermodelcall).doRequest(new APIHttpResponseHandler<baseModel<MyCenter>>() {
            @Override
            public void onFailure(ResultError error, int code) {
                super.onFailure(error, code);
            }

            @Override
            public void onSYouSuccess(baseModel<MyCenter> response) {
                super.onSYouSuccess(response);
                if (response.getStatus() == 1) {
                    myCenter = response.getData();

                    tvName.setText(myCenter.getHelper().getName() + "");
                    // The avatar is loaded with the application context, falls back to a default
                    // drawable when loading fails, and is cropped to a circle with a border.
                    Glide.with(getActivity().getApplicationContext()).load("https://www.app-server.example/api/" + myCenter.getHelper().getHeadImg())
                            .error(R.drawable.sculpture_default_small_r)
                            .transform(new CircleBorderTransformation(getActivity())).into(ivHead);

                    // The repair row is shown only for users with equipment; otherwise it is
                    // hidden and the toggle's enabled state is left unchanged.
                    if (myCenter.isHasEquipment() == true) {
                        llRepair.setVisibility(View.VISIBLE);
                        // setChecked fires the OnCheckedChangeListener when the value actually
                        // changes; isRefreshing keeps this sync from calling updateRepairStatus.
                        isRefreshing = true;
                        tbMachine.setChecked(myCenter.getHelper().isEquipmentRepaired());
                        isRefreshing = false;
                        // The toggle is enabled only after it has been synced to the server value,
                        // so a user can only flip it from a known state.
                        tbMachine.setEnabled(true);
                    } else {
                        llRepair.setVisibility(View.GONE);
                    }
                } else if (response.getStatus() == 0) {
                    ToastUtils.showLong(getActivity(), response.getMsg() + "");
                }

            }
        });

    }

    @OnClick({R.id.rl_personal_info})
    public void onClick(View view) {
        // Only the personal-info row is bound to this handler. The helper type from the loaded
        // center chooses how PersonalInfoActivity is started.
        switch (view.getId()) {
            case R.id.rl_personal_info:
                if (myCenter != null) {
                    helper.startActivityWithType(myCenter.getHelper().getType(), PersonalInfoActivity.class);
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // The generated binding needs the inflated view, so it must run after the super call has
        // created it.
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simple_mine;
    }

    @Override
    public View provideContentView() {
        return null;
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {

    }

    @Override
    public void onDetach2(Context context) {

    }

    @Override
    public void onResume() {
        LogUtil.log("onResume");
        // Runs on every resume, so the center is fetched again each time the fragment comes back,
        // for example after returning from an opened screen.
        if (AppPrefs.isLogin(getActivity())) {
            loadMyCenter();
        } else {
            getActivity().finish();
        }

        super.onResume();
    }


    /**
     * It is true only for the duration of the setChecked call in loadMyCenter, and the toggle
     * listener reads it to skip that call.
     */
    private boolean isRefreshing = false;

    @Override
    public void initView(View view, Bundle savedInstanceState) {

        StringImage application1 = new StringImage();
        application1.setName(getString(R.string.wallet));
        application1.setResId(R.drawable.icon_info_wallet);
        applicationItems.add(application1);

        StringImage application2 = new StringImage();
        application2.setName(getString(R.string.mine_evaluate));
        application2.setResId(R.drawable.icon_info_apprise);
        applicationItems.add(application2);

        StringImage application3 = new StringImage();
        application3.setName(getString(R.string.test_mu));
        application3.setResId(R.drawable.icon_mapping_blue);
        applicationItems.add(application3);

        StringImage setting1 = new StringImage();
        setting1.setName(getString(R.string.help_and_feedback));
        setting1.setResId(R.drawable.icon_info_help);
        settingItems.add(setting1);

        StringImage setting2 = new StringImage();
        setting2.setName(getString(R.string.about_us));
        setting2.setResId(R.drawable.icon_info_aboutus);
        settingItems.add(setting2);

        StringImage setting3 = new StringImage();
        setting3.setName(getString(R.string.setting));
        setting3.setResId(R.drawable.icon_info_setting);
        settingItems.add(setting3);

        // Stays disabled until a load reports equipment, so flips cannot be sent before the real
        // state is known.
        tbMachine.setEnabled(false);
        tbMachine.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isRefreshing) {
                    return;
                }
                updateRepairStatus(isChecked);
            }
        });

        mineApplicationAdapter = new StringImageAdapter(getContext(), applicationItems);
        mineSettingAdapter = new StringImageAdapter(getContext(), settingItems);
        mineApplicationAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position) {
                LogUtil.log("position:" + position);
                // Positions follow the order of the adds above: 0 opens the wallet, 1 starts
                // MineCollectionActivity and 2 starts MuToolsActivity. Any other index does
                // nothing.
                switch (position) {
                    case 0:
                        openWallet();
                        break;
                    case 1:
                        helper.startActivity(MineCollectionActivity.class);
                        break;
                    case 2:
                        helper.startActivity(MuToolsActivity.class);
                        break;
                }
            }
        });
        mineSettingAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position) {
                switch (position) {
                    case 0:
                        helper.startActivity(HelpActivity.class);
                        break;
                    case 1:
                        helper.startActivity(AboutUsActivity.class);
                        break;
                    case 2:
                        helper.startActivity(SettingActivity.class);
                        break;
                }
            }
        });
        // Each grid has three items and four columns, so each fills a single row with one empty
        // cell.
        rvMineApplication.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvMineSetting.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvMineApplication.setAdapter(mineApplicationAdapter);
        rvMineSetting.setAdapter(mineSettingAdapter);
    }

    private void openWallet() {
        helper.startActivity(WalletActivity.class);
    }

    /**
     * The toggle is disabled first so that no second request starts while this one runs. The
     * checked value sent is the one the user chose; the code never resets it, whatever the result.
     */
    private void updateRepairStatus(boolean isChecked) {
        tbMachine.setEnabled(false);
        final Call<baseModel> call = RetrofitUtil.createApi(ClientService.class, getActivity()).
                setEquipmentRepaired(AppPrefs.getAppToken(getContext()), AppPrefs.getLogin(getActivity()).getId(), isChecked);
        new APIHttpClient<baseModel>(getActivity(), call).doRequest(new APIHttpResponseHandler<baseModel>() {
            @Override
            public void onFailure(ResultError error, int code) {
                super.onFailure(error, code);
                tbMachine.setEnabled(true);
            }

            @Override
            public void onSYouSuccess(baseModel response) {
                super.onSYouSuccess(response);
                // Status 1 re-enables the toggle after 3000 ms; status 0 re-enables it at once and
                // shows the message. Any other status leaves it disabled until a later load that
                // reports equipment enables it.
                if (response.getStatus() == 1) {
                    ToastUtils.showLong(getActivity(), "3秒后可以再次修改");
                    // re-enable the toggle only after a short cool-down
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tbMachine.setEnabled(true);
                        }
                    }, 3000);
                } else if (response.getStatus() == 0) {
                    tbMachine.setEnabled(true);
                    ToastUtils.showLong(getActivity(), response.getMsg() + "");
                }
            }
        });


    }
}
