/*
 * Builds the whole dialog view tree in onCreate: a white card, a body with the texts, then a
 * divider and a button row, and finally puts the card on the window. The four static helpers
 * (card, text, addButtons, showCard) hold no state, and PayEnsureDialog builds its own card from
 * them in the same order. The six constructor values are fixed, and the click handlers read the
 * listener field only when a click happens.
 */
package com.sydalio.nhbbs.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.utils.DensityUtil;

/**
 * 确认对话框：可选标题、提示信息、可选补充信息，底部“取消 | 确认”两个按钮（取消文字为 null 时只有确认）。
 * Either button closes the dialog first and then tells the listener. The content is built in code.
 */
public class ConfirmDialog extends Dialog {

    private final String message;
    private final String cancelText;
    private final String confirmText;
    private final String title;
    private final String subMessage;
    /**
     * Not final and read at click time, so it can be set or replaced any time before a click. If
     * it is null, a click only dismisses the dialog.
     */
    private ConfirmListener listener;

    /**
     * @param title      shown bold above the message; null or empty hides it
     * @param subMessage a second line under the message; null or empty hides it
     */
    public ConfirmDialog(Context context, String message, String cancelText, String confirmText,
                         String title, String subMessage) {
        super(context);
        this.message = message;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.title = title;
        this.subMessage = subMessage;
    }

    /**
     * Writes the same field as setListener, so whichever of the two is called last wins.
     */
    public void setConfirmListener(ConfirmListener listener) {
        this.listener = listener;
    }

    /** Same as {@link #setConfirmListener}. */
    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before any content is added, and showCard adds it at the end of onCreate. The
        // Android Dialog throws if a window feature is requested after content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int pad = DensityUtil.dp2px(context, 20);
        int textColor = context.getResources().getColor(R.color.text_color_1);

        LinearLayout root = card(context);

        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setGravity(Gravity.CENTER_HORIZONTAL);
        body.setPadding(pad, pad, pad, pad);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = text(context, title, 17, textColor);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            // The 10-unit bottom padding separates the title from the message. The body's own
            // padding frames all of its text views.
            titleView.setPadding(0, 0, 0, DensityUtil.dp2px(context, 10));
            body.addView(titleView);
        }
        // The message is always added. A null message gives a blank TextView rather than hiding
        // the view.
        body.addView(text(context, message, 15, textColor));
        if (!TextUtils.isEmpty(subMessage)) {
            body.addView(text(context, subMessage, 15, textColor));
        }
        root.addView(body);

        // Only a null cancelText removes the cancel button. An empty string still makes a blank,
        // clickable cancel button.
        TextView cancel = cancelText == null ? null : text(context, cancelText, 16, textColor);
        if (cancel != null) cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // onCancel comes only from this button. Dismissing with the back key or a touch
                // outside the card, which a Dialog allows by default, calls neither callback.
                if (listener != null) listener.onCancel();
            }
        });
        // The confirm button is always built and uses the main tone colour, which sets it apart
        // from cancel.
        TextView confirm = text(context, confirmText, 16, context.getResources().getColor(R.color.main_tone_1));
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) listener.onConfirm();
            }
        });
        // Added after the body, so the divider and buttons sit at the bottom of the card.
        addButtons(root, cancel, confirm);
        showCard(this, root);
    }

    /**
     * The white rounded card this dialog and PayEnsureDialog are built on.
     */
    static LinearLayout card(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // The card holds no padding of its own. Its children pad themselves, and the rounded
        // background clips nothing.
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(DensityUtil.dp2px(context, 8));
        root.setBackground(bg);
        return root;
    }

    /**
     * Adds a divider and the "cancel | confirm" row of two equal buttons under the card's content;
     * a null cancel leaves the confirm button alone.
     */
    static void addButtons(LinearLayout root, TextView cancel, TextView confirm) {
        Context context = root.getContext();
        View line = new View(context);
        line.setBackgroundColor(Color.rgb(0xE5, 0xE5, 0xE5));
        // Both the divider and the vertical split are 1 pixel, not 1 dp, so they stay hairlines at
        // any density.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        int buttonHeight = DensityUtil.dp2px(context, 48);
        if (cancel != null) {
            // Width 0 with weight 1 on each button shares the row width, less the 1 px split,
            // equally. Without cancel, confirm takes the full row.
            buttons.addView(cancel, new LinearLayout.LayoutParams(0, buttonHeight, 1));
            View split = new View(context);
            split.setBackgroundColor(Color.rgb(0xE5, 0xE5, 0xE5));
            buttons.addView(split, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, buttonHeight, 1));
        root.addView(buttons);
    }

    /**
     * Shows the card on a clear window, 4/5 of the screen wide.
     */
    static void showCard(Dialog dialog, LinearLayout root) {
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent window background lets the card's rounded corners show instead of
            // the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The multiplication happens before the division. For example, a 1080 px wide display
            // gives 1080 * 4 / 5 = 864 px. The height follows the card's content.
            window.setLayout(root.getContext().getResources().getDisplayMetrics().widthPixels * 4 / 5,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    static TextView text(Context context, String value, int sp, int color) {
        TextView view = new TextView(context);
        view.setText(value);
        // Text size uses the float setter, whose unit is sp.
        view.setTextSize(sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }
}
