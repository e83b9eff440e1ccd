package com.unionpay.final_.do_.loginpay.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.unionpay.mobile.android.utils.UnitConverter;
import com.unionpay.mobile.android.widgets.TitleBar;
import com.unionpay.sdk.core.config.PayColorScheme;
import com.unionpay.display.metrics.DisplayConfig;
import com.unionpay.sdk.core.web.ContentWebView;

import org.json.JSONObject;

/**
 * Bank support view — web content panel for bank support info.
 * Extends BasePayPanel, implements ContentWebView.PageLoadListener
 * and ContentWebView.PageEventListener.
 */
public final class BankSupportView extends BasePayPanel implements ContentWebView.PageLoadListener, ContentWebView.PageEventListener {
    /**
     * Registered with the web view only when preLoad is true; openDownloadUrl acts only on URLs
     * that start with it.
     */
    private static String downloadPrefix = "download://";

    private ContentWebView webView = null;
    private ViewGroup loadingLayer = null;
    /**
     * 0 lets the web view fill the parent; any other value is its height in pixels.
     */
    private int fixedHeight = 0;
    private boolean bannerMode = false;
    /**
     * When true, initViews registers downloadPrefix with the web view.
     */
    private boolean loadOnCreate = false;

    /**
     * Creates a simple bank support view (non-banner mode).
     */
    public BankSupportView(Context context) {
        this(context, 0, false, false);
    }

    /**
     * Creates a bank support view with configurable layout.
     *
     * @param context      The application context
     * @param height       Fixed content height in pixels (0 = fill parent)
     * @param asBanner     Use banner mode
     * @param preLoad      Register the download prefix with the web view
     */
    public BankSupportView(Context context, int height, boolean asBanner, boolean preLoad) {
        super(context);
        currentBgColor = 14;
        // These options must be set before initOverlayView and initViews below, because both read
        // them.
        fixedHeight = height;
        bannerMode = asBanner;
        loadOnCreate = preLoad;

        // Create root layout
        rootLayout = createRootLayout();

        // The title bar goes into rootLayout first, and initViews places the web view and loading
        // layer below rootLayout's id.
        initOverlayView();
        initViews();
    }

    /**
     * The page's result JSON is ignored by this view.
     */
    @Override
    public final void onResultJson(JSONObject json) { }

    @Override
    public final void openDownloadUrl(String url) {
        if (url != null && url.length() > 0 && url.startsWith(downloadPrefix)) {
            String filePath = url.substring(downloadPrefix.length());
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(filePath));
            context.startActivity(intent);
        }
    }

    /**
     * Exactly one of webView and loadingLayer is visible after this call or showWebContent. Both
     * need initViews to have run first, or the fields are still null.
     */
    @Override
    public final void showLoading() {
        webView.setVisibility(View.GONE);
        loadingLayer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showWebContent() {
        webView.setVisibility(View.VISIBLE);
        loadingLayer.setVisibility(View.GONE);
    }

    @Override
    protected final void initOverlayView() {
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        // A plain title bar is built first and replaced in banner mode, so overlayView is always
        // set when it is added.
        TitleBar overlayView = new TitleBar(context, owner.cardInfo, this);

        if (bannerMode) {
            // The banner title uses string 1030 as its label and a 20 dp icon size converted to
            // pixels for this screen.
            String bankName = strings.getString(1030);
            int iconSize = UnitConverter.dpToPx(context, 20.0F);
            overlayView = new TitleBar(context, owner.cardInfo, bankName, iconSize, this);
        }

        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        rootLayout.addView(overlayView, params);
    }

    @Override
    protected final void initViews() {
        // The base views are set up before anything is added to contentLayout.
        super.initViews();

        // Initialize web view
        webView = new ContentWebView(context, this);
        webView.setOnTouchListener(new TouchListener(this));

        if (loadOnCreate) {
            webView.addUrlPrefix(downloadPrefix);
        }

        // Layout web view
        RelativeLayout.LayoutParams webParams;
        // Example: 0 lets the web view take all remaining height; 600 gives a 600-pixel view that
        // stays pinned to the bottom.
        if (fixedHeight == 0) {
            webParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        } else {
            webParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, fixedHeight);
        }

        webParams.addRule(RelativeLayout.BELOW, rootLayout.getId());
        webParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        contentLayout.addView(webView, webParams);

        // Create loading overlay
        loadingLayer = new RelativeLayout(context);
        // The spinner layer is sized to the screen height minus the title height, and sits below
        // rootLayout like the web view.
        RelativeLayout.LayoutParams loadingParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        DisplayConfig.screenHeight - DisplayConfig.titleHeight);
        loadingParams.addRule(RelativeLayout.BELOW, rootLayout.getId());
        loadingParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        loadingParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
        loadingParams.bottomMargin = 0;
        loadingParams.topMargin = 0;
        contentLayout.addView(loadingLayer, loadingParams);

        ProgressBar spinner = new ProgressBar(context);
        RelativeLayout.LayoutParams spinnerParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        spinnerParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        loadingLayer.addView(spinner, spinnerParams);

        // Load the web content
        webView.loadContent(owner.webColor);
        if (bannerMode) {
            applyMode(owner.bankOnly, false);
        }
    }

    @Override
    public final void dismissInput() {
        // The soft keyboard is hidden in both modes.
        InputMethodManager imManager =
                (InputMethodManager) context.getSystemService("input_method");
        imManager.hideSoftInputFromWindow(getWindowToken(), 0);

        // Banner mode installs its own cancel and close listeners and the default colors on
        // buttonPanel instead of calling the base dismissInput.
        if (bannerMode) {
            CancelClickListener onForward = new CancelClickListener(this);
            CloseClickListener onClose = new CloseClickListener(this);
            buttonPanel.setButtonListeners(onForward, onClose);
            PayColorScheme colorScheme = PayColorScheme.DEFAULT;
            buttonPanel.setColors(colorScheme.backgroundColor, colorScheme.textColor, colorScheme.borderColor, colorScheme.iconColor);
        } else {
            super.dismissInput();
        }
    }
}
