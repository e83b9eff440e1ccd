/*
 * Lists the signed-in user's bank cards in a pull-to-refresh, load-more list, fetched page by
 * page. It lets the user add or delete a card, and when the screen is opened with a nonzero "type"
 * extra, pick one. initView wires the list callbacks and calls reload, which fetches page 1.
 * loadBanks sends the request, and showBanks gives each card a color and icon, builds the adapter
 * on the first page and appends later pages. The fields page, loading and noMoreData are shared
 * between these calls and the PullCallback, which reads the last two. A bottom popup per card
 * offers delete, which calls deleteBank and removes the row on success.
 */
package com.sydalio.nhbbs.activities.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.adapters.BankAdapter;
import com.sydalio.nhbbs.beans.MyBanks;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.BankIconUtils;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.evnefen.widget.PullCallback;
import com.evnefen.widget.PullToLoadView;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

public class BankActivity extends BaseActivity {

  /**
   * Matches the result of AddBankActivity in onActivityResult.
   */
  private static final int REQUEST_CODE_ADD_BANK = 0x2711;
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
  @BindView(R.id.pullToLoadView)
  PullToLoadView pullToLoadView;
  private BankAdapter adapter;
  private RecyclerView recyclerView;
  private PopupWindow popupWindow;
  /**
   * popupShowing and popupWindow change together in showManagePopup and dismissPopup; deleting
   * blocks a second delete request while one is pending.
   */
  private boolean popupShowing = false;
  private boolean deleting = false;

  /**
   * loading and noMoreData are reported to the pull view through isLoading and isNoMoreData.
   */
  private boolean loading = false;
  private boolean noMoreData = false;

  /**
   * Next page to request. reload resets it to 1, a shown first page sets it to 2, and each later
   * non-empty page adds one, so after pages 1 and 2 load it is 3.
   */
  private int page = 1;
  /**
   * Holds the first page's list once it has loaded and stays null until then, which lets
   * onActivityResult tell whether any list exists yet.
   */
  private List<MyBanks.BanksBean> banks;

  /**
   * Read from the "type" extra; any nonzero value makes a card tap return that card to the caller
   * instead of doing nothing.
   */
  private int selectMode = 0;

  @Override
  public int getLayoutId() {
    return R.layout.activity_bank;
  }

  @Override
  public void initData(Context context, Bundle savedInstanceState) {

  }

