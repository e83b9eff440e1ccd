/*
 * Shows the user's remarks in a paged, pull-to-refresh list, filtered by one of four tab views.
 * initView wires the PullToLoadView callbacks and starts the first load. loadData resets to page
 * 1, and requestRecords sends the myRate call with the tab index and a page size of 10. The reply
 * handler replaces the adapter's data on page 1, appends on later pages, and moves page forward.
 * The fields loading, noMore, page and currentTab are shared between the request handler and the
 * pull callbacks, which read loading and noMore to decide whether more can be fetched.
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

public class MineCollectionFragment extends BaseFragmentV4 {
    @BindView(R.id.pullToLoadView)
    PullToLoadView pullToLoadView;
    private RecyclerView recyclerView;
    private RemarkAdapter adapter;
    /**
     * Set to true at the start of requestRecords. It is cleared again by the failure handler, by a
     * non-empty page, by an empty later page and by a status-0 reply. isLoading reports it to the
     * pull view.
     */
    private boolean loading = false;
    /**
     * Set to true only when a page after the first comes back with no remarks, and reset to false
     * by any non-empty page.
     */
    private boolean noMore = false;
    /**
     * Next page to request. A non-empty first page sets it to 2, and each further non-empty page
     * adds one. For example, after pages 1 and 2 have loaded it holds 3.
     */
    private int page = 1;
    /**
     * Tab index sent to the server. onClick maps tv_1 to 0, tv_2 to 3, tv_3 to 2 and tv_4 to 1.
     */
    private int currentTab = 0;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_total_collection;
    }

    @Override
    public void restoreState(Bundle bundle) {

    }

    /**
     * Gives the view that matches selectedTab the jugde_1 colour and resets the other three to
     * text_color_1, using the same view-to-index mapping as onClick; for example, tab 3 highlights
     * tv2. A value outside 0 to 3 leaves the colours untouched.
     */
    private void updateTabColors(int selectedTab) {
        switch (selectedTab) {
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
        // Initialize the tab colors
        updateTabColors(currentTab);

        // The list is the RecyclerView owned by the pull view, so the adapter created later is
        // attached there.
        recyclerView = pullToLoadView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        pullToLoadView.showContent();
        pullToLoadView.setLoadMoreEnabled(true);
        pullToLoadView.setPullCallback(new PullCallback() {
            @Override
            public void onLoadMore() {
                // Requests the page held in page, which the last non-empty reply already advanced
                // to the next one.
                requestRecords(page, currentTab);
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean isNoMoreData() {
                return noMore;
            }

            @Override
            public void onRefresh() {
                loadData(currentTab);
            }

            @Override
            public void onLoadStart() {
                showEmptyState();
            }

            @Override
            public void onRetry() {
                // Shows the error view, then reloads the current tab from page 1.
                pullToLoadView.showError();
                loadData(currentTab);  // Load data for the current tab
            }
        });

        loadData(currentTab);
    }

    /**
     * Restarts a tab from page 1, so the reply goes down the first-page branch and replaces the
     * list instead of appending. Both refresh and tab switches use this.
     */
    private void loadData(int tabIndex) {
        page = 1;  // Reset to the first page
        requestRecords(page, tabIndex);
    }

    private void showEmptyState() {
        pullToLoadView.showEmptyMessages("暂无评价", "一个评价也没有", R.drawable.icon_nocomment);
        pullToLoadView.finishRefresh();
    }

    /**
     * The parameters are final so the anonymous handler can compare them with the fields when the
     * reply arrives.
     */
    private void requestRecords(final int tPage, final int tabIndex) {
        this.loading = true;
        // Arguments in order are the token, the user id, the constant 1, the tab index, the page,
        // and a page size of 10.
        Call<baseModel<MyRate>> call = RetrofitUtil.createApi(ClientService.class, getContext()).myRate(
                AppPrefs.getAppToken(getActivity()),
                AppPrefs.getLogin(getContext()).getId(),
                        1,
                        tabIndex,

                tPage,
                10);
        new APIHttpClient<>(getContext(), call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError error, int code) {
                super.onFailure(error, code);
                loading = false;
                pullToLoadView.finishRefresh();
            }

            @Override
            public void onSYouSuccess(Object data) {
                super.onSYouSuccess(data);
                // Drops a reply for a tab the user has since left, so it cannot overwrite or
                // extend the new tab's list. For example, a tab 0 request is sent, the user taps
                // tv_2 (tab 3), and the tab 0 reply is then ignored.
                if (tabIndex != currentTab) {
                    return;
                }
                baseModel<MyRate> moneyResult = (baseModel<MyRate>) data;
                if (moneyResult.getStatus() == 1) {
                    MyRate myRate = (MyRate) moneyResult.getData();
                    if (myRate != null && myRate.getRemarks() != null && myRate.getRemarks().size() > 0) {
                        // A first page creates and installs the adapter once. Later first pages,
                        // from a refresh or a tab switch, replace its data through setData.
                        if (tPage == 1) {
                            page = 2;
                            if (adapter == null) {
                                adapter = new RemarkAdapter(getContext(), myRate.getRemarks());
                                adapter.setOnRemarkClickListener(new RemarkAdapter.OnRemarkClickListener() {
                                    @Override
                                    public void onLayoutClick(MyRate.RemarksBean data, int position) {
                                        // Opens the order detail screen, passing the remark's
                                        // order id as "order_id".
                                        startActivity(new Intent()
                                                .putExtra("order_id", data.getOrder().getId())
                                                .setClass(getContext(), OrderDetailActivity.class));
                                    }

                                    @Override
                                    public void onPhotoClick(MyRate.RemarksBean data, int position) {

                                    }
                                });
                                recyclerView.setAdapter(adapter);
                            } else {
                                adapter.setData(myRate.getRemarks());
                            }
                        } else {
                            // A page above 1 is only sent after a non-empty first page has set
                            // page to 2, and that same reply created the adapter.
                            page++;
                            adapter.appendItems(myRate.getRemarks());
                        }
                        noMore = false;
                        loading = false;
                        pullToLoadView.showContent();
                        pullToLoadView.finishRefresh();
                    } else {
                        // No remarks on page 1 means the tab is empty, so the empty state is
                        // shown. On a later page it marks the end of the list, so noMore is set to
                        // stop further load-more.
                        if (tPage == 1) {
                            showEmptyState();
                        } else {
                            noMore = true;
                            loading = false;
                            pullToLoadView.showContent();
                            pullToLoadView.finishRefresh();
                        }
                    }
                } else if (moneyResult.getStatus() == 0) {
                    // Appending "" turns a null message into the text "null" instead of passing
                    // null to the toast.
                    ToastUtils.showLong(getContext(), moneyResult.getMsg() + "");
                    loading = false;
                    pullToLoadView.finishRefresh();
                }
            }
        });
    }


    @Override
    public void onDetach2(Context context) {

    }

    @Override
    public View provideContentView() {
        return null;
    }

    /**
     * Tapping the tab that is already selected does nothing. Any other tap recolours the tabs and
     * reloads the new tab from page 1. The ids map to tab indices out of order, matching
     * updateTabColors.
     */
    @OnClick({R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_1:
                if (currentTab != 0) {
                    currentTab = 0;
                    updateTabColors(currentTab);
                    loadData(currentTab);
                }
                break;
            case R.id.tv_2:
                if (currentTab != 3) {
                    currentTab = 3;
                    updateTabColors(currentTab);
                    loadData(currentTab);
                }
                break;
            case R.id.tv_3:
                if (currentTab != 2) {
                    currentTab = 2;
                    updateTabColors(currentTab);
                    loadData(currentTab);
                }
                break;
            case R.id.tv_4:
                if (currentTab != 1) {
                    currentTab = 1;
                    updateTabColors(currentTab);
                    loadData(currentTab);
                }
                break;
        }
    }
}
