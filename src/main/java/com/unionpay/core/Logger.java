/*
 * Static logging helpers under the tag unionpayLog; the single-message methods log only when
 * DebugConfig.enabled is set, and the others only when Analytics.debug is set.
 */
package com.unionpay.core;

import android.util.Log;

final class Logger {

    static void logInfo(String message) {
        if (DebugConfig.enabled) {
            Log.i("unionpayLog", message);
        }
    }

    static void logErrorWithThrowable(String message, Throwable throwable) {
        if (DebugConfig.enabled) {
            Log.e("unionpayLog", message, throwable);
        }
    }

    /**
     * Prints the stack trace to standard error rather than through Log.
     */
    static void logThrowable(Throwable throwable) {
        if (Analytics.debug) {
            throwable.printStackTrace();
        }
    }

    /**
     * Each value gets a tab in front of it and trim then drops the leading one, so ("a", "b") logs
     * "a\tb".
     */
    static void logInfoMulti(String... vars) {
        if (Analytics.debug) {
            StringBuilder builder = new StringBuilder();
            for (String var : vars) {
                builder.append("\t");
                builder.append(var);
            }

            Log.i("unionpayLog", builder.toString().trim());
        }
    }

    static void logError(String message) {
        if (DebugConfig.enabled) {
            Log.e("unionpayLog", message);
        }
    }

    /**
     * Joins the values the same way as logInfoMulti but logs at debug level.
     */
    static void logDebugMulti(String... vars) {
        if (Analytics.debug) {
            StringBuilder builder = new StringBuilder();
            for (String var : vars) {
                builder.append("\t");
                builder.append(var);
            }

            Log.d("unionpayLog", builder.toString().trim());
        }
    }
}
