package com.sydalio.nhbbs.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.sydalio.nhbbs.beans.Msg;
import com.sydalio.nhbbs.database.PerClassDao;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.LogUtil;

import java.sql.SQLException;

import cn.jpush.android.api.JPushInterface;

/**
 * Keeps each JPush custom message as an unread row of the logged-in user's message table, which the Messages tab
 * (MsgFragment) lists: title and message as they came, the extras (flag, orderId, orderJobType, orderCropsType,
 * orderExtra, time) as the Msg fields of the same names, the arrival time as its timestamp.
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction()) || !AppPrefs.isLogin(context)
                || AppPrefs.getLogin(context) == null) {
            return;
        }
        String extras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        Msg msg = TextUtils.isEmpty(extras) ? new Msg() : new Gson().fromJson(extras, Msg.class);
        msg.setTitle(intent.getStringExtra(JPushInterface.EXTRA_TITLE));
        msg.setContent(intent.getStringExtra(JPushInterface.EXTRA_MESSAGE));
        msg.setTimestamp(System.currentTimeMillis());
        msg.setUnread(0);
        try {
            new PerClassDao<Msg, Integer>(context, AppPrefs.getLogin(context).getId() + "db_MSG_name_bs_5_25", Msg.class).createOrUpdateItem(msg);
        } catch (SQLException e) {
            LogUtil.d("push: " + e);
        }
    }
}