  @Override
  public void initView(View view) {
    initToolbar();
    ivToolbarMenu.setImageResource(R.drawable.icon_add);
    ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
    tvToolbarTitle.setText("我的银行卡");

    selectMode = getIntent().getIntExtra("type", 0);

    recyclerView = pullToLoadView.getRecyclerView();
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    pullToLoadView.showLoading();

    pullToLoadView.setLoadMoreEnabled(true);
    pullToLoadView.setIsCanRefresh(true);
    pullToLoadView.setPullCallback(new PullCallback() {
      @Override
      public void onLoadStart() {
        showEmpty();
      }

      @Override
      public void onRetry() {
        pullToLoadView.showError();
        reload();
      }

      @Override
      public void onLoadMore() {
        // page already points past the last loaded page, so this asks for the next one.
        loadBanks(page);
      }

      @Override
      public boolean isLoading() {
        return loading;
      }

      @Override
      public boolean isNoMoreData() {
        return noMoreData;
      }

      @Override
      public void onRefresh() {
        reload();
      }
    });

    reload();

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_ADD_BANK) {
      MyBanks.BanksBean bank = data.getParcelableExtra("bank");
      // No list has been shown yet, so the new card becomes a one-item first page and showBanks
      // builds the adapter.
      if (banks == null) {
        banks = new ArrayList<>();
        banks.add(bank);
        showBanks(banks, 1);
      } else {
        // Otherwise the card goes to the top of the existing list. banks only becomes non-null
        // just before showBanks creates the adapter from a non-empty list, so adapter is set here.
        banks.add(0, bank);
        adapter.setBanks(banks);
      }

    }
  }

  /**
   * 当点击时
   */
  @OnClick({R.id.iv_toolbar_left, R.id.iv_toolbar_menu}) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_toolbar_left:
        finish();
        break;
      case R.id.iv_toolbar_menu:
        // The request code lets onActivityResult pick out the added card.
        startActivityForResult(new Intent().setClass(this, AddBankActivity.class),
            REQUEST_CODE_ADD_BANK);
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  protected void onStop() {
    // Any open manage popup is closed whenever the screen stops.
    dismissPopup();
    super.onStop();
  }

  private void dismissPopup() {
    // Does nothing unless a popup is open, so callers need not check first.
    if (popupShowing && popupWindow != null) {
      popupWindow.dismiss();
      popupWindow = null;
      popupShowing = false;
    }
  }

  /**
   * 展示空数据
   */
  private void showEmpty() {
    pullToLoadView.showEmptyMessageWithIcon("暂未添加银行卡",-1);
    pullToLoadView.finishRefresh();
  }

  /**
   * 刷新
   */
  private void reload() {
    // Restarting at page 1 makes showBanks replace the list rather than append to it.
    page = 1;
    loadBanks(page);
  }

  /**
   * 删除银行
   */
  private void deleteBank(final MyBanks.BanksBean bank, final int position) {
    // Set before the request and cleared on failure or on any response, so the popup's delete
    // button cannot start a second request in between.
    deleting = true;
    ClientService service = RetrofitUtil.createApi(ClientService.class, this);
    Call call =
        service.deleteBank(AppPrefs.getAppToken(getContext()), AppPrefs.getLogin(this).getId(),
            bank.getId());
    APIHttpClient<baseModel> client = new APIHttpClient<>(this, call);
    client.doRequest(new APIHttpResponseHandler() {
      @Override
      public void onFailure(ResultError error, int statusCode) {
        super.onFailure(error, statusCode);
        deleting = false;
      }

      @Override
      public void onSYouSuccess(Object response) {
        super.onSYouSuccess(response);
        baseModel result = (baseModel) response;
        deleting = false;
        if (result.getStatus() == 1) {
          ToastUtils.showLong(BankActivity.this, "删除成功");
          // position is the row index captured when the popup was opened for this card.
          adapter.removeItem(position);
          dismissPopup();
        } else if (result.getStatus() == 0) {
          ToastUtils.showLong(BankActivity.this, "" + result.getMsg());
        }
      }
    });
  }

  private void loadBanks(final int page) {
    loading = true;
    ClientService service = RetrofitUtil.createApi(ClientService.class, this);
    Call call = service.myBanks(AppPrefs.getAppToken(getContext()),
        AppPrefs.getLogin(this).getId(), 1, 1, page, 10);
    APIHttpClient<baseModel> client = new APIHttpClient<>(this, call);
    client.doRequest(new APIHttpResponseHandler() {
      @Override
      public void onFailure(ResultError error, int statusCode) {
        super.onFailure(error, statusCode);
        // Failure clears loading and stops the refresh indicator, so a later pull can start a new
        // load.
        loading = false;
        pullToLoadView.finishRefresh();
      }

      @Override
      public void onSYouSuccess(Object response) {
        super.onSYouSuccess(response);
        baseModel result = (baseModel) response;
        if (result.getStatus() == 1) {
          MyBanks data = (MyBanks) result.getData();
          if (data != null && data.getBanks() != null && data.getBanks().size() > 0) {
            // Page 1's list is the adapter's own list; later pages are appended to it by addBanks.
            if (page == 1) {
              banks = data.getBanks();
            }
            showBanks(data.getBanks(), page);
          } else {
            // An empty first page means the user has no cards; an empty later page marks the end
            // of the list.
            if (page == 1) {
              loading = false;
              showEmpty();
            } else {
              noMoreData = true;
              loading = false;
              pullToLoadView.showContent();
              pullToLoadView.finishRefresh();
            }
          }
        } else {
          // Any status other than 1 ends the load; only status 0 also shows the server's message.
          loading = false;
          pullToLoadView.finishRefresh();
          if (result.getStatus() == 0) {
            ToastUtils.showLong(BankActivity.this, "" + result.getMsg());
          }
        }
      }
    });
  }

  /**
   * The parameter banks is the page just received and hides the field of the same name.
   */
  private void showBanks(List<MyBanks.BanksBean> banks, final int page) {
    if (banks != null && banks.size() > 0) {
      for (int i = 0; i < banks.size(); i++) {
        String bankName = banks.get(i).getBank();
        // Color and icon are both looked up from the bank name before the adapter sees the cards.
        banks.get(i).setColor(BankIconUtils.bankBackGroundId(bankName));
        banks.get(i).setIvBank(BankIconUtils.bankIconId(bankName));
      }
      if (page == 1) {
        // The next load-more then asks for page 2.
        this.page = 2;
        // The adapter and its listener are created once; later first pages, such as after a
        // refresh, are handed to setBanks.
        if (adapter == null) {
          adapter = new BankAdapter(BankActivity.this, banks);
          adapter.setActionListener(new BankAdapter.BankActionListener() {
            @Override
            public void onCardClick(MyBanks.BanksBean bank, int position) {
              // In selection mode the tapped card is returned under "bank" and the screen closes.
              if (selectMode != 0) {
                setResult(RESULT_OK,new Intent().putExtra("bank",bank));
                finish();
              }

            }

            @Override
            public void onLastBankRemoved() {

            }

            @Override
            public void onManageClick(MyBanks.BanksBean bank, int position) {
              // A tap while any popup is open only closes it, even on another card; a second tap
              // then opens that card's popup.
              if (popupShowing) {
                dismissPopup();
              } else {
                showManagePopup(bank, position);
              }
            }
          });
          recyclerView.setAdapter(adapter);
        } else {
          adapter.setBanks(banks);
        }
      } else {
        // A later non-empty page moves page on by one and appends to the adapter.
        this.page++;
        adapter.addBanks(banks);
      }
      // Any non-empty page clears noMoreData, so after a refresh that reached the end, load-more
      // can run again.
      noMoreData = false;
      loading = false;
      pullToLoadView.showContent();
      pullToLoadView.finishRefresh();
    } else {
      if (page == 1) {
        showEmpty();
      } else {
        noMoreData = true;
        loading = false;
        pullToLoadView.showContent();
        pullToLoadView.finishRefresh();
      }
    }
  }

  private void showManagePopup(final MyBanks.BanksBean bank, final int position) {
    popupShowing = true;
    View popupContent = LayoutInflater.from(this).inflate(R.layout.item_management, null);

    TextView delete = (TextView) popupContent.findViewById(R.id.tv_delete);
    TextView cancel = (TextView) popupContent.findViewById(R.id.tv_cancel);

    delete.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!deleting) {
          deleteBank(bank, position);
        }
      }
    });

    cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismissPopup();
      }
    });
    // Full width and wrapped height (Android's MATCH_PARENT and WRAP_CONTENT). Not focusable, so
    // key events go to the activity rather than the popup. It is placed at the bottom of the pull
    // view's window.
    popupWindow = new PopupWindow(popupContent, -1, -2);
    popupWindow.setFocusable(false);
    popupWindow.showAtLocation(pullToLoadView, Gravity.BOTTOM, 0, 0);
  }
}
