/*
 * Shows a paged list of remarks for the logged-in user inside a PullToLoadView, filtered by one of
 * four tabs. Tab clicks, pull-to-refresh and retry go through refreshList, which restarts at page
 * 1, while load-more asks for the stored next page; every path ends in requestRemarks. The shared
 * fields tie these callbacks together. The response handler advances page and updates isLoading
 * and hasNoMore, and PullToLoadView reads those two flags through the callback.
 */
package com.sydalio.nhbbs.fragments.collection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.ordermanage.OrderDetailActivity;
import com.sydalio.nhbbs.adapters.RemarkAdapter;
import com.sydalio.nhbbs.beans.MyRate;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.fragments.base.BaseFragmentV4;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.evnefen.widget.PullToLoadView;
import com.evnefen.widget.PullCallback;

import retrofit2.Call;

public class FramerCollectionFragment extends BaseFragmentV4{

    @BindView(R.id.pullToLoadView)
    PullToLoadView
            pullToLoadView;
    @BindView(R.id.tv_1)
    TextView
            tv1;
    @BindView(R.id.tv_2)
    TextView
            tv2;
    @BindView(R.id.tv_3)
    TextView
            tv3;
    @BindView(R.id.tv_4)
    TextView
            tv4;
    private
    RecyclerView
            recyclerView;
    private RemarkAdapter
            remarkAdapter;
    /**
     * Read by PullToLoadView through the callback. requestRemarks sets isLoading before each call,
     * and the handler clears it on most outcomes. hasNoMore turns true when a later page comes
     * back empty and false again on any non-empty page.
     */
    private boolean
            isLoading = false, hasNoMore = false;
    /**
     * Next page to request: 1 after a reset, 2 after a first page with items, then one higher for
     * each further non-empty page.
     */
    private int
            page = 1;
    /**
     * Holds the status value sent for the current tab, not the tab's position. tv_1 maps to 0,
     * tv_2 to 3, tv_3 to 2 and tv_4 to 1, and responses sent with any other value are dropped.
     */
    private int
            selectedTab = 0;


    private void showEmptyView() {
        pullToLoadView.showEmptyMessages("暂无评价","一个评价也没有",R.drawable.icon_nocomment );
        pullToLoadView.finishRefresh();
    }

    /**
     * A tab acts only when its value differs from the current one, so tapping the active tab
     * neither recolors nor reloads.
     */
    @OnClick({R.id.tv_1,R.id.tv_2, R.id.tv_3, R.id.tv_4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_1:
                if (selectedTab != 0) {
                    selectedTab = 0;
                    int tabIndex0 = selectedTab;
                    updateTabColors(tabIndex0);
                    refreshList(tabIndex0);
                }

                break;


            case R.id.tv_2:
                if (selectedTab != 3) {
                    selectedTab = 3;
                    int tabIndex0 = selectedTab;
                    updateTabColors(tabIndex0);
                    refreshList(tabIndex0);
                }

                break;
            case R.id.tv_3:
                if (selectedTab != 2) {
                    selectedTab = 2;
                    int tabIndex0 = selectedTab;
                    updateTabColors(tabIndex0);
                    refreshList(tabIndex0);
                }break;
            case R.id.tv_4:
                if (selectedTab != 1) {
                    selectedTab = 1;
                    int tabIndex0 = selectedTab;
                    updateTabColors(tabIndex0);
                    refreshList(tabIndex0);
                }break;


        }
    }

