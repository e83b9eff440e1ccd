/*
 * Loads the user's mall product list in a single request and shows it in a pull-to-refresh list;
 * tapping an item opens that product's detail screen. initView points refresh, retry and load-more
 * at loadProducts and starts the first load. Every reply replaces the whole list, because
 * load-more is disabled and no page number is sent. onDestroyView releases the view binding, which
 * nulls pullToLoadView, and the reply handlers check it for null before use.
 */
package com.sydalio.nhbbs.fragments.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.mall.MallDetailActivity;
import com.sydalio.nhbbs.adapters.MallAdapter;
import com.sydalio.nhbbs.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nhbbs.beans.MallDetail;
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

import java.util.List;

import retrofit2.Call;

public class MallFragment extends BaseFragmentV4 {
    /**
     * Returned by ButterKnife.bind and used in onDestroyView to clear the bound view.
     */
    Unbinder unbinder;
    private MallAdapter adapter;
    private RecyclerView recyclerView;
    @BindView(R.id.pullToLoadView)
    PullToLoadView pullToLoadView;

    /**
     * Reported to the pull view through isLoading. It is set when a request starts and cleared on
     * failure and on each reply branch.
     */
    private boolean loading = false;
    /**
     * Starts as true, is never changed in this class, and is what isNoMoreData returns.
     */
    private boolean hasMore = true;

    private void loadProducts() {
        // The failure handler and every reply path clear this flag.
        loading = true;
        // Sends only the token and the user id, so the whole list arrives in one reply.
        Call<baseModel<List<MallDetail>>> call = RetrofitUtil.createApi(ClientService.class, getContext()).mallproductlist(
                AppPrefs.getAppToken(getActivity()),
                AppPrefs.getLogin(getContext()).getId()
        );
        new APIHttpClient<>(getContext(), call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError error, int code) {
                loading = false;
                if (pullToLoadView != null) {
                    pullToLoadView.finishRefresh();
                }
                super.onFailure(error, code);
            }

            @Override
            public void onSYouSuccess(Object data) {
                super.onSYouSuccess(data);
                // Once the fragment is detached, getActivity is null and the display metrics and
                // activity start below are unavailable, so the handler clears the flag and stops.
                if (getActivity() == null) {
                    loading = false;
                    return;
                }
                baseModel<List<MallDetail>> moneyResult = (baseModel<List<MallDetail>>) data;
                if (moneyResult.getStatus() == 1) {
                    List<MallDetail> orderLt = moneyResult.getData();
                    if (orderLt != null && orderLt.size() > 0) {
                        // The first non-empty reply creates the adapter with the screen width in
                        // pixels taken from the default display. Later replies only swap its data.
                        if (adapter == null) {
                            DisplayMetrics metrics = new DisplayMetrics();
                            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                            adapter = new MallAdapter(getContext(),orderLt, metrics.widthPixels);
                            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position) {
                                    // Reads the product id from the adapter's current data at the
                                    // clicked position, so after setData the id comes from the
                                    // newest list.
                                    startActivity(new Intent(getActivity(), MallDetailActivity.class).putExtra("productId",adapter.getData().get(position).getId()));
                                }
                            });
                            recyclerView.setAdapter(adapter);
                        } else {
                            adapter.setData(orderLt);
                        }
                    } else {
                        // A null or empty list shows the no-products message.
                        showEmptyState();
                    }
                    loading = false;
                    if (pullToLoadView != null) {
                        pullToLoadView.showContent();
                        pullToLoadView.finishRefresh();
                    }
                } else {
                    loading = false;
                    if (pullToLoadView != null) {
                        pullToLoadView.finishRefresh();
                    }
                    // Only status 0 shows the server message; any other status just ends the
                    // refresh.
                    if (moneyResult.getStatus() == 0) {
                        ToastUtils.showLong(getContext(), moneyResult.getMsg() + "");
                    }
                }
            }
        });
    }

    /**
     * The null check covers calls from a reply handler after the view binding has been released.
     */
    private void showEmptyState() {
        if (pullToLoadView != null) {
            pullToLoadView.showEmptyMessage("暂无商品");
            pullToLoadView.finishRefresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls pullToLoadView, which is what the null checks in the reply handlers look
        // for.
        unbinder.unbind();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        recyclerView = pullToLoadView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        pullToLoadView.showContent();
        // Load-more is off; the whole list is only reloaded through refresh or retry.
        pullToLoadView.setLoadMoreEnabled(false);

        pullToLoadView.setPullCallback(new PullCallback() {

            @Override
            public void onLoadMore() {
                loadProducts();
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean isNoMoreData() {
                return hasMore;
            }

            @Override
            public void onRefresh() {
                loadProducts();
            }

            @Override
            public void onLoadStart() {
                showEmptyState();
            }

            @Override
            public void onRetry() {
                loadProducts();
            }
        });

        loadProducts();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mall;
    }

    @Override
    public void restoreState(Bundle bundle) {

    }

    @Override
    public void onDetach2(Context context) {

    }

    @Override
    public View provideContentView() {
        return null;
    }
}
