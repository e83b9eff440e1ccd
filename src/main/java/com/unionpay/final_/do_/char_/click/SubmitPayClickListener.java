/*
 * Applies for an order on click unless the owner is busy. Two optional checks run first, and
 * history mode goes straight to onEmptyHistory. Only after that is the input validated and the
 * order applied with the input text and extras.
 */
package com.unionpay.final_.do_.char_.click;

import android.view.View;

import com.unionpay.sdk.pay.model.input.ActionResult;
import com.unionpay.sdk.pay.res.Strings;
import com.unionpay.final_.do_.loginpay.view.BasePayPanel;

final class SubmitPayClickListener implements View.OnClickListener {
    final HistoryMessageHandler owner;

    SubmitPayClickListener(HistoryMessageHandler couponlist) {
        owner = couponlist;
    }

    @Override
    public final void onClick(View view) {
        if (!owner.isProcessing()) {
            owner.inputPanel.clearFocus();
            // A null check is skipped; the first check that fails has its error shown and nothing
            // else runs.
            if (owner.firstCheck != null && !owner.firstCheck.isValid()) {
                owner.showError(owner.firstCheck.getError());
            } else if (owner.secondCheck != null && !owner.secondCheck.isValid()) {
                owner.showError(owner.secondCheck.getError());
            } else if (owner.historyMode) {
                owner.onEmptyHistory();
            } else {
                // Without order info the click does nothing.
                if (owner.state.orderInfo != null) {
                    ActionResult actionresult = owner.inputPanel.getResult();
                    if (!actionresult.isValid()) {
                        owner.showError(actionresult.text);
                    } else {
                        // The event is logged, progress shown and startApply called, all before
                        // applyOrder sends the request.
                        BasePayPanel.logEvent(owner.context,
                                owner.pageName + "_apply");
                        owner.progressView.show(Strings.shared.loading);
                        owner.startApply();
                        owner.applyOrder(owner.inputPanel.getResult().text,
                                owner.getApplyExtras());
                    }
                }
            }
        }
    }
}
