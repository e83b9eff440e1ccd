/*
 * Shows the signed-in user's messages from a per-account local database as a pull-to-load list,
 * ten items per page. On each resume it reads all messages ordered by timestamp into msgList and
 * shows page 1. Refresh and load-more only re-slice that in-memory list through showPage, which
 * creates the adapter on first use, replaces its items for page 1 and appends for later pages. The
 * toolbar action updates the unread column in the database and reloads. The loading and lastPage
 * flags are read by the pull-to-load callbacks and by the item click handler.
 */
package com.sydalio.nhbbs.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.msg.MsgDetailActivity;
import com.sydalio.nhbbs.adapters.MsgAdapter;
import com.sydalio.nhbbs.beans.Msg;
import com.sydalio.nhbbs.database.BaseDao;
import com.sydalio.nhbbs.database.PerClassDao;
import com.sydalio.nhbbs.fragments.base.BaseFragmentV4;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.LogUtil;
import com.evnefen.widget.PullToLoadView;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class MsgFragment extends BaseFragmentV4  {


    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.pullToLoadView)
    PullToLoadView pullToLoadView;
    private RecyclerView recyclerView;

    /**
     * Whole result of the last query; pages are slices of it, not separate queries.
     */
    private List<Msg> msgList;
    private MsgAdapter msgAdapter;
    /**
     * True only while showPage is filling the adapter; item clicks are ignored while it is set.
     */
    private boolean loading = false;
    /**
     * Reported to the pull-to-load view as "no more data"; showPage sets it once the last page has
     * been shown.
     */
    private boolean lastPage = false;
    /**
     * One-based page number that the refresh, load-more and retry callbacks move before calling
     * showPage.
     */
    private int pageNo = 1;
    /**
     * Time of the last accepted tap on the toolbar action, used to drop repeats within one second.
     */
    private long lastClickTime;

    private BaseDao<Msg, Integer> msgDao;

    private void loadMessagesFromDb() {
        try {
            if (msgDao == null) {
                if (AppPrefs.isLogin(getActivity())) {
                    // The name passed to PerClassDao is the login id followed by a fixed suffix,
                    // so each account gets its own message store.
                    msgDao = new PerClassDao<>(getActivity(), AppPrefs.getLogin(getContext()).getId() + "db_MSG_name_bs_5_25", Msg.class);
                }
            }

            // Without a login the DAO stays null and neither the list nor the empty view changes.
            if (msgDao != null) {
                msgList = msgDao.queryAllOrdered("timestamp", false);
                if (msgList != null && msgList.size() > 0) {
                    LogUtil.d("list:" + msgList.size());
                    // pageNo is reset here, so the reloaded list replaces the adapter's items
                    // from page 1.
                    pageNo = 1;
                    showPage(msgList, pageNo);
                } else {
                    showEmptyView();
                }
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public static MsgFragment newInstance() {

        return new MsgFragment();
    }


    @OnClick(R.id.tv_toolbar_right)
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void onClick() {
        // With no messages loaded the tap does nothing; msgList is only filled through msgDao, so
        // msgDao is non-null in the else branch.
        if (msgList == null || msgList.size() == 0) {
        } else {
            // Taps within 1000 ms of the last accepted tap are dropped; initView sets the start
            // time, so a tap within a second of creation is dropped too.
            if (System.currentTimeMillis() - lastClickTime < 1000)
                return;
            lastClickTime = System.currentTimeMillis();
            pageNo = 1;
            try {
                // A failed update is logged, and the list is reloaded anyway.
                msgDao.updateColumn("unread", 0, 1);
            } catch (SQLException e) {
                e.printStackTrace();
                LogUtil.d("update:  " + e);
            }
            loadMessagesFromDb();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View child = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this,child);
        return child;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume re-queries the database and resets the list to page 1.
        loadMessagesFromDb();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_msg;
    }





    @Override
    public void initView(View view, Bundle savedInstanceState) {

        // Starting the clock here makes the toolbar debounce work from the first tap.
        lastClickTime = System.currentTimeMillis();
        tvToolbarRight.setText("全部已读");
        tvToolbarRight.setTextColor(getResources().getColor(R.color.main_tone_1));
        tvToolbarTitle.setText("消息");

        recyclerView = pullToLoadView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        pullToLoadView.showContent();
        pullToLoadView.setLoadMoreEnabled(true);
        pullToLoadView.setPullCallback(new com.evnefen.widget.PullCallback() {
            @Override
            public void onLoadStart() {
                showEmptyView();
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean isNoMoreData() {
                return lastPage;
            }

            @Override
            public void onRefresh() {
                // Refresh re-slices the in-memory list from page 1; it does not query the database
                // again.
                pageNo = 1;
                showPage(msgList, pageNo);
            }

            @Override
            public void onLoadMore() {
                // Example: with 23 messages and page 2 shown, load-more asks for page 3, which
                // appends messages 20 to 22.
                pageNo += 1;
                showPage(msgList, pageNo);
            }

            @Override
            public void onRetry() {
                // showError is called first and then showPage calls showContent, so for a non-null
                // list the content view ends up shown.
                pageNo = 1;
                pullToLoadView.showError();
                showPage(msgList, pageNo);
            }
        });

    }

    private void showEmptyView() {


        pullToLoadView.showEmptyMessages("暂无消息", "收件箱里空空如也", R.drawable.icon_nomsg);

        pullToLoadView.finishRefresh();
    }

    private void showPage(List<Msg> list, int page) {
        LogUtil.d("page:" + page);
        // With no list loaded yet, only the refresh indicator is stopped.
        if (list == null) {
            pullToLoadView.finishRefresh();
            return;
        }
        loading = true;
        List<Msg> resultList = new ArrayList<>();
        // Example: 23 messages give ceil(2.3) = 3 pages, where page 1 holds indices 0–9, page 2
        // holds 10–19 and page 3 holds 20–22 and sets lastPage. With 0 messages, or a page past
        // the end, no branch matches and an empty result is used.
        int totalPage = (int) Math.ceil(list.size() / 10f);
        if (totalPage == 1) {
            // With a single page the list object itself goes to the adapter, not a copy.
            resultList = list;
            lastPage = true;
        } else if (page < totalPage) {
            for (int i = (page - 1) * 10; i < page * 10; i++) {
                resultList.add(list.get(i));
            }
            lastPage = false;
        } else if (page == totalPage) {
            for (int i = (page - 1) * 10; i < list.size(); i++) {
                resultList.add(list.get(i));
            }
            lastPage = true;
        }
        // The adapter is created on the first call; its click listener opens MsgDetailActivity
        // with the tapped message as the "message" parcelable.
        if (msgAdapter == null) {
            msgAdapter = new MsgAdapter(getActivity(), resultList);
            msgAdapter.setListener(new MsgAdapter.MsgClickListener() {
                @Override
                public void onMsgClick(Msg msg, int index) {
                    if (!loading) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("message", msg);
                        startActivity(new Intent().putExtras(bundle).setClass(getContext(), MsgDetailActivity.class));
                    }
                }
            });
            recyclerView.setAdapter(msgAdapter);
        } else {
            // Page 1 replaces the adapter's items and later pages append, which is why every
            // reload first resets pageNo to 1.
            if (page == 1) {
                msgAdapter.setMsgs(resultList);
                LogUtil.d("setList" + resultList.size());
            } else {
                msgAdapter.addMsgs(resultList);
                LogUtil.d("addList" + resultList.size());
            }
        }
        loading = false;
        pullToLoadView.showContent();
        pullToLoadView.finishRefresh();
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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

}
