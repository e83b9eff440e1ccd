/*
 * Order status panel that shows a PayResultView built from trade.pendingOps, an optional action
 * layout and a retry button. NextStepClickListener sets state to 1 before it asks for the next
 * step. onResult only processes server results in that state: it copies them into the trade, then
 * either handles the error code or refreshes the result view and sends message 13. The retry
 * button's enabled flag follows the result view's data and setButtonEnabled.
 */
package com.unionpay.plugin.core.loginpay.view;

import com.unionpay.final_.do_.loginpay.view.BasePayPanel;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unionpay.mobile.android.nocard.utils.TradeResultUtils;
import com.unionpay.mobile.android.upwidget.ActionLayout;
import com.unionpay.mobile.android.widgets.TitleBar;
import com.unionpay.display.metrics.DisplayConfig;
import com.unionpay.display.metrics.FontConfig;
import com.unionpay.plugin.core.text.PayColorScheme;
import com.unionpay.plugin.core.widget.PayResultView;

import org.json.JSONObject;

public final class OrderStatusView extends BasePayPanel implements PayResultView.Callback {
    /**
     * Null until initContent runs, and setButtonEnabled skips it until then.
     */
    private TextView retryButton = null;
    private View.OnClickListener retryListener = null;
    /**
     * Also null until initContent; onResult only refreshes it when present.
     */
    PayResultView resultView = null;
    /**
     * Starts at 0; NextStepClickListener sets it to 1, the only value for which onResult acts.
     */
    int state = 0;

    public OrderStatusView(Context context) {
        super(context);
        this.pageId = 12;
        // Clicks on the retry button go to NextStepClickListener.
        this.retryListener = new NextStepClickListener(this);
        setBackgroundColor(-1052684);
        initBase();
    }

    @Override
    public final void onResult(JSONObject resultObj) {
        if (this.state == 1) {
            this.stateView.clear();
            TradeResultUtils.applyResult(this.trade, resultObj);
            // Read after applyResult has written the result into the trade.
            int errorCode = TradeResultUtils.getErrorCode(this.trade, resultObj);
            // Any non-zero code stops here: the result view is not refreshed and message 13 is not
            // sent.
            if (errorCode != 0) {
                handleError(errorCode);
                return;
            }
            if (this.resultView != null) {
                this.resultView.refresh();
            }
            sendMessage(13);
        }
    }

    @Override
    public final void onUrl(String str) {
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onActionResult(PayResultView.ActionResult actionResult) {
    }

    @Override
    public final void setButtonEnabled(boolean enabled) {
        if (this.retryButton != null) {
            this.retryButton.setEnabled(enabled);
        }
    }

    @Override
    public final void onPayResult(String str, String str2) {
    }

    @Override
    protected final void initOverlay() {
        TitleBar titleBar = new TitleBar(this.context, PayColorScheme.Text.TIP_TEXT, this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
        layoutParams.addRule(13, -1);
        this.container.addView(titleBar, layoutParams);
    }

    @Override
    protected final void initContent() {
        this.styler.apply(this);
        // The result view is pinned to the top, with the section margin above it.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
        layoutParams.addRule(10, -1);
        layoutParams.topMargin = DisplayConfig.sectionMargin;
        // Built from the trade's pending operations, with this panel as its callback.
        this.resultView = new PayResultView(this.context, this.trade.pendingOps, this, "");
        this.resultView.setOrientation(1);
        this.resultView.setId(this.resultView.hashCode());
        this.contentLayout.addView(this.resultView, layoutParams);
        // The result is checked for null below; without it, the retry button anchors to the result
        // view instead.
        ActionLayout actionLayout = ActionLayout.create(this.context, this.trade.extra, this.drawables.getDrawable(1017));
        LinearLayout linearLayout = actionLayout;
        if (linearLayout != null) {
            linearLayout.setId(linearLayout.hashCode());
            String action = actionLayout.getAction();
            // The action string is captured now, and CodeClickListener forwards it on click.
            actionLayout.setActionListener(new CodeClickListener(this, action));
            layoutParams = new RelativeLayout.LayoutParams(-1, -2);
            layoutParams.addRule(3, this.resultView.getId());
            layoutParams.bottomMargin = DisplayConfig.contentPadding;
            layoutParams.topMargin = DisplayConfig.contentPadding;
            layoutParams.leftMargin = DisplayConfig.contentPadding;
            this.contentLayout.addView(linearLayout, layoutParams);
        }
        this.retryButton = new TextView(this.context);
        this.retryButton.setText(PayColorScheme.Text.RETRY_TEXT);
        this.retryButton.setTextSize(FontConfig.buttonTextSize);
        this.retryButton.setTextColor(BasePayPanel.defaultTextColor());
        this.retryButton.setGravity(17);
        TextView textView = this.retryButton;
        // Without a result view the button stays enabled
        boolean z = this.resultView == null || this.resultView.hasData();
        textView.setEnabled(z);
        int i = DisplayConfig.buttonHeight;
        Drawable drawable = this.drawables.getDrawable(2008);
        this.retryButton.setBackgroundDrawable(drawable);
        this.retryButton.setOnClickListener(this.retryListener);
        layoutParams = new RelativeLayout.LayoutParams(-1, i);
        // The retry button goes BELOW the action layout when there is one, otherwise BELOW the
        // result view.
        layoutParams.addRule(3, (linearLayout == null ? this.resultView : linearLayout).getId());
        layoutParams.topMargin = DisplayConfig.sectionMargin;
        this.contentLayout.addView(this.retryButton, layoutParams);
    }
}
