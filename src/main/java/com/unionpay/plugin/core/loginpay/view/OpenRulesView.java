/*
 * Panel for a rules-opening screen: a title bar, a heading with the trade's errorMessage above a
 * thin strip, the trade's nextStep text, and a bottom button wired to RulesClickListener. The
 * constructor fixes the build order: container, title bar overlay, attached content, then the
 * content views. onResult stores the "open_rules" array in trade.steps, then either reports error
 * 2 or sends message 10. dismissInput marks the plugin status "success" and closes the panel.
 */
package com.unionpay.plugin.core.loginpay.view;

import com.unionpay.final_.do_.loginpay.view.BasePayPanel;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unionpay.mobile.android.utils.DrawableFactory;
import com.unionpay.mobile.android.utils.JsonUtils;
import com.unionpay.mobile.android.widgets.TitleBar;
import com.unionpay.display.metrics.DisplayConfig;
import com.unionpay.plugin.core.text.PayColorScheme;

import org.json.JSONObject;

public final class OpenRulesView extends BasePayPanel {
    private TextView ruleButton = null;
    /**
     * Field initializers run after the super constructor returns, so this listener exists before
     * initContent attaches it to the button.
     */
    private View.OnClickListener ruleListener = new RulesClickListener(this);

    public OpenRulesView(Context context) {
        super(context);
        this.pageId = 11;
        // The container is assigned before initOverlay, which adds the title bar to it.
        this.container = createContainer();
        initOverlay();
        super.attachContent();
        // initContent runs after attachContent and fills contentLayout.
        initContent();
    }

    @Override
    protected final void initOverlay() {
        TitleBar titleBar = new TitleBar(getContext(), this.trade.merchant, this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
        layoutParams.addRule(13, -1);
        this.container.addView(titleBar, layoutParams);
    }

    @Override
    protected final void initContent() {
        int i = DisplayConfig.contentPadding;
        LinearLayout linearLayout = new LinearLayout(this.context);
        linearLayout.setBackgroundColor(-1114114);
        linearLayout.setOrientation(1);
        linearLayout.setPadding(0, i, 0, i);
        // Ids come from hashCode so that later siblings can place themselves BELOW this view.
        linearLayout.setId(linearLayout.hashCode());
        TextView textView = new TextView(this.context);
        textView.setText(this.trade.errorMessage);
        textView.setTextSize(24.0f);
        textView.setTextColor(-15365480);
        textView.setGravity(1);
        textView.getPaint().setFakeBoldText(true);
        linearLayout.addView(textView);
        LinearLayout linearLayout2 = new LinearLayout(this.context);
        linearLayout2.setOrientation(0);
        linearLayout2.setBackgroundColor(-6958338);
        // A full-width strip two pixels high, used as a divider under the heading.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, 2);
        layoutParams.addRule(14, -1);
        layoutParams.topMargin = DisplayConfig.contentPadding;
        layoutParams.bottomMargin = DisplayConfig.contentPadding;
        linearLayout.addView(linearLayout2, layoutParams);
        layoutParams = new RelativeLayout.LayoutParams(-1, -2);
        // The heading block is pinned to the top of contentLayout (ALIGN_PARENT_TOP).
        layoutParams.addRule(10, -1);
        this.contentLayout.addView(linearLayout, layoutParams);
        LinearLayout linearLayout3 = new LinearLayout(this.context);
        linearLayout3.setPadding(i, i, i, i);
        linearLayout3.setOrientation(1);
        linearLayout3.setId(linearLayout3.hashCode());
        layoutParams = new RelativeLayout.LayoutParams(-1, -2);
        // The body sits BELOW the heading through the heading's hashCode id.
        layoutParams.addRule(3, linearLayout.getId());
        this.contentLayout.addView(linearLayout3, layoutParams);
        TextView textView2 = new TextView(this.context);
        textView2.setTextSize(18.0f);
        textView2.setText(this.trade.nextStep);
        textView2.setTextColor(-10066330);
        textView2.setGravity(3);
        linearLayout3.addView(textView2, new RelativeLayout.LayoutParams(-1, -2));
        this.ruleButton = new TextView(this.context);
        this.ruleButton.setText(PayColorScheme.Text.BUTTON_TEXT);
        this.ruleButton.setTextSize(22.0f);
        this.ruleButton.setTextColor(DrawableFactory.createColorStateList(-1, -730710, -730710, -6745));
        this.ruleButton.setGravity(17);
        this.ruleButton.setOnClickListener(this.ruleListener);
        int i2 = DisplayConfig.buttonHeight;
        Drawable drawable = this.drawables.getDrawable(2008);
        this.ruleButton.setBackgroundDrawable(drawable);
        // The button takes the configured button height, sits BELOW the body and is also pinned to
        // the parent's bottom.
        layoutParams = new RelativeLayout.LayoutParams(-1, i2);
        layoutParams.addRule(3, linearLayout3.getId());
        layoutParams.addRule(12, -1);
        layoutParams.topMargin = DisplayConfig.buttonMargin;
        layoutParams.bottomMargin = DisplayConfig.buttonMargin;
        layoutParams.leftMargin = DisplayConfig.contentPadding;
        layoutParams.rightMargin = DisplayConfig.contentPadding;
        this.contentLayout.addView(this.ruleButton, layoutParams);
    }

    @Override
    public final void onResult(JSONObject resultObj) {
        // State is reset before parsing, so it is cleared on both the error path and the success
        // path.
        resetState();
        this.trade.steps = JsonUtils.getArray(resultObj, "open_rules");
        // Null and zero-length arrays both count as no rules and go to handleError(2).
        if (this.trade.steps == null || this.trade.steps.length() <= 0) {
            handleError(2);
        } else {
            sendMessage(10);
        }
    }

    /**
     * Reached through dismissInput: it marks success and closes the panel.
     */
    final void onSuccess() {
        this.trade.plugin.status = "success";
        close();
    }

    @Override
    public final void dismissInput() {
        onSuccess();
    }
}
