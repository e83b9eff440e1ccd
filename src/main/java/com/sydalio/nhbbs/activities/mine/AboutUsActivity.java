/*
 * Fetches the about-us page from the server and shows its HTML in a WebView. initView sets up the
 * toolbar and finds the WebView, then sends the aboutUs request with the stored app token through
 * APIHttpClient. On success, status 1 loads the returned content into the WebView and status 0
 * shows the server's message as a toast. The WebView field is the only state, and the success
 * callback reads it.
 */
package com.sydalio.nhbbs.activities.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.beans.AboutUs;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.ToastUtils;

import retrofit2.Call;

/**
 * Shows the about-us page fetched from the server (aboutUs) as HTML in a WebView, like FAQActivity.
 */
public class AboutUsActivity extends BaseActivity {

    private WebView webAboutUs;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    public void initView(View view) {
        initToolbar();
        ((ImageView) findViewById(R.id.iv_toolbar_left)).setImageResource(R.drawable.icon_nav_back);
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText("关于我们");
        // This must be assigned before the request below starts, because the success callback
        // writes into it.
        webAboutUs = (WebView) findViewById(R.id.web_about_us);

        Call<baseModel<AboutUs>> call = RetrofitUtil.createApi(ClientService.class, this)
                .aboutUs(AppPrefs.getAppToken(getContext()));
        new APIHttpClient<baseModel<AboutUs>>(this, call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError error, int code) {
                super.onFailure(error, code);
            }

            @Override
            public void onSYouSuccess(Object body) {
                super.onSYouSuccess(body);
                baseModel model = (baseModel) body;
                // Any status other than 1 or 0 leaves the page blank with no message.
                if (model.getStatus() == 1) {
                    AboutUs data = (AboutUs) model.getData();
                    // If data or the aboutUs object is missing, the WebView stays empty instead of
                    // throwing.
                    if (data != null && data.getAboutUs() != null) {
                        // A null base URL loads the HTML as about:blank, so relative paths in the
                        // content have nothing to resolve against.
                        webAboutUs.loadDataWithBaseURL(null, data.getAboutUs().getContent(),
                                "text/html", "utf-8", null);
                    }
                } else if (model.getStatus() == 0) {
                    // The "" + concatenation turns a null message into the text "null" instead of
                    // handing null to the toast.
                    ToastUtils.showLong(AboutUsActivity.this, "" + model.getMsg());
                }
            }
        });
    }
}
