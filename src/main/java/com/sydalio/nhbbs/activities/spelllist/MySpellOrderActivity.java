/*
 * Shows the logged-in user's combined orders in a paged PullToLoadView list, ten per page, with an
 * optional category filter and search keyword. Every load goes through loadPage, which calls
 * getMyCombineOrders with the stored token and user id, and whose response handler updates the
 * shared page, loading and isLastPage fields. onResume, pull to refresh, a filter change and a
 * returned search all restart at page 1. Load-more asks for the page number that the previous
 * success left in page. Creating an order and searching run as activities for result under request
 * codes 10002 and 10009.
 */
package com.sydalio.nhbbs.activities.spelllist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.adapters.SpellOrderAdapter2;
import com.sydalio.nhbbs.beans.SpellOrders;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.PopupCheckMenu;
import com.evnefen.widget.PullToLoadView;
import com.evnefen.widget.PullCallback;

import retrofit2.Call;

public class MySpellOrderActivity extends BaseActivity{
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.ll_top_bar)
    LinearLayout llTopBar;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.tv_spell)
    TextView tvSpell;
    @BindView(R.id.pullToLoadView)
    PullToLoadView pullToLoadView;
    @BindView(R.id.tv_check)
    TextView tvCheck;

    /**
     * These two flags are what the pull view gets from isLoading and isNoMoreData.
     */
    private boolean loading = false;
    private boolean isLastPage = false;
    private int page = 1;        //当前页码


    /**
     * Null requests every category; the check menu sets it.
     */
    private String category;    //筛选类型
    /**
     * Sent with each request, with null meaning no keyword; reload clears it and a search result
     * sets it.
     */
    private String searchKey = null;
    private SpellOrderAdapter2 orderAdapter;
    private RecyclerView recyclerView;

    @Override
    public void initView(View view) {
        initToolbar();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("我的拼单");
        // The RecyclerView comes from the pull view, and the adapter is attached only on the first
        // non-empty page-1 result.
        recyclerView = pullToLoadView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        pullToLoadView.showLoading();
        pullToLoadView.setIsCanRefresh(true);
        pullToLoadView.setLoadMoreEnabled(true);

        // Refresh and retry both go through reload, so both drop any keyword; load-more reuses the
        // page field as the next page number.
        pullToLoadView.setPullCallback(new PullCallback() {
            @Override
            public void onLoadStart() {
                showEmpty();
            }

            @Override
            public void onRetry() {
                reload();
            }

            @Override
            public void onLoadMore() {
                loadPage(page);
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean isNoMoreData() {
                return isLastPage;
            }

            @Override
            public void onRefresh() {
                reload();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 10002 comes back from the create screen, 10009 from the search screen with a
            // "search_key" extra; a null key starts no search.
            if (requestCode == 10002) {
                reload();
            }
            if(requestCode == 10009){
                searchKey = data.getStringExtra("search_key");
                if(searchKey != null){
                    searchByKeyword(searchKey);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the search or edit screen: page 1 again, keeping the filter and the keyword
        // the search just returned (onActivityResult runs before this).
        page = 1;
        loadPage(1);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_spell_list;
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }
    /**
     * 显示空布局，没有数据的图片
     */
    private void showEmpty(){
        pullToLoadView.showEmptyMessage("暂无拼单");
        pullToLoadView.finishRefresh();
    }

    /**
     * Clears any search keyword and starts from page 1. This runs on a pull to refresh and after
     * the filter changes, so a keyword does not survive either.
     */
    private void reload() {
        searchKey = null;
        page = 1;           //从第一页开始加载
        loadPage(1);
    }

    private void searchByKeyword(String keyword) {
        // Keeps the current category and sets the keyword, where reload would clear it.
        searchKey = keyword;
        page = 1;
        loadPage(1);
    }

    /**
     * 加载我的拼单
     * @param pageIndex 页码
     */
    private void loadPage(int pageIndex) {

        // isLoading in the pull callback returns this flag. The callbacks below clear it
        // again.
        loading = true;
        // Local copy of the requested index, shadowing the field, so the handler compares against
        // the page this request asked for even if the field changes meanwhile.
        final int page = pageIndex;
        // Arguments are passed as shown, with category and searchKey possibly null and a page size
        // of 10.
        Call myCombineOrders = RetrofitUtil.createApi(ClientService.class,getContext())
                .getMyCombineOrders(
                        AppPrefs.getAppToken(getContext()),
                        AppPrefs.getLogin(getContext()).getId(),
                        null,
                        null,
                        null,
                        category,
                        searchKey,
                        pageIndex,
                        10
                );
        APIHttpClient client = new APIHttpClient<>(getContext(), myCombineOrders);
        client.doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError error, int status) {
                // Any failure clears loading and shows the pull view's error state.
                super.onFailure(error, status);
                loading = false;
                pullToLoadView.showError();
                pullToLoadView.finishRefresh();
            }

            @Override
            public void onSYouSuccess(Object o) {
                super.onSYouSuccess(o);
                LogUtil.d("onSYouSuccess");
                baseModel resultModel = (baseModel) o;
                // Status 1 is handled as data and status 0 shows the message. Any other status
                // only stops the refresh. Concatenating "" turns a null message into the text
                // "null".
                if (resultModel.getStatus() == 1) {
                    SpellOrders combineOrders = (SpellOrders) resultModel.getData();
                    if (combineOrders != null && combineOrders.getCombineOrders() != null && combineOrders.getCombineOrders().size() > 0) {
                        // A non-empty page 1 replaces the list and sets the next page to 2. A
                        // later page appends its items and advances the field by one, so after
                        // pages 1 and 2 the field is 3.
                        if (page == 1) {
                            MySpellOrderActivity.this.page = 2;
                            if (orderAdapter == null) {
                                orderAdapter = new SpellOrderAdapter2(getContext(), combineOrders.getCombineOrders());
                                recyclerView.setAdapter(orderAdapter);
                            } else {
                                orderAdapter.setData(combineOrders.getCombineOrders());
                            }
                        } else {
                            MySpellOrderActivity.this.page++;
                            orderAdapter.appendItems(combineOrders.getCombineOrders());
                        }
                        // Any page with items turns load-more back on.
                        isLastPage = false;
                        loading = false;
                        pullToLoadView.showContent();
                        pullToLoadView.finishRefresh();
                    } else { //数据集合为空时
                        // An empty page 1 shows the empty message. An empty later page marks the
                        // end: a request for page 3 with no orders sets isLastPage and leaves page
                        // at 3.
                        if (page == 1) {
                            showEmpty();
                        } else {
                            LogUtil.d("showDate");
                            isLastPage = true;
                            loading = false;
                            pullToLoadView.showContent();
                            pullToLoadView.finishRefresh();
                        }
                    }
                } else if (resultModel.getStatus() == 0) {
                    ToastUtils.showLong(getContext(), resultModel.getMsg() + "");
                }
                if (resultModel.getStatus() != 1) {
                    loading = false;
                    pullToLoadView.finishRefresh();
                }
            }
        });
    }

    @OnClick({R.id.iv_toolbar_left,R.id.ll_search,R.id.ll_check,R.id.tv_spell})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.ll_search:
                // The search screen returns its keyword under request code 10009.
                navigator.startActivityForResultWithType(1, SearchSpellOrderActivity.class, 10009);
                break;
            case R.id.ll_check:
                // The popup menu is shared through getInstance, so the same click toggles it open
                // and closed.
                if (PopupCheckMenu.getInstance().isShowing()) {
                    PopupCheckMenu.getInstance().dismiss();
                } else {
                    PopupCheckMenu.getInstance().show(getContext(), llCheck,new PopupCheckMenu.SelectionListener() {
                        @Override
                        public void onSelected(String s) {
                            LogUtil.d("onTextClick:"+s);     //得到所点击的分类值
                            // A choice containing "全部" clears the filter and restores the default
                            // label; any other choice becomes both the category and the label. The
                            // choice is saved in AppPrefs, then reload starts at page 1 without a
                            // keyword.
                            if(s.contains("全部")){
                                category = null;
                                tvCheck.setText("类型筛选");
                                AppPrefs.setFirstPageSelect(getContext(),"全部");
                            }else {
                                category = s;
                                tvCheck.setText(s);
                                AppPrefs.setFirstPageSelect(getContext(),s);
                            }
                            reload();           //刷新当前页面
                        }
                    });
                }
                break;
            case R.id.tv_spell:
                // A result from the create screen under 10002 triggers reload.
                navigator.startActivityForResult(CreateSpellOrderActivity.class,10002);
                break;
        }
    }
}
