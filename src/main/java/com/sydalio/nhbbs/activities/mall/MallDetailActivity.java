/*
 * Shows one mall product, fetched by the id passed in the launching intent, and lets the user
 * share it, phone customer service or go on to order it. initView starts the detail request; when
 * it succeeds, the response handler stores the result in mallDetail and fills the images, name,
 * ingredients and tier-dependent price. The click handler reads mallDetail for sharing and buying,
 * so both do nothing until a load has succeeded. Calling goes through a runtime permission
 * request, then a confirm dialog, then the dial intent. onActivityResult forwards results to the
 * share SDK.
 */
package com.sydalio.nhbbs.activities.mall;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.beans.InitData;
import com.sydalio.nhbbs.beans.MallDetail;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.TextFormatter;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.utils.permission.PermissionCallback;
import com.sydalio.nhbbs.utils.permission.PermissionHelper;
import com.sydalio.nhbbs.views.ConfirmDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import retrofit2.Call;

public class MallDetailActivity extends BaseActivity {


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
    @BindView(R.id.iv_top_image)
    ImageView ivTopImage;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_content)
    ImageView ivContent;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Null until a detail request returns status 1 with data; the share and buy clicks test it
     * before use.
     */
    private MallDetail mallDetail;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mall_detail;
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }


    @Override
    public void initView(View view) {
        initToolbar();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        initToolbar();
        tvToolbarTitle.setText("商品详情");

        // A missing extra falls back to 0, and that id is still sent to the server.
        long id = getIntent().getLongExtra("productId", 0);
        loadProductDetail(id);

        // The screen width in pixels is kept so the success handler can size both product images
        // to it.
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels; //屏幕宽度
    }

    /**
     * Written in initView and read only by the detail success handler.
     */
    private int screenWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and hooks the four clickable views to onViewClicked through
        // MallDetailActivity_ViewBinding.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.iv_toolbar_left, R.id.tv_share, R.id.ll_phone, R.id.btn_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.tv_share:
                // The share board is built once and cached in shareAction, so later taps reopen
                // the same board; before the details arrive, a tap does nothing.
                if (shareAction != null) {
                    shareAction.open();
                } else if (mallDetail != null) {
                    UMImage image = new UMImage(this, "https://www.mall.example/api/" + mallDetail.getBanner());
                    // Only WeChat is offered on the board; picking it starts a second ShareAction
                    // that sends a mini-program card.
                    shareAction = new ShareAction(getContext()).setDisplayList(SHARE_MEDIA.WEIXIN)
                            .setShareboardclickCallback(new ShareBoardlistener() {
                                @Override
                                public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                    if (share_media == SHARE_MEDIA.WEIXIN) {
                                        // 以小程序形式分享到微信
                                        UMMin web = new UMMin("https://www.mall.example/api/" + mallDetail.getBanner());
                                        web.setThumb(image);
                                        web.setTitle(mallDetail.getName());
                                        web.setDescription(mallDetail.getComponents());
                                        // The card's page path carries the product id, the title
                                        // is the product name and the description is its
                                        // ingredients text.
                                        web.setPath("pages/goods/goods-detail/goods-detail?id=" + mallDetail.getId());
                                        web.setUserName("YOUR_MINI_PROGRAM_USER_NAME");
                                        new ShareAction(MallDetailActivity.this).withMedia(web)
                                                .setPlatform(share_media)
                                                .setCallback(shareListener)
                                                .share();
                                    }
                                }
                            });

                    shareAction.open();
                }
                break;
            case R.id.ll_phone:
                // The service number comes from the init data stored in preferences; if there is
                // none, the tap is only logged.
                InitData initData = AppPrefs.getInitData(getContext());
                if (initData != null && initData.getMallCustomerService() != null) {
                    callCustomerService(initData.getMallCustomerService());
                } else {
                    LogUtil.log("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
                }
                break;
            case R.id.btn_buy:
                // The whole loaded detail object goes to OrderCreateActivity under the
                // "malldetail" key; before loading, the tap is ignored.
                if (mallDetail != null)
                    startActivity(new Intent(this, OrderCreateActivity.class).putExtra("malldetail", mallDetail));
                break;
        }
    }

    private void loadProductDetail(long productId) {
        // Sends the app token, the logged-in user's id and the product id, then handles the
        // wrapped MallDetail reply.
        ClientService clientService = RetrofitUtil.createApi(ClientService.class, this);

        Call<baseModel<MallDetail>> call = clientService.mallproductdetails(
                AppPrefs.getAppToken(getContext()),
                AppPrefs.getLogin(this).getId(), productId);

        APIHttpClient httpClient = new APIHttpClient(this, call);

        httpClient.doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object object) {
                super.onSYouSuccess(object);
                baseModel<MallDetail> baseBean = (baseModel<MallDetail>) object;
                // Status 1 with data fills the page, status 0 shows the server message, and any
                // other status leaves the page unchanged.
                if (baseBean.getStatus() == 1) {
                    mallDetail = baseBean.getData();
                    if (mallDetail != null) {
                        int width = screenWidth;
                        ViewGroup.LayoutParams linearParams;
                        // Both images are forced to screen width with wrap-content height; on a
                        // 1080 px wide screen the top image is capped at 5400 px high and the
                        // detail image at 10800 px.
                        linearParams = ivTopImage.getLayoutParams(); //取控件当前的布局参数
                        linearParams.width = width;// 控件的宽强制设置
                        linearParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;// 控件的高强制设置
                        ivTopImage.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
                        ivTopImage.setMaxWidth(width);
                        ivTopImage.setMaxHeight(width * 5);

                        linearParams = ivContent.getLayoutParams();
                        linearParams.width = width;
                        linearParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                        ivContent.setLayoutParams(linearParams);
                        ivContent.setMaxWidth(width);
                        ivContent.setMaxHeight(width * 10);

                        // The application context is used for loading, and each bitmap is set
                        // straight onto its view when it is ready.
                        Glide.with(getContext().getApplicationContext()).load("https://www.mall.example/api/" + mallDetail.getBanner()).asBitmap().into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                ivTopImage.setImageBitmap(resource);
                            }
                        });

                        Glide.with(getContext().getApplicationContext()).load("https://www.mall.example/api/" + mallDetail.getDetailsImg()).asBitmap().into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                ivContent.setImageBitmap(resource);
                            }
                        });

                        String name = mallDetail.getName();
                        tvName.setText(name == null ? "" : name);

                        String component = mallDetail.getComponents();
                        // A null ingredients value clears the line, otherwise the label is put
                        // before the text.
                        tvContent.setText(component == null ? "" : "成分：" + component);

                        String price;
                        // Type 2 or 3 picks that tier's prices and anything else uses tier 1.
                        // The user's own tier decides between a single price and a range.
                        int mall = mallDetail.getMallUserType();
                        if (mall == 2 ? mallDetail.getPrice2Max() == mallDetail.getPrice2Min()
                                : mall == 3 ? mallDetail.getPrice3Max() == mallDetail.getPrice3Min()
                                : mallDetail.getPrice1Max() == mallDetail.getPrice1Min()) {

                            // For example, with tier 2 and price2Min equal to price2Max, both at
                            // 10, the text is "10"; had price2Max been 20, the else branch would
                            // give "10-20".
                            price = String.valueOf(mallDetail.getPrice1Min());
                            if (mall == 2) {
                                price = String.valueOf(mallDetail.getPrice2Min());
                            } else if (mall == 3) {
                                price = String.valueOf(mallDetail.getPrice3Min());
                            }
                        } else {
                            price = mallDetail.getPrice1Min() + "-" + mallDetail.getPrice1Max();
                            if (mall == 2) {
                                price = mallDetail.getPrice2Min() + "-" + mallDetail.getPrice2Max();
                            } else if (mall == 3) {
                                price = mallDetail.getPrice3Min() + "-" + mallDetail.getPrice3Max();
                            }
                        }


                        // The currency string plus a space is the prefix, and its length marks
                        // where the two text styles split in the spannable.
                        String rmb = getResources().getString(R.string.RMB) + " ";
                        String result = rmb + price;

                        tvPrice.setText(TextFormatter.styleTwoSpans(getContext(), result, rmb.length(),
                                R.style.spannerText_11_red5, R.style.spannerText_16_red5), TextView.BufferType.SPANNABLE);

                    }
                } else if (baseBean.getStatus() == 0) {
                    // Appending "" turns a null message into a string before it is shown.
                    ToastUtils.showLong(getContext(), baseBean.getMsg() + "");

                }
            }

            @Override
            public void onFailure(ResultError object, int code) {
                super.onFailure(object, code);

            }

        });

    }

    private void callCustomerService(String phone) {

        // The dialog is shown only if the call permission is granted; on denial a toast explains
        // that the feature cannot be used.
        PermissionHelper.requestCall(this, new PermissionCallback() {
            @Override
            public void onGranted() {
                LogUtil.log("onRequestPermissionSuccess:");
                showCallDialog(phone, "客服电话", "(工作时间：周一至周五8:30~17:30)");
            }

            @Override
            public void onDenied() {
                ToastUtils.showLong(MallDetailActivity.this, "禁止后该功能无法使用");
            }
        });

    }

    /**
     * Cached share board, created on the first share tap once mallDetail is set.
     */
    private ShareAction shareAction;

    private void showCallDialog(String phone, String title, String message) {

        // Cancel is not allowed on touch outside, so the user must pick one of the two buttons.
        ConfirmDialog dialog = new ConfirmDialog(getContext(), phone, "取消", "拨打", title, message);

        dialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {

                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                // ACTION_CALL needs CALL_PHONE at the moment it starts, so if the permission has
                // been revoked since the request, the tap does nothing.
                if (ContextCompat.checkSelfPermission(getContext(),
                        android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }

                startActivity(intent);
            }

            @Override
            public void onCancel() {

            }
        });

        dialog.setCancelable(false);

        dialog.show();
    }


    /**
     * Gives a toast for each share outcome except start, with the platform name in front.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(MallDetailActivity.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(MallDetailActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(MallDetailActivity.this, platform + " 分享取消了", Toast.LENGTH_SHORT).show();

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK gets results back from the target app here, so share callbacks depend on
        // this forwarding.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