    /**
     * Binds this fragment's view fields and its onClick handler to the view returned by the base
     * class.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View inflate = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    /**
     * Gives the tab matching the status value the jugde_1 color and the other three text_color_1.
     * So 3 lights tv2 and 1 lights tv4, and values outside 0 to 3 change nothing.
     */
    private void updateTabColors(int tabIndex0) {
        switch (tabIndex0) {
            case 0:
                tv1.setTextColor(getResources().getColor(R.color.jugde_1));
                tv2.setTextColor(getResources().getColor(R.color.text_color_1));
                tv3.setTextColor(getResources().getColor(R.color.text_color_1));
                tv4.setTextColor(getResources().getColor(R.color.text_color_1));
                break;
            case 1:
                tv1.setTextColor(getResources().getColor(R.color.text_color_1));
                tv2.setTextColor(getResources().getColor(R.color.text_color_1));
                tv3.setTextColor(getResources().getColor(R.color.text_color_1));
                tv4.setTextColor(getResources().getColor(R.color.jugde_1));
                break;
            case 2:
                tv1.setTextColor(getResources().getColor(R.color.text_color_1));
                tv2.setTextColor(getResources().getColor(R.color.text_color_1));
                tv3.setTextColor(getResources().getColor(R.color.jugde_1));
                tv4.setTextColor(getResources().getColor(R.color.text_color_1));
                break;
            case 3:
                tv1.setTextColor(getResources().getColor(R.color.text_color_1));
                tv2.setTextColor(getResources().getColor(R.color.jugde_1));
                tv3.setTextColor(getResources().getColor(R.color.text_color_1));
                tv4.setTextColor(getResources().getColor(R.color.text_color_1));
                break;
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

        updateTabColors(selectedTab);
        // The RecyclerView belongs to PullToLoadView. An adapter is attached to it only on the
        // first non-empty response.
        recyclerView = pullToLoadView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        pullToLoadView.showContent();
        pullToLoadView.setLoadMoreEnabled(true);
        pullToLoadView.setPullCallback(new PullCallback() {
            @Override
            public void onLoadStart() {
                showEmptyView();
            }

            @Override
            public void onRetry() {
                page = 1;
                pullToLoadView.showError();
                refreshList(selectedTab);
            }

            @Override
            public void onLoadMore() {
                requestRemarks(page, selectedTab);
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
                page = 1;
                refreshList(selectedTab);
            }
        });
        // The first load uses status 0, matching the tv_1 highlight set above.
        refreshList(selectedTab);
    }


    /**
     * The parameter shadows the selectedTab field; callers pass either the field or a value just
     * written to it.
     */
    private void refreshList(int selectedTab) {
        page = 1;
        requestRemarks(page, selectedTab);
    }

    /**
     * Sends the token, the user id, a fixed 2, the status filter, the page and a fixed 10 to
     * myRate. The handler closes over page and statusType as they were at request time.
     */
    private void requestRemarks(int page, final int statusType) {
        isLoading = true;
        String
                token = AppPrefs.getAppToken(getActivity());
        Call<baseModel<MyRate>>
                call = RetrofitUtil.createApi
                (ClientService.class, getContext()).myRate(token, AppPrefs.getLogin(getContext()).getId(), 2, statusType, page, 10);

        new APIHttpClient<baseModel<MyRate>>(getContext(), call).doRequest
                (new APIHttpResponseHandler<baseModel<MyRate>>() {
                    @Override
                    public void onFailure(ResultError error, int countFails) {
                        super.onFailure(error, countFails);
                        isLoading = false;
                        pullToLoadView.finishRefresh();
                    }

                    @Override
                    public void onSYouSuccess(baseModel<MyRate> stringBaseResponse) {
                        super.onSYouSuccess(stringBaseResponse);
                        // A response for a tab the user has since left returns here, so it cannot
                        // overwrite the current tab's list.
                        if (statusType != selectedTab) {
                            return;
                        }
                        if (stringBaseResponse.getStatus() == 1) {

                            MyRate remarksBeans = stringBaseResponse.getData();
                            if (remarksBeans != null &&
                                    remarksBeans.getRemarks() != null && remarksBeans.getRemarks().size() > 0) {
                                // Here page is the value the request was sent with, while the
                                // field is reached through FramerCollectionFragment.this. A first
                                // page sets the field to 2 and replaces the list. A later page
                                // increments it and appends; for example, loading page 2 leaves
                                // the field at 3.
                                if (page == 1) {
                                    FramerCollectionFragment.this.page = 2;
                                    // The adapter and its click listener are created once; later
                                    // first pages swap its data in place.
                                    if (remarkAdapter == null) {
                                        remarkAdapter = new RemarkAdapter(getContext(), remarksBeans.getRemarks());
                                        remarkAdapter.setOnRemarkClickListener(new RemarkAdapter.OnRemarkClickListener() {
                                            @Override
                                            public void onLayoutClick(MyRate.RemarksBean remarksBean, int position) {
                                                // Opens the order detail, passing the remark's order
                                                // id under the order_id extra.
                                                startActivity(new Intent().putExtra("order_id", remarksBean.getOrder().getId()).setClass(getContext(), OrderDetailActivity.class));
                                            }

                                            @Override
                                            public void onPhotoClick(MyRate.RemarksBean remarksBean, int position) {

                                            }
                                        });
                                        recyclerView.setAdapter(remarkAdapter);
                                    } else {
                                        remarkAdapter.setData(remarksBeans.getRemarks());
                                    }
                                } else {
                                    FramerCollectionFragment.this.page++;
                                    remarkAdapter.appendItems(remarksBeans.getRemarks());
                                }
                                // A non-empty page means more may follow, so load-more is enabled
                                // again.
                                hasNoMore = false;
                                isLoading = false;
                                pullToLoadView.showContent();
                                pullToLoadView.finishRefresh();
                            } else if (page == 1) {
                                showEmptyView();
                            } else {
                                // An empty later page marks the end, so PullToLoadView stops
                                // asking for more; page keeps its value.
                                hasNoMore = true;
                                isLoading = false;
                                pullToLoadView.showContent();
                                pullToLoadView.finishRefresh();
                            }
                        } else if (stringBaseResponse.getStatus() == 0) {
                            // Status 0 shows the server message; other status values get no
                            // handling here.
                            ToastUtils.showLong(getContext(), stringBaseResponse.getMsg() + "");
                            isLoading = false;
                            pullToLoadView.finishRefresh();
                        }
                    }
                });
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onDetach2(Context context) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_praise;
    }

    @Override
    public View provideContentView() {
        return null;
    }

    @Override
    public void restoreState(Bundle savedState) {

    }

}
