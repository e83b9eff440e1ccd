/* Stand-in for the Umeng share SDK's error reporter (not served): reports nothing. */
package com.umeng.socialize.utils;

public class ErrorReporter {
    public static void reportError(Throwable throwable) {
    }

    public static void reportError(String code, Throwable throwable) {
    }

    public static void reportException(Throwable throwable) {
    }

    public static void reportMessage(String code) {
    }

    public static void report(String code) {
    }

    public static void logStatus(String code) {
    }
}
