/*
 * Message callback for a HistoryPanel that, while the trade shows the card list, refills the
 * panel's adapter from the shared static TradeContext.pendingCards. With no pending cards it falls
 * back to the order-info view; otherwise it lists each card and shows the title.
 */
package com.unionpay.plugin.core.loginpay.view;

import android.os.Handler;
import android.os.Message;

import com.unionpay.mobile.android.views.order.OrderPageMode;
import com.unionpay.model.state.TextSource;
import com.unionpay.model.state.TradeContext;
import com.unionpay.plugin.core.text.PayColorScheme;

import java.util.HashMap;
import java.util.Map;

final class HistoryMessageHandler implements Handler.Callback {
    final HistoryPanel panel;

    HistoryMessageHandler(HistoryPanel panel) {
        this.panel = panel;
    }

    @Override
    public final boolean handleMessage(Message message) {
        if (this.panel.trade.displayMode == OrderPageMode.CARD_LIST.intValue()) {
            Map hashMap = new HashMap();
            this.panel.adapter.remove(hashMap);
            // Null and empty are treated alike: the panel leaves CARD_LIST for ORDER_INFO, which
            // is the only mode PendingMessageHandler acts on.
            if (TradeContext.pendingCards == null || TradeContext.pendingCards.size() <= 0) {
                this.panel.hideProgress();
                this.panel.trade.displayMode = OrderPageMode.ORDER_INFO;
                this.panel.showOrder(PayColorScheme.Text.ORDER_STATUS, this.panel.trade.cryptogram, this.panel.trade.isLast);
            } else {
                int size = TradeContext.pendingCards.size();
                for (int i = 0; i < size; i++) {
                    TextSource textSource = TradeContext.pendingCards.get(i);
                    Map buildItem = HistoryPanel.buildItem(textSource);
                    this.panel.adapter.add(buildItem);
                    // Only the first card supplies the title, built from its subtitle, its hint, a
                    // space, then the built item's "text2".
                    if (i == 0) {
                        this.panel.titleView.setTitle(textSource.getSubtitle() + textSource.getHint() + " " + buildItem.get("text2"));
                    }
                }
                this.panel.titleView.setVisibility(0);
                this.panel.emptyView.setVisibility(8);
            }
        }
        // Returns true in every branch, so the message always counts as handled.
        return true;
    }
}
