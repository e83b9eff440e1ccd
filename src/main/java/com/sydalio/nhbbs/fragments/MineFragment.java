/*
 * Shows the signed-in user's personal center. On each resume, when a login exists, it asks the
 * server for the center profile and for the mall change count. The replies set the name, the
 * avatar, the red dot and whether the commission, mall-order and service-team entries are visible.
 * The profile reply is kept in myCenter and saved to AppPrefs, and the commission and
 * personal-info clicks do nothing until that reply has arrived. Views are bound in onCreateView
 * and unbound in onDestroyView, so every reply callback checks the bound views for null before
 * touching them. Opening mall orders asks the server to update the change state that drives the
 * red dot.
 */
package com.sydalio.nhbbs.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.mall.MyMallOrderActivity;
import com.sydalio.nhbbs.activities.mall.TotalCommissionActivity;
import com.sydalio.nhbbs.activities.mine.HelpActivity;
import com.sydalio.nhbbs.activities.mine.MineCollectionActivity;
import com.sydalio.nhbbs.activities.mine.MineMachineActivity;
import com.sydalio.nhbbs.activities.mine.ServiceTeamActivity;
import com.sydalio.nhbbs.activities.mine.SettingActivity;
import com.sydalio.nhbbs.activities.mine.WalletActivity;
import com.sydalio.nhbbs.activities.mine.personal_info.PersonalInfoActivity;
import com.sydalio.nhbbs.beans.MallChange;
import com.sydalio.nhbbs.beans.MyCenter;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.fragments.base.BaseFragmentV4;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.CircleBorderTransformation;
import com.sydalio.nhbbs.utils.ToastUtils;

import retrofit2.Call;

