/*
 * Handler callback for the owner's query reply: it decrypts and parses the result bundle. It then
 * either moves to the next step or reports a parse, result, failure or timeout error, each using
 * the state's error text.
 */
package com.unionpay.final_.do_.char_.click;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.unionpay.sdk.pay.service.CryptoUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class NextStepClickListener implements Handler.Callback {
    final JsonCallback owner;

    NextStepClickListener(JsonCallback bankcardlist) {
        owner = bankcardlist;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (message.what) {
            case 2004:
                // Queued 2006 messages are removed first, so the timeout branch below does not run
                // after a reply has arrived.
                owner.queryHandler.removeMessages(2006);
                Bundle bundle = (Bundle) message.obj;
                // A null bundle ends the case and nothing is reported.
                if (bundle != null) {
                    if (bundle.getBoolean("success")) {
                        // The "result" string is decrypted with the session key before parsing.
                        // Only an object that passes isSuccessResult leads to proceedNext.
                        String s = CryptoUtils.decrypt(bundle.getString("result"),
                                owner.session.getKey());
                        JSONObject jsonobject = null;
                        try {
                            jsonobject = new JSONObject(s);
                        } catch (JSONException e) {
                            owner.onParseError(owner.state.errorText);
                            e.printStackTrace();
                            // Parse errors and unsuccessful results return false; all other paths,
                            // including unhandled codes, return true.
                            return false;
                        }
                        if (JsonCallback.isSuccessResult(jsonobject)) {
                            owner.proceedNext(owner.inputPanel.
                            getResult().text, owner.buildParams());
                        } else {
                            owner.onInvalidResult(owner.state.errorText);
                            return false;
                        }
                    } else {
                        owner.onFailure(owner.state.errorText);
                    }
                    break;
                }
                break;
            case 2006:
                owner.onTimeout(owner.state.errorText);
                break;
        }
        return true;
    }
}
