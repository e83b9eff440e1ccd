/*
 * Shows the user's saved accounts from the myBanks endpoint as a paged list inside a
 * pull-to-refresh view, with ten rows per request, and lets the user add or delete one. loadBanks
 * fetches a page. showBanks decorates the rows with colour and icon ids, creates or updates the
 * adapter and advances currentPage, while the PullCallback reports isLoadingMore and isNoMoreData
 * back to the view. The toolbar's add icon opens AddAlipayActivity and prepends the account it
 * returns. A row's manage action opens a bottom popup whose delete button calls
 * deleteAlipayAccount.
 */
package com.sydalio.nhbbs.activities.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.adapters.AlipayAdapter;
import com.sydalio.nhbbs.beans.MyBanks;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.utils.BankIconUtils;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.evnefen.widget.PullCallback;
import com.evnefen.widget.PullToLoadView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class AlipayActivity extends BaseActivity {

  /**
   * Request code that routes the result of AddAlipayActivity back into onActivityResult.
   */
  private final static int REQUEST_ADD_BANK = 10001;

  @BindView(R.id.iv_toolbar_left) ImageView ivToolbarLeft;
  @BindView(R.id.tv_toolbar_title) TextView tvToolbarTitle;
  @BindView(R.id.tv_toolbar_right) TextView tvToolbarRight;
  @BindView(R.id.iv_toolbar_menu) ImageView ivToolbarMenu;
  @BindView(R.id.rl_top_bar) RelativeLayout rlTopBar;
  @BindView(R.id.pullToLoadView) PullToLoadView pullToLoadView;

  private RecyclerView recyclerView;
  /**
   * Null until a first non-empty page or a newly added account supplies it.
   */
  private List<MyBanks.BanksBean> bankList;
  private AlipayAdapter bankAdapter;
  private PopupWindow popupWindow;

  /**
   * isPopupShowing lets onManageClick toggle the popup, and isDeleting ignores delete taps while a
   * delete request is pending. isLoadingMore and isNoMoreData are what the PullCallback reports to
   * PullToLoadView.
   */
  private boolean isPopupShowing = false;
  private boolean isDeleting = false;
  private boolean isLoadingMore = false;
  private boolean isNoMoreData = false;

  /**
   * Next page to request. A successful page 1 sets it to 2, and every later non-empty page adds
   * one; for example, after pages 1 and 2 have loaded, load-more asks for page 3.
   */
  private int currentPage = 1;
  /**
   * Taken from the "type" extra; any non-zero value makes a row tap return that account as the
   * activity result.
   */
  private int selectMode = 0;

  @Override public int getLayoutId() {
    return R.layout.activity_bank;
  }

  @Override public void initView(View view) {
    initToolbar();
    ivToolbarMenu.setImageResource(R.drawable.icon_add);
    ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
    tvToolbarTitle.setText("我的支付宝");
    selectMode = getIntent().getIntExtra("type", 0);

    recyclerView = pullToLoadView.getRecyclerView();
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    pullToLoadView.showLoading();
    pullToLoadView.setLoadMoreEnabled(true);
    pullToLoadView.setIsCanRefresh(true);

    // PullToLoadView drives paging through this callback: load-more requests currentPage, while
    // refresh restarts at page 1.
    pullToLoadView.setPullCallback(new PullCallback() {
      @Override public void onLoadMore() {
        // Set before the request so that isLoading reports true until a response handler clears
        // it.
        isLoadingMore = true;
        loadBanks(currentPage);
      }

      @Override public boolean isLoading() {
        return isLoadingMore;
      }

      @Override public boolean isNoMoreData() {
        return isNoMoreData;
      }

      @Override public void onRefresh() {
        loadFirstPage();
      }

      @Override public void onLoadStart() {
        showEmptyView();
      }

      @Override public void onRetry() {
        pullToLoadView.showError();
        loadFirstPage();
      }
    });

    loadFirstPage();
  }

  @Override public void initData(Context context, Bundle savedInstanceState) {

  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful return from AddAlipayActivity is handled; cancelling leaves the list as it
    // is. The account arrives as a Parcelable under "bank".
    if (Activity.RESULT_OK == resultCode && requestCode == REQUEST_ADD_BANK) {
      MyBanks.BanksBean bank = data.getParcelableExtra("bank");
      // With no list yet, showBanks builds the adapter as if page 1 had loaded. Otherwise the new
      // account goes to the top and the adapter is handed the whole list.
      if (bankList == null) {
        bankList = new ArrayList<>();
        bankList.add(bank);
        showBanks(bankList,1);
      } else {
        bankList.add(0, bank);
        bankAdapter.setBanks(bankList);
      }
    }
  }

  @OnClick({ R.id.iv_toolbar_left, R.id.iv_toolbar_menu })
  public void onClick(View view) {
    // Both toolbar icons share this handler and are told apart by view id.
    switch (view.getId()) {
      case R.id.iv_toolbar_left:
        finish();
        break;
      case R.id.iv_toolbar_menu:
        startActivityForResult(
            new Intent().setClass(getContext(), AddAlipayActivity.class), REQUEST_ADD_BANK);
        break;
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  /**
   * Closes any open delete popup when the activity stops.
   */
  @Override protected void onStop() {
    dismissPopup();
    super.onStop();
  }

  private void dismissPopup() {
    // Does nothing unless a popup is open; nulling popupWindow makes the next showDeletePopup
    // build a fresh one.
    if (isPopupShowing && popupWindow != null) {
      popupWindow.dismiss();
      popupWindow = null;
      isPopupShowing = false;
    }
  }

  private void showEmptyView() {
    // Also ends the refresh animation, since an empty first page is a finished load.
    pullToLoadView.showEmptyMessageWithIcon("暂未添加支付宝", -1);
    pullToLoadView.finishRefresh();
  }

  private void loadFirstPage() {
    // Resetting to page 1 makes the response replace the list instead of appending to it.
    currentPage = 1;
    loadBanks(currentPage);
  }

  private void deleteAlipayAccount(final MyBanks.BanksBean bank, final int position) {

    // Set before the call so further taps on the popup's delete button are ignored until a
    // response arrives; both handlers clear it.
    isDeleting = true;
    Call<baseModel> call = RetrofitUtil.createApi(ClientService.class, this).deleteBank(AppPrefs.getAppToken(getContext()),AppPrefs.getLogin(this).getId(),bank.getId());

    APIHttpClient<baseModel<Object>> client = new APIHttpClient<>(this, call);
    client.doRequest(new APIHttpResponseHandler(){
      @Override public void onFailure(ResultError body, int code) {
        super.onFailure(body, code);
        isDeleting = false;
      }

      @Override public void onSYouSuccess(Object body) {
        super.onSYouSuccess(body);

        baseModel model = (baseModel)body;
        isDeleting  = false;
        // Status 1 removes the row at the position captured when the popup opened, then closes the
        // popup. Status 0 shows the server's message and leaves the popup open for another try.
        if (model.getStatus() == 1){
          ToastUtils.showLong(getContext(),"删除成功");
          bankAdapter.removeItem(position);
          dismissPopup();
        }else if(model.getStatus() == 0){
          ToastUtils.showLong(getContext(),model.getMsg()+"");
        }

      }
    });
  }

  private void loadBanks(final int page) {

    // Requests the given page, with ten rows per page.
    Call<baseModel<MyBanks>> call = RetrofitUtil.createApi(ClientService.class, this).myBanks(AppPrefs.getAppToken(getContext()),AppPrefs.getLogin(this).getId(),3,2,page,10);

    APIHttpClient<baseModel<MyBanks>> client = new APIHttpClient<>(this, call);

    client.doRequest(new APIHttpResponseHandler(){
      // On failure the list stays as it was, but the loading flag and the refresh indicator are
      // reset so the user can pull again.
      @Override public void onFailure(ResultError body, int code) {
        super.onFailure(body, code);
        isLoadingMore = false;
        pullToLoadView.showContent();
        pullToLoadView.finishRefresh();
      }

      @Override public void onSYouSuccess(Object body) {
        super.onSYouSuccess(body);

        baseModel model = (baseModel) body;

        if (model.getStatus() == 1) {
          MyBanks myBanks = (MyBanks) model.getData();
          // A null payload, a null list and an empty list all count as no rows. On page 1 that
          // means the empty state; on a later page it marks the end, so load-more stops.
          if (myBanks != null && myBanks.getBanks() != null && myBanks.getBanks().size() > 0) {
            List<MyBanks.BanksBean> bankList = myBanks.getBanks();
            // Page 1's list is the adapter's own list; later pages are appended to it by addBanks,
            // so bankList keeps every loaded row for onActivityResult.
            if (page == 1) {
              AlipayActivity.this.bankList = bankList;
            }
            showBanks(bankList, page);
          } else {
            if (page == 1) {
              showEmptyView();
            } else {
              isNoMoreData = true;
              isLoadingMore = false;
              pullToLoadView.showContent();
              pullToLoadView.finishRefresh();
            }
          }

        } else if (model.getStatus() == 0) {
          // Status 0 clears only the load-more flag and shows the server's message; the list is
          // left untouched.
          isLoadingMore = false;
          ToastUtils.showLong(getContext(), model.getMsg() + "");
        }

      }
    });
  }

  private void showBanks(List<MyBanks.BanksBean> list, int page) {
    // Repeats the empty-list handling of loadBanks, because onActivityResult calls this method
    // directly.
    if (list == null || list.size() <= 0) {
      if (page == 1) {
        showEmptyView();
      } else {
        isNoMoreData = true;
        isLoadingMore = false;
        pullToLoadView.showContent();
        pullToLoadView.finishRefresh();
      }
      return;
    }

    // Colour and icon resource ids are looked up from each row's bank name before the rows reach
    // the adapter.
    for (int i = 0; i < list.size(); i++) {
      String bank = list.get(i).getBank();
      list.get(i).setColor(BankIconUtils.bankBackGroundId(bank));
      list.get(i).setIvBank(BankIconUtils.bankIconId(bank));
    }

    // Page 1 replaces the content, creating the adapter the first time, and later pages are
    // appended. In both cases currentPage ends one past the page just shown when it matched that
    // page beforehand.
    if (page == 1) {
      currentPage = 2;
      if (bankAdapter == null) {
        bankAdapter = new AlipayAdapter(getContext(), list);
        bankAdapter.setActionListener(new AlipayAdapter.AlipayActionListener() {
          @Override public void onCardClick(MyBanks.BanksBean bank, int position) {
            // In select mode a tap returns the tapped account and closes the screen; otherwise
            // taps do nothing here.
            if (selectMode != 0) {
              setResult(Activity.RESULT_OK, new Intent().putExtra("bank", bank));
              finish();
            }
          }

          @Override public void onManageClick(MyBanks.BanksBean bank, int position) {
            // A second press of manage closes the popup instead of opening another.
            if (isPopupShowing) {
              dismissPopup();
            } else {
              showDeletePopup(bank, position);
            }
          }

          @Override public void onLastBankRemoved() {
          }
        });
        recyclerView.setAdapter(bankAdapter);
      } else {
        bankAdapter.setBanks(list);
      }
    } else {
      currentPage++;
      bankAdapter.addBanks(list);
    }

    // Reaching this point means rows were shown, so more pages may exist and loading is over.
    isNoMoreData = false;
    isLoadingMore = false;
    pullToLoadView.showContent();
    pullToLoadView.finishRefresh();
  }

  private void showDeletePopup(final MyBanks.BanksBean bank, final int position) {
    isPopupShowing = true;
    // Inflated with no parent, because the PopupWindow supplies its own container.
    View view = LayoutInflater.from(getContext()).inflate(R.layout.item_management, null);
    TextView deleteView = (TextView) view.findViewById(R.id.tv_delete);
    TextView cancelView = (TextView) view.findViewById(R.id.tv_cancel);
    deleteView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        if (!isDeleting) {
          deleteAlipayAccount(bank,position);
        }
      }
    });
    cancelView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        dismissPopup();
      }
    });
    // Full width and content height, shown at the bottom of the window that holds pullToLoadView;
    // not focusable, so it does not take focus from the activity window.
    popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    popupWindow.setFocusable(false);
    popupWindow.showAtLocation(pullToLoadView, Gravity.BOTTOM, 0, 0);
  }
}