public class MineFragment extends BaseFragmentV4 {


    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_commission)
    TextView tvCommission;
    @BindView(R.id.ll_commission)
    LinearLayout llCommission;
    @BindView(R.id.rl_personal_info)
    RelativeLayout rlPersonalInfo;
    @BindView(R.id.tv_wallet)
    TextView tvWallet;
    @BindView(R.id.tv_service_team)
    TextView tvServiceTeam;
    @BindView(R.id.tv_apprise)
    TextView tvApprise;
    @BindView(R.id.rl_mall_order)
    RelativeLayout rlMallOrder;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.tv_help_and_feedback)
    TextView tvHelpAndFeedback;
    Unbinder unbinder;
    /**
     * Latest profile from loadMyCenter; null until a status-1 reply arrives, and read by onClick
     * to decide whether a tap does anything.
     */
    private MyCenter myCenter;

    /**
     * Red dot next to the mall entry; loadMallChangeState shows it when the server reports at
     * least one changed product.
     */
    @BindView(R.id.iv_point)
    ImageView ivPoint;

    public static MineFragment newInstance() {

        return new MineFragment();
    }

    //获取商品的更新状态，如果有新的更新，显示红点
    private void loadMallChangeState() {
        // Token and login id both come from AppPrefs, and getLogin(...) is dereferenced at once,
        // so this is only called after onResume has checked isLogin.
        Call<baseModel<MallChange>> mallChangeCall = RetrofitUtil.createApi(ClientService.class, getActivity()).getMallProductsByChangeState(AppPrefs.getAppToken(getActivity()), AppPrefs.getLogin(getActivity()).getId());
        APIHttpClient<baseModel<MallChange>> client = new APIHttpClient<>(getActivity(), mallChangeCall);
        client.doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError err, int distinguish) {
                super.onFailure(err, distinguish);
            }

            @Override
            public void onSYouSuccess(Object data) {
                super.onSYouSuccess(data);
                baseModel<MallChange> response = (baseModel<MallChange>) data;
                // Status 1 updates the dot, status 0 shows the server message as a toast, and any
                // other status is ignored.
                if (response.getStatus() == 1) {
                    MallChange change = response.getData();
                    // The reply can arrive after onDestroyView has nulled the bound views, so the
                    // dot is only touched while ivPoint is still bound.
                    if (ivPoint != null) {
                        // Example: a changedNum of 3 shows the dot, while a null payload or a
                        // changedNum of 0 hides it.
                        if (change != null && change.getChangedNum()>0) {
                            ivPoint.setVisibility(View.VISIBLE);
                        } else {
                            ivPoint.setVisibility(View.GONE);
                        }

                    }
                } else if (response.getStatus() == 0) {
                    // Appending "" makes a null message show as the text "null" rather than
                    // failing.
                    ToastUtils.showLong(getActivity(), response.getMsg() + "");
                }
            }
        });
    }

    /**
     * Fetches the profile; on status 1 it stores it in myCenter and AppPrefs, then sets the name,
     * commission row, avatar and the mall-order and service-team entries.
     */
    private void loadMyCenter() {
        Call<baseModel<MyCenter>> myCenterCall = RetrofitUtil.createApi(ClientService.class, getActivity()).myCenter(AppPrefs.getAppToken(getActivity()),AppPrefs.getLogin(getActivity()).getId());
        APIHttpClient<baseModel<MyCenter>> client = new APIHttpClient<>(getActivity(), myCenterCall);
        client.doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError err, int distinguish) {
                super.onFailure(err, distinguish);
            }

            @Override
            public void onSYouSuccess(Object data) {
                super.onSYouSuccess(data);
                baseModel<MyCenter> response = (baseModel<MyCenter>) data;
                if (response.getStatus() == 1) {
                    // myCenter is replaced even when the data is null, so a later reply without
                    // data makes onClick ignore taps again.
                    myCenter = response.getData();
                    if (myCenter != null) {
                        if (myCenter.getHelper() != null) {
                            if (tvName != null) {
                                tvName.setText(myCenter.getHelper().getName() + "");
                            }
                            // The flag and the whole center are saved whether or not the views are
                            // still bound, so AppPrefs stays current even after the view is gone.
                            AppPrefs.setHelperFlag(getActivity(),myCenter.getHelper().getFlag());
                            AppPrefs.setMyCenter(getActivity(),myCenter);
                            if (llCommission != null) {
                                // The commission row shows only when mallUserType equals 3; any
                                // other value hides it.
                                if (myCenter.getHelper().getMallUserType() == 3) {
                                    llCommission.setVisibility(View.VISIBLE);
                                } else {
                                    llCommission.setVisibility(View.GONE);
                                }
                            }
                            if (ivHead != null) {
                                // Glide gets the application context; the head image path is
                                // appended to a fixed base, sculpture_default_small_r shows if
                                // loading fails, and CircleBorderTransformation crops the result.
                                Glide.with(getActivity().getApplicationContext())
                                        .load("https://www.sample-host.example/api/" + myCenter.getHelper().getHeadImg())
                                        .error(R.drawable.sculpture_default_small_r)
                                        .transform(new CircleBorderTransformation(getActivity()))
                                        .into(ivHead);
                            }
                        }
                    }
                    // the views are gone once the view has been destroyed
                    if (myCenter != null && myCenter.getHelper() != null && rlMallOrder != null && tvServiceTeam != null) {
                        // A helper type of 2 shows both the mall-order and service-team entries;
                        // any other type hides both.
                        if (myCenter.getHelper().getType() == 2) {
                            rlMallOrder.setVisibility(View.VISIBLE);
                            tvServiceTeam.setVisibility(View.VISIBLE);
                        } else {
                            rlMallOrder.setVisibility(View.GONE);
                            tvServiceTeam.setVisibility(View.GONE);
                        }
                    }
                } else if (response.getStatus() == 0) {
                    ToastUtils.showLong(getActivity(), response.getMsg() + "");
                }
            }

        });
    }

    /**
     * Sends the same token and login id to update the mall change state; the reply does not touch
     * the UI, so the red dot changes only when the next resume calls loadMallChangeState.
     */
    private void updateMallChangeState() {
        Call<baseModel> mallChangeCall = RetrofitUtil.createApi(ClientService.class, getActivity()).updateMallProductChangeState(AppPrefs.getAppToken(getActivity()),AppPrefs.getLogin(getActivity()).getId());
        APIHttpClient<baseModel> client = new APIHttpClient<>(getActivity(), mallChangeCall);
        client.doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError err, int distinguish) {
                super.onFailure(err, distinguish);
            }

            @Override
            public void onSYouSuccess(Object data) {
                super.onSYouSuccess(data);
                baseModel response = (baseModel) data;
                if (response.getStatus() == 1) {
                } else if (response.getStatus() == 0) {
                }
            }
        });
    }


    /**
     * rl_personal_info is bound both here and in onViewClicked; a tap runs this method first, then
     * onViewClicked, which falls to its default case for it.
     */
    @OnClick({R.id.tv_commission, R.id.rl_personal_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commission://累计收益
                if(myCenter!=null && myCenter.getHelper()!=null){
                    // The helper's mall commission is passed to the commission screen as the
                    // "price" extra.
                    startActivity(new Intent(getActivity(), TotalCommissionActivity.class).putExtra("price",myCenter.getHelper().getMallCommission()));

                }
               break;
            case R.id.rl_personal_info://个人信息
                if(myCenter!=null && myCenter.getHelper()!=null){
                    // Passes the helper's type together with PersonalInfoActivity to
                    // helper.startActivityWithType.
                    helper.startActivityWithType(myCenter.getHelper().getType(), PersonalInfoActivity.class);
                }

                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View child = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields and click handlers to the view built by the base class; the
        // Unbinder is kept so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, child);
        return child;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields so late network callbacks skip view work; a second unbind throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        // Both requests need the login id, so they run only when logged in, and they run on each
        // resume so the page shows data changed while it was hidden.
        if (AppPrefs.isLogin(getActivity())) {
            loadMyCenter();
            loadMallChangeState();
        }
        super.onResume();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {


    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onDetach2(Context context) {

    }


    @Override
    public void restoreState(Bundle savedInstanceState) {


    }

    @Override
    public View provideContentView() {
        return null;
    }


    /**
     * tv_machine has no field in this class; only its click is bound.
     */
    @OnClick({R.id.rl_personal_info, R.id.tv_wallet, R.id.tv_apprise, R.id.rl_mall_order, R.id.tv_service_team, R.id.tv_help_and_feedback, R.id.tv_setting, R.id.tv_machine})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            //我的钱包
            case R.id.tv_wallet:
                helper.startActivity(WalletActivity.class);
                break;
            //我的收藏
            case R.id.tv_apprise:
                helper.startActivity(MineCollectionActivity.class);
                break;
            case R.id.tv_service_team:
                helper.startActivity(ServiceTeamActivity.class);
                break;
            //商城订单
            case R.id.rl_mall_order:
                // The order screen is started first and the state update is sent after it; the dot
                // stays visible until a later resume reloads the change count.
                helper.startActivity(MyMallOrderActivity.class);
                //展示我的商城订单，减掉积分商品更新红点
                updateMallChangeState();
                break;
            //帮助与反馈
            case R.id.tv_help_and_feedback:
                helper.startActivity(HelpActivity.class);
                break;
            //设置
            case R.id.tv_setting:
                helper.startActivity(SettingActivity.class);
                break;
            case R.id.tv_machine:

                helper.startActivity(MineMachineActivity.class);
                break;
            default:
                break;
        }
    }


}
