/*
 * Runs the apply step of a PayView after a chain of checks, stopping at the first failure and
 * showing its message. The checks run in order: busy state, the worker's result, then the two
 * optional validators. Only if all pass does it mark the view as applying, record an event and
 * start the task.
 */
package com.unionpay.final_.do_.char_.click;

import android.view.View;

import com.unionpay.sdk.core.model.result.ActionResult;
import com.unionpay.sdk.core.stats.event.EventTracker;
import com.unionpay.sdk.core.style.PayColorScheme;

final class ApplyClickListener implements View.OnClickListener {
	final PayView owner;

	ApplyClickListener(PayView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// A click during an active operation is ignored.
		if (owner.isBusy()) {
			return;
		}
		
		// The worker is reset so execute starts from a fresh state.
		owner.worker.reset();
		ActionResult one = owner.worker.execute();
		if (!one.isSuccess()) {
			owner.showMessage(one.message);
			return;
		}
		
		// A null validator counts as passed.
		if ((owner.firstValidator != null)&&!owner.firstValidator.isValid()) {
			owner.showMessage(owner.firstValidator.getErrorMessage());
			return;
		}
		
		if ((owner.secondValidator != null)&&!owner.secondValidator.isValid()) {
			owner.showMessage(owner.secondValidator.getErrorMessage());
			return;
		}
		
		owner.states.put(PayColorScheme.States.STATE_APPLYING);
		EventTracker.recordEvent(owner.activity, owner.prefix + "_apply");
		if (owner.config.useDefault) {
			// The worker is executed again here to get the message passed to the task, together
			// with the pay params.
			PayView.startTask(owner, owner.config.defaultKey, owner.worker.execute().message, PayView.getPayParams(owner));
		} else {
			// The task key is looked up in paramMap by paramKey.
			PayView.startTask(owner, owner.config.paramMap.get(owner.config.paramKey), owner.worker.execute().message, PayView.getPayParams(owner));
		}
	}
}
