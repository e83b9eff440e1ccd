/* Stand-in for the UnionPay plug-in's trade state (not served): only the members its callers use. */
package com.unionpay.model.state;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

public final class TradeContext {
    public static List<TextSource> pendingCards;
    public static boolean isVerified;
    public static boolean isPaused;

    public final Plugin plugin = new Plugin();
    public int displayMode;
    public boolean isEnabled;
    public boolean isOpen;
    public boolean isLast;
    public String errorCode;
    public String errorMessage;
    public String nextStep;
    public String merchant;
    public String cryptogram;
    public JSONArray steps;
    public JSONObject extra;
    public JSONArray pendingOps;

    /** The plug-in's outcome handed back to the merchant app. */
    public static final class Plugin {
        public String status;
    }
}
