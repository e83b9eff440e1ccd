/*
 * Builds a card in onCreate from ConfirmDialog's static helpers: a bold title, a numeric password
 * field and the cancel and confirm row. The password field is kept in a field so the confirm
 * handler can read it at click time. A confirm with fewer than six characters shows a toast and
 * keeps the dialog open. The listener is read when a button is clicked, so it can be set at any
 * time before that.
 */
package com.sydalio.nhbbs.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.utils.DensityUtil;
import com.sydalio.nhbbs.utils.ToastUtils;

/**
 * 提现时输入 6 位交易密码的对话框。
 * Confirm hands the password to the listener and closes only when 6 digits are entered; cancel
 * closes and tells the listener. The content is built in code.
 */
public class PayEnsureDialog extends Dialog {

    /**
     * Drives both the input length filter and the confirm check. The hint and toast texts spell
     * out 6 separately.
     */
    private static final int PASSWORD_LENGTH = 6;

    private PayPasswordListener listener;
    /**
     * Null until onCreate runs, and the confirm handler relies on it being set by then.
     */
    private EditText passwordEdit;

    public PayEnsureDialog(Context context) {
        super(context);
    }

    public void setPayPasswordListener(PayPasswordListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Final so the anonymous click handler can use it for the toast.
        final Context context = getContext();
        int pad = DensityUtil.dp2px(context, 20);
        int textColor = context.getResources().getColor(R.color.text_color_1);

        LinearLayout root = ConfirmDialog.card(context);

        TextView title = ConfirmDialog.text(context, "请输入交易密码", 17, textColor);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setPadding(pad, pad, pad, pad / 2);
        root.addView(title);

        passwordEdit = new EditText(context);
        // The number class gives a digit keyboard, and the password variation masks the digits as
        // they are typed.
        passwordEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The filter stops input beyond six characters, so at confirm the text can only be too
        // short, never too long.
        passwordEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        passwordEdit.setGravity(Gravity.CENTER);
        passwordEdit.setHint("6位数字密码");
        LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        editParams.setMargins(pad, 0, pad, pad);
        root.addView(passwordEdit, editParams);

        TextView cancel = ConfirmDialog.text(context, "取消", 16, textColor);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Only this button calls onCancel. The back key or a touch outside closes the
                // dialog silently.
                if (listener != null) listener.onCancel();
            }
        });
        TextView confirm = ConfirmDialog.text(context, "确定", 16, context.getResources().getColor(R.color.main_tone_1));
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = passwordEdit.getText().toString();
                // For example, with 4 digits entered, the toast shows, the dialog stays open and
                // the listener is not called.
                if (password.length() != PASSWORD_LENGTH) {
                    ToastUtils.showLong(context, "请输入6位交易密码");
                    return;
                }
                // The dialog closes before the listener gets the password, so the listener sees it
                // already dismissed.
                dismiss();
                if (listener != null) listener.onPasswordEntered(password);
            }
        });
        ConfirmDialog.addButtons(root, cancel, confirm);
        ConfirmDialog.showCard(this, root);
    }

    /**
     * onPasswordEntered always receives exactly PASSWORD_LENGTH characters.
     */
    public interface PayPasswordListener {
        void onPasswordEntered(String password);

        void onCancel();
    }
}
