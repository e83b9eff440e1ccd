/*
 * Shows a paged, filterable list of ratings for one farmer, whose id comes from the launching
 * intent. Four tab labels pick a rating filter; picking a new one recolours the labels and
 * restarts loading at page one. A PullToLoadView drives refresh and load-more through a callback
 * that reads the shared isLoading and hasNoMore flags, and each request fetches ten items for the
 * current filter and page. Replies are checked against currentTab, so a reply for a filter the
 * user has already left is dropped, and each successful non-empty page moves page on to the next
 * page to fetch.
 */
package com.sydalio.nhbbs.activities.ordermanage;

import android.content.Context;
import android.os.Bundle;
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
import com.sydalio.nhbbs.adapters.RateAdapter;
import com.sydalio.nhbbs.beans.MyRate;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.evnefen.widget.PullCallback;
import com.evnefen.widget.PullToLoadView;

import retrofit2.Call;

public class FarmerAllPairsActivity extends BaseActivity{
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
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.pullToLoadView)
    PullToLoadView pullToLoadView;
    private RecyclerView recyclerView;
    /**
     * Set true when a request starts and cleared when its reply is handled; the pull view reads it
     * through the callback's isLoading.
     */
    private boolean isLoading = false;
    /**
     * Set only when a later page comes back empty; any non-empty page resets it to false.
     */
    private boolean hasNoMore = false;
    /**
     * Number of the next page to request once a page has loaded; loadFirstPage puts it back to 1.
     */
    private int page=1;
    /**
     * Created on the first non-empty first page and reused after that, with its items replaced or
     * extended.
     */
    private RateAdapter adapter;
    /**
     * Read from the intent extra "farmer_id", which gives 0 when the extra is absent.
     */
    private long farmerId;
    // rating filter sent with the request; tabs tv_1..tv_4 map to 0, 3, 2, 1
    private int currentTab=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_farmer_all_pairs;
    }
    /**
     * A tab reloads only when it differs from the current filter, so tapping the selected tab
     * again sends no request; the second label maps to 3 and the fourth to 1.
     */
    @OnClick({R.id.iv_toolbar_left, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.tv_1: {
                if(currentTab!=0){
                    currentTab=0;
                    selectTab(0);
                }
            }
            break;
            case R.id.tv_2:{
                if(currentTab!=3){
                    currentTab=3;
                    selectTab(3);
                }
            }
            break;
            case R.id.tv_3:{
                if(currentTab!=2){
                    currentTab=2;
                    selectTab(2);
                }
            }
            break;
            case R.id.tv_4: {
                if(currentTab!=1){
                    currentTab=1;
                    selectTab(1);
                }
            }
            break;
            default:
                break;
        }
    }
    private void showEmpty() {
        pullToLoadView.showEmptyMessages("暂无评价", "一个评价也没有", R.drawable.icon_nocomment);
        pullToLoadView.finishRefresh();
    }
    /**
     * For the values 0 to 3 it highlights exactly one label and greys the other three, then starts
     * a fresh load; any other value changes no colours but still loads.
     */
    private void selectTab(int currentTab){
        switch (currentTab){
            case 0:
                tv1.setTextColor(getResources().getColor(R.color.jugde_1));
                tv2.setTextColor(getResources().getColor(R.color.text_color_1));
                tv3.setTextColor(getResources().getColor(R.color.text_color_1));
                tv4.setTextColor(getResources().getColor(R.color.text_color_1));
                break;
            case 3:
                tv1.setTextColor(getResources().getColor(R.color.text_color_1));
                tv2.setTextColor(getResources().getColor(R.color.jugde_1));
                tv3.setTextColor(getResources().getColor(R.color.text_color_1));
                tv4.setTextColor(getResources().getColor(R.color.text_color_1));
                break;
            case 2:
                tv1.setTextColor(getResources().getColor(R.color.text_color_1));
                tv2.setTextColor(getResources().getColor(R.color.text_color_1));
                tv3.setTextColor(getResources().getColor(R.color.jugde_1));
                tv4.setTextColor(getResources().getColor(R.color.text_color_1));
                break;
            case 1:
                tv1.setTextColor(getResources().getColor(R.color.text_color_1));
                tv2.setTextColor(getResources().getColor(R.color.text_color_1));
                tv3.setTextColor(getResources().getColor(R.color.text_color_1));
                tv4.setTextColor(getResources().getColor(R.color.jugde_1));
                break;
            default:
                break;
        }
        loadFirstPage(currentTab);
    }
    @Override
    public void initView(View view) {
        initToolbar();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("全部评价");
        farmerId = getIntent().getLongExtra("farmer_id",0L);
        recyclerView = pullToLoadView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        pullToLoadView.showContent();
        pullToLoadView.setLoadMoreEnabled(true);
        // onLoadMore continues from the stored page, while onRefresh and onRetry restart at page
        // one for the current filter.
        pullToLoadView.setPullCallback(new PullCallback() {
            @Override
            public void onLoadStart() {
               showEmpty();
            }

            @Override
            public void onRetry() {
                pullToLoadView.showError();
                loadFirstPage(currentTab);
            }

            @Override
            public void onLoadMore() {
                // Requests the page stored after the last success, e.g. 2 once the first page has
                // loaded.
                requestRemarks(page,currentTab);
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public boolean isNoMoreData() {
                return hasNoMore;
            }

            @Override
            public void onRefresh() {
                loadFirstPage(currentTab);
            }
        });
        // Triggers the first load: currentTab starts at 0, so the first label is highlighted and
        // page 1 is requested with filter 0.
        selectTab(currentTab);
    }
    private void loadFirstPage(int tab) {
        // page is set to 1 before the request so that an empty reply, which reads the field, shows
        // the empty message.
        page = 1;
        requestRemarks(1,tab);

    }
    private void requestRemarks(final int page, final int tab) {
        isLoading = true;
        // Guests send a null user id; the token, farmer id, filter, page and a page size of 10 go
        // with every request.
        Long userId = AppPrefs.isLogin(getContext()) ? AppPrefs.getLogin(getContext()).getId() : null;
        Call call = RetrofitUtil.createApi(ClientService.class, getContext())
                .getFarmerRate(AppPrefs.getAppToken(getContext()),userId,farmerId,tab,page,10);
        new APIHttpClient<baseModel<MyRate>>(getContext(),call).doRequest(new APIHttpResponseHandler(){
            @Override
            public void onSYouSuccess(Object t) {
                super.onSYouSuccess(t);
                // Drops replies for a filter the user has since left, so a slow reply cannot
                // overwrite the newly chosen filter's list.
                if(tab!=currentTab){
                    return;
                }
                baseModel<MyRate> myRateBaseModel= (baseModel<MyRate>) t;
                if(myRateBaseModel.getStatus()==1){
                    MyRate data = myRateBaseModel.getData();
                    if(data!=null&&data.getRemarks()!=null&&data.getRemarks().size()>0){
                        // Uses the page this request was made for: page 1 replaces the list and
                        // sets the next page to 2, later pages append and advance it by one, so
                        // loading pages 1, 2 and 3 leaves page at 4.
                        if(page==1) {
                            FarmerAllPairsActivity.this.page=2;
                            if(adapter==null){
                                adapter = new RateAdapter(getContext(), data.getRemarks());
                                adapter.setRemarkPicClickListener(new RateAdapter.RemarkPicClickListener() {
                                    @Override
                                    public void onRemarkPicClick(MyRate.RemarksBean remark, int pos) {
                                    }
                                });
                                recyclerView.setAdapter(adapter);
                            }else {
                                adapter.setData(data.getRemarks());
                            }
                        }else {
                            FarmerAllPairsActivity.this.page++;
                            adapter.appendItems(data.getRemarks());
                        }
                        FarmerAllPairsActivity.this.hasNoMore=false;
                        FarmerAllPairsActivity.this.isLoading=false;
                        FarmerAllPairsActivity.this.pullToLoadView.showContent();
                        FarmerAllPairsActivity.this.pullToLoadView.finishRefresh();
                    }else {
                        // Reads the field rather than the request's page: an empty reply while the
                        // field is 1 shows the empty message, otherwise the list is marked as
                        // having no more data.
                        if(FarmerAllPairsActivity.this.page==1){
                            showEmpty();
                        }else {
                            FarmerAllPairsActivity.this.hasNoMore=true;
                            FarmerAllPairsActivity.this.isLoading=false;
                            FarmerAllPairsActivity.this.pullToLoadView.showContent();
                            FarmerAllPairsActivity.this.pullToLoadView.finishRefresh();
                        }

                    }
                }else if(myRateBaseModel.getStatus()==0){
                    ToastUtils.showLong(getContext(), ""+myRateBaseModel.getMsg());
                    FarmerAllPairsActivity.this.isLoading=false;
                    FarmerAllPairsActivity.this.pullToLoadView.finishRefresh();
                }
            }

            // Failures also skip stale filters; otherwise they only clear the loading flag and
            // stop the refresh, leaving page unchanged so the next load-more asks for the same
            // page again.
            @Override
            public void onFailure(ResultError error, int errorCode) {
                super.onFailure(error, errorCode);
                if(tab!=currentTab){
                    return;
                }
                FarmerAllPairsActivity.this.isLoading=false;
                FarmerAllPairsActivity.this.pullToLoadView.finishRefresh();
            }
        });
    }
    @Override
    public void initData(Context context, Bundle args) {

    }
}
