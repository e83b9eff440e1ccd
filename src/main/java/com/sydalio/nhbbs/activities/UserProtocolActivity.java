/*
 * Shows the user agreement. initView sets up the toolbar and requests the notice from the server;
 * on status 1 the returned HTML is rendered in the WebView. Status 0 shows the server message as a
 * toast, and the back icon simply finishes the screen.
 */
package com.sydalio.nhbbs.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.beans.UserNotice;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.utils.ToastUtils;

import retrofit2.Call;

/**
 * Desc 用户协议
 */
public class UserProtocolActivity extends BaseActivity {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.web_user_protocol)
    WebView webUserProtocol;

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    public void initView(View v) {
        initToolbar();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("用户协议");
        // The request starts as soon as the view is set up; the response fills the WebView
        // asynchronously.
        loadUserProtocol();
    }

    /**
     * 加载用户协议
     */
    private void loadUserProtocol(){
        Call<baseModel<UserNotice>> apiCall
                =RetrofitUtil.createApi(ClientService.class,UserProtocolActivity.this).userNotice("MTM5MjAwODgzNjQxOTg1MA==");
        new APIHttpClient<baseModel<UserNotice>>(this,apiCall).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object response) {
                super.onSYouSuccess(response);
                baseModel<UserNotice> base= (baseModel<UserNotice>) response;
                if(base.getStatus()== 1){
                    UserNotice userNotice=base.getData();
                    String html=userNotice.getUserNotice().getContent();
                    // With a null base URL and a null history URL, the HTML is loaded as inline
                    // content decoded as UTF-8.
                    webUserProtocol.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                }else if(base.getStatus()== 0){
                    ToastUtils.showLong(UserProtocolActivity.this,base.getMsg()+"");
                }
            }

            @Override
            public void onFailure(ResultError ex, int requestCode) {
                // Failures are left entirely to the base handler, so the WebView stays empty.
                super.onFailure(ex, requestCode);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_protocol;
    }

    /**
     * The only bound click; it closes the screen without setting a result.
     */
    @OnClick(R.id.iv_toolbar_left)
    public void onClick() {
        finish();
    }


}
