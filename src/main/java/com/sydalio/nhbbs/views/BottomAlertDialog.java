/*
 * Shows a bottom alert dialog with a message, an optional action button and a close icon, and
 * reports which of the two the user tapped through AlertListener. The constructors only store the
 * strings. onCreate inflates dialog_bottom_alert, fills the views and wires both clicks to
 * onClick, which notifies the listener and then dismisses.
 */
package com.sydalio.nhbbs.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydalio.nhbbs.R;

public class BottomAlertDialog extends Dialog implements View.OnClickListener{

    private RelativeLayout background;
    private TextView contentText;
    private TextView clickText;
    private ImageView leftIcon;
    private ImageView closeIcon;

    private String content;
    private String buttonText;

    /**
     * Optional: onClick checks it for null before each callback, and it can be set or replaced at
     * any time before the tap.
     */
    private AlertListener listener;

    public interface AlertListener{
        void close();
        void onConfirm();
    }

    public void setListener(AlertListener listener) {
        this.listener = listener;
    }

    /**
     * Uses the R.style.shareDialog theme; the second constructor lets the caller pick the theme
     * instead.
     */
    public BottomAlertDialog(Context context, String content, String buttonText) {
        super(context, R.style.shareDialog);

        this.content = content;
        this.buttonText = buttonText;
    }

    public BottomAlertDialog(Context context, int themeResId, String content, String buttonText) {
        super(context, themeResId);

        this.content = content;
        this.buttonText = buttonText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom_alert);
        background = (RelativeLayout) findViewById(R.id.ll_bg);
        contentText = (TextView) findViewById(R.id.tv_content);
        clickText = (TextView) findViewById(R.id.tv_click);
        leftIcon = (ImageView) findViewById(R.id.iv_left);
        closeIcon = (ImageView) findViewById(R.id.iv_right);

        // A null or empty message leaves whatever text the layout itself defines.
        if (content != null && !TextUtils.isEmpty(content)){
            contentText.setText(content);
        }

        // Without button text the action view is hidden, so only the close icon can be tapped.
        if (buttonText != null && !TextUtils.isEmpty(buttonText)){
            clickText.setVisibility(View.VISIBLE);
            clickText.setText(buttonText);
        } else {
            clickText.setVisibility(View.GONE);
        }

        clickText.setOnClickListener(this);
        closeIcon.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The close icon calls close() when a listener is set and dismisses in every case; the
        // action text calls onConfirm() and dismisses only when a listener is set.
        switch (v.getId()){
            case R.id.iv_right:
                if (listener != null){
                    listener.close();
                }
                dismiss();
                break;
            case R.id.tv_click:
                if (listener != null){
                    listener.onConfirm();
                    dismiss();
                }
                break;
        }
    }
}
