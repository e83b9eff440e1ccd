/*
 * Keeps a second set of size values as mutable statics; initAltSizes converts seven integer fields
 * once through DimenUtils.scaleByDensity. DisplayConfig.initDisplayMetrics calls it on every
 * invocation before its own conversion, so these values are ready whenever DisplayConfig is.
 */
package com.unionpay.display.metrics;

import android.content.Context;

import com.unionpay.mobile.android.utils.DimenUtils;

public final class FontConfig {
    /**
     * The float fields, along with altIf, altFor, altInt and altCatch, are never converted here
     * and keep their declared values.
     */
    public static float altCharSize = 18;
    public static float altElseSize = 17;
    public static float altGotoSize = 16;
    public static float altLongSize = 14;
    public static float altThisSize = 12;
    public static int altDo = 12;
    public static int altIf = -1;
    public static int altFor = -1;
    public static int altInt = -1;
    public static int altNew = 4;
    public static int altTry = 8;
    public static int altByte = 12;
    public static int altCase = 16;
    public static int altVoid = 54;
    public static int altBreak = 20;
    public static int altCatch = 60;

    /**
     * Set once the conversion has run, so repeated calls from DisplayConfig leave the
     * already-converted fields unchanged.
     */
    private static boolean initialized;

    public static final void initAltSizes(Context context) {
        if (!initialized) {
            altDo = DimenUtils.scaleByDensity(context, altDo);
            altVoid = DimenUtils.scaleByDensity(context, altVoid);
            altBreak = DimenUtils.scaleByDensity(context, altBreak);
            altNew = DimenUtils.scaleByDensity(context, altNew);
            altTry = DimenUtils.scaleByDensity(context, altTry);
            altByte = DimenUtils.scaleByDensity(context, altByte);
            altCase = DimenUtils.scaleByDensity(context, altCase);

            initialized = true;
        }
    }

    /** The button text size the plug-in's pages read, under the name they use; never set here. */
    public static float buttonTextSize;
}
