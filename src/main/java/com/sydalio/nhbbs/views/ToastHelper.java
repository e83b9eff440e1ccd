/*
 * Shows custom toasts built from the toast_has_pic layout through one shared helper object. Every
 * show method inflates the layout and sets its text, from either a string or a string resource. It
 * then builds a new Toast with the chosen gravity and duration, shows it and stores it in toast so
 * that cancelToast can cancel it.
 */
package com.sydalio.nhbbs.views;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sydalio.nhbbs.R;

public class ToastHelper {
    /**
     * Holds only the most recent toast: each show call overwrites it without cancelling the
     * previous one, so cancelToast reaches only the last.
     */
    private Toast toast;

    private ToastHelper() {

    }

    public static ToastHelper instance = null;

    /**
     * Creates the helper on the first call and returns the same object afterwards.
     */
    public static ToastHelper getInstance() {
        if (instance == null)
            instance = new ToastHelper();
        return instance;
    }

    public void showToast(Context context, ViewGroup root, String message) {
        View v = LayoutInflater.from(context).inflate(R.layout.toast_has_pic, root);
        TextView tv = (TextView) v.findViewById(R.id.tv_toast_content);
        tv.setText(message);
        toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(v);
        toast.show();
    }

    /**
     * duration goes straight to Toast.setDuration, so Toast.LENGTH_SHORT or Toast.LENGTH_LONG are
     * the values to pass.
     */
    public void showToastWithDuration(Context context, ViewGroup root, String message,
                             int duration) {
        View v = LayoutInflater.from(context).inflate(R.layout.toast_has_pic, root);
        TextView tv = (TextView) v.findViewById(R.id.tv_toast_content);
        tv.setText(message);
        toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(duration);
        toast.setView(v);
        toast.show();
    }

    /**
     * message_res is a string resource id, resolved through context.getString.
     */
    public void showResToastWithDuration(Context context, ViewGroup root, int message_res,
                            int duration) {
        View v = LayoutInflater.from(context).inflate(R.layout.toast_has_pic, root);
        TextView tv = (TextView) v.findViewById(R.id.tv_toast_content);
        tv.setText(context.getString(message_res));
        toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(duration);
        toast.setView(v);
        toast.show();
    }

    //无图顶部显示一个Toast
    public void showTopToast(Context mContext, ViewGroup root, String message) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.toast_has_pic, root);
        TextView tv = (TextView) v.findViewById(R.id.tv_toast_content);
        tv.setText(message);
        toast = new Toast(mContext);
        // Gravity.TOP with zero offsets places it at the top edge, unlike the centred variants.
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(v);
        toast.show();
    }

    /**
     * Short, centred toast whose text comes from the string resource id in message.
     */
    public void showResToast(Context context, ViewGroup root, int message) {
        View v = LayoutInflater.from(context).inflate(R.layout.toast_has_pic, root);
        TextView tv = (TextView) v.findViewById(R.id.tv_toast_content);
        tv.setText(context.getString(message));
        toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(v);
        toast.show();
    }

    public void showToastWithIcon(Context context, ViewGroup root, String message, int icon_res) {
        View v = LayoutInflater.from(context).inflate(R.layout.toast_has_pic, root);
        TextView tv = (TextView) v.findViewById(R.id.tv_toast_content);
        ImageView iv = (ImageView) v.findViewById(R.id.iv_toast);
        // Only this method makes the iv_toast image visible and sets icon_res on it.
        iv.setVisibility(View.VISIBLE);
        iv.setImageResource(icon_res);
        tv.setText(message);
        toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(v);
        toast.show();
    }

    /**
     * Does nothing when no toast has been shown yet.
     */
    public void cancelToast() {
        if (toast != null)
            toast.cancel();
    }

}
