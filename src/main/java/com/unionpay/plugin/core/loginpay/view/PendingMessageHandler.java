/*
 * Message callback for a HistoryPanel that acts only in order-info mode with isEnabled false. In
 * that case a non-empty errorCode resends message 13 with the panel's pending flag; otherwise, if
 * the trade is open, the empty history is shown. Every path returns true.
 */
package com.unionpay.plugin.core.loginpay.view;

import com.unionpay.final_.do_.loginpay.view.BasePayPanel;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.unionpay.mobile.android.views.order.OrderPageMode;

final class PendingMessageHandler implements Handler.Callback {
    final HistoryPanel panel;

    PendingMessageHandler(HistoryPanel panel) {
        this.panel = panel;
    }

    @Override
    public final boolean handleMessage(Message message) {
        if (this.panel.trade.displayMode != OrderPageMode.ORDER_INFO.intValue() || this.panel.trade.isEnabled) {
            return true;
        }
        if (!TextUtils.isEmpty(this.panel.trade.errorCode)) {
            BasePayPanel basePayPanel = this.panel;
            basePayPanel.sendMessageWithFlag(13, basePayPanel.pending);
            return true;
        } else if (!this.panel.trade.isOpen) {
            return true;
        } else {
            HistoryPanel.showEmptyHistory(this.panel);
            return true;
        }
    }
}
