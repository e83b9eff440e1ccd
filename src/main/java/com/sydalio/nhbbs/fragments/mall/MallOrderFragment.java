/*
 * Shows the user's mall orders in a pull-to-refresh list, fetched whole in one request without
 * paging. initView only sets up the list, shows the loading state and installs callbacks;
 * loadOrders is started by onResume and by pull refresh. Each non-empty reply replaces the
 * adapter's data, and an empty one shows an empty-state message with an icon.
 */
package com.sydalio.nhbbs.fragments.mall;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.adapters.MallOrderAdapter;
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

public class MallOrderFragment extends BaseFragmentV4 {
    Unbinder unbinder;
    private MallOrderAdapter adapter;
    private RecyclerView recyclerView;
    @BindView(R.id.pullToLoadViews)
    PullToLoadView pullToLoadView;
    /**
     * Set when loadOrders starts and cleared on failure and on each reply branch; isLoading
     * reports it to the pull view.
     */
    private boolean loading = false;
    private boolean hasMore = true;

    private void loadOrders() {
        loading = true;
        // The Call is raw, so the reply is cast to raw baseModel and List types, and the element
        // type is left to MallOrderAdapter.
        Call call = RetrofitUtil.createApi(ClientService.class, getContext()).mallorderlist(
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
                baseModel moneyResult = (baseModel) data;
                if (moneyResult.getStatus() == 1) {
                    List orderLt = (List) moneyResult.getData();
                    if (orderLt != null && orderLt.size() > 0) {
                        // The adapter is created once, with the activity as its context; later
                        // replies go through setData.
                        if (adapter == null) {
                            adapter = new MallOrderAdapter(getActivity(),orderLt);
                            recyclerView.setAdapter(adapter);
                        } else {
                            adapter.setData(orderLt);
                        }
                        // Content is shown here only for a non-empty list; the empty branch shows
                        // its own message instead.
                        if (pullToLoadView != null) {
                            pullToLoadView.showContent();
                            pullToLoadView.finishRefresh();
                        }
                    } else {
                        showEmptyState();
                    }
                    loading = false;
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
     * The null check covers replies that arrive after onDestroyView has released the binding.
     */
    private void showEmptyState() {
        if (pullToLoadView != null) {
            pullToLoadView.showEmptyMessageWithIcon("暂无数据", R.drawable.wushuju);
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
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadOrders();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        recyclerView = pullToLoadView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The loading view stays up until the first reply replaces it with content or the empty
        // state.
        pullToLoadView.showLoading();
        pullToLoadView.setLoadMoreEnabled(false);

        pullToLoadView.setPullCallback(new PullCallback() {

            @Override
            public void onLoadMore() {
                loadOrders();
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
                loadOrders();
            }

            @Override
            public void onLoadStart() {
                showEmptyState();
            }

            @Override
            public void onRetry() {
                // Retry only switches to the error view and starts no request.
                pullToLoadView.showError();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mall_order;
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
