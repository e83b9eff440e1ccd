/*
 * Shows a help page that the server delivers as HTML. initView sets up the toolbar and requests
 * the FAQ with the stored app token. On status 1 the handler loads the returned content into the
 * WebView; status 0 shows the server's message. The back icon only closes the screen.
 */
package com.sydalio.nhbbs.activities.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.beans.FAQ;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.utils.ToastUtils;

import retrofit2.Call;

public class FAQActivity extends BaseActivity {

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
    @BindView(R.id.web_faq)
    WebView webFaq;

    @Override
    public int getLayoutId() {
        return R.layout.activity_faq;
    }

    @Override
    public void initData(Context mContext, Bundle savedInstanceState) {

    }

    @Override
    public void initView(View view) {
        initToolbar();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("常见问题");

        ClientService service = RetrofitUtil.createApi(ClientService.class, this);
        // The request carries only the app token; no user id is sent.
        Call<baseModel<FAQ>> call = service.faq(AppPrefs.getAppToken(getContext()));
        new APIHttpClient<>(this, call).doRequest(new APIHttpResponseHandler() {
                    @Override
                    public void onFailure(ResultError e, int code) {
                        super.onFailure(e, code);
                    }

                    @Override
                    public void onSYouSuccess(Object resultBeans) {
                        super.onSYouSuccess(resultBeans);
                        baseModel model = (baseModel) resultBeans;
                        // Status 1 renders the page, status 0 shows the message as a toast, and
                        // any other status leaves the WebView empty.
                        if (model.getStatus() == 1) {
                            // Assumes a successful response always contains getFaq(); a missing
                            // FAQ object would throw a NullPointerException here.
                            String data = ((FAQ) model.getData()).getFaq().getContent();
                            // The null base URL and history URL load the HTML string directly, so
                            // relative links and resources in it have no origin to resolve
                            // against.
                            webFaq.loadDataWithBaseURL(null, data, "text/html", "utf-8",null);
                        } else if (model.getStatus() == 0) {
                            ToastUtils.showLong(FAQActivity.this, "" + model.getMsg());
                        }
                    }

                });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the back-icon click through FAQActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_toolbar_left)
    public void onClick() {
        finish();
    }
}
