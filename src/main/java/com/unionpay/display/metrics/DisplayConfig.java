/*
 * Holds process-wide integer sizes as mutable static fields, starting from raw defaults that
 * initDisplayMetrics converts in place once through DimenUtils.scaleByDensity, and records the
 * screen's pixel sizes with the shorter side as width. Callers must run initDisplayMetrics with a
 * Context before reading converted values; until then fields keep their declared defaults and the
 * screen sizes are zero. The same call triggers FontConfig's one-time conversion, so both classes
 * become ready together.
 */
package com.unionpay.display.metrics;

import android.content.Context;

import com.unionpay.mobile.android.utils.DimenUtils;

public final class DisplayConfig {
    /**
     * These defaults are inputs to the conversion, and after initDisplayMetrics most hold the
     * converted result; longSize, strictfpSize and continueSize are never passed through it and
     * keep their declared values.
     */
    public static int charSize = 2;
    public static int elseSize = 16;
    /**
     * Replaced during initialization by the display density rounded to a whole number, not by
     * scaling this default.
     */
    public static int densityDp = 1;
    public static int doSize = 48;
    public static int ifSize = 8;
    public static int forSize = 4;
    public static int intSize = 12;
    public static int newSize = 8;
    public static int trySize = 8;

    public static int byteSize = 4;
    public static int caseSize = 8;
    public static int gotoSize = 52;
    public static int thisSize = 32;
    public static int voidSize = 54;

    public static int returnSize = 6;
    public static int catchSize = 35;
    public static int breakSize = 45;
    public static int classSize = 40;
    public static int constSize = 54;
    public static int finalSize = 10;
    public static int finallySize = 5;
    public static int shortSize = 28;
    public static int superSize = 30;
    public static int throwSize = 22;

    public static int importSize = 46;

    public static int whileSize = 40;
    public static int defaultSize = 1;
    public static int nativeSize = 45;
    public static int publicSize = 32;
    public static int throwsSize = 25;
    public static int doubleSize = 54;
    public static int switchSize = 95;
    public static int booleanSize = 25;
    public static int strictfpSize = 0;
    public static int staticSize = 25;

    public static int continueSize = 0;

    public static int longSize = 320;

    public static boolean abstractFlag = true;

    /**
     * Set after the first full pass so that later calls do not convert the already-converted
     * values a second time.
     */
    private static boolean initialized;

    /**
     * May be called more than once: only the first call changes DisplayConfig fields, while every
     * call still forwards to FontConfig, which applies its own guard.
     */
    public static void initDisplayMetrics(Context context) {
        // Runs outside the guard, relying on FontConfig's own flag to avoid converting its values
        // twice.
        FontConfig.initAltSizes(context);

        if (!initialized) {
            doSize = DimenUtils.scaleByDensity(context, doSize);
            ifSize = DimenUtils.scaleByDensity(context, ifSize);
            forSize = DimenUtils.scaleByDensity(context, forSize);
            intSize = DimenUtils.scaleByDensity(context, intSize);
            newSize = DimenUtils.scaleByDensity(context, newSize);
            trySize = DimenUtils.scaleByDensity(context, trySize);
            byteSize = DimenUtils.scaleByDensity(context, byteSize);
            caseSize = DimenUtils.scaleByDensity(context, caseSize);
            charSize = DimenUtils.scaleByDensity(context, charSize);
            elseSize = DimenUtils.scaleByDensity(context, elseSize);
            gotoSize = DimenUtils.scaleByDensity(context, gotoSize);
            thisSize = DimenUtils.scaleByDensity(context, thisSize);
            voidSize = DimenUtils.scaleByDensity(context, voidSize);

            breakSize = DimenUtils.scaleByDensity(context, breakSize);
            catchSize = DimenUtils.scaleByDensity(context, catchSize);
            classSize = DimenUtils.scaleByDensity(context, classSize);
            constSize = DimenUtils.scaleByDensity(context, constSize);
            finalSize = DimenUtils.scaleByDensity(context, finalSize);
            shortSize = DimenUtils.scaleByDensity(context, shortSize);
            superSize = DimenUtils.scaleByDensity(context, superSize);
            throwSize = DimenUtils.scaleByDensity(context, throwSize);
            importSize = DimenUtils.scaleByDensity(context, importSize);
            whileSize = DimenUtils.scaleByDensity(context, whileSize);
            nativeSize = DimenUtils.scaleByDensity(context, nativeSize);
            publicSize = DimenUtils.scaleByDensity(context, publicSize);
            returnSize = DimenUtils.scaleByDensity(context, returnSize);
            doubleSize = DimenUtils.scaleByDensity(context, doubleSize);
            staticSize = DimenUtils.scaleByDensity(context, staticSize);
            switchSize = DimenUtils.scaleByDensity(context, switchSize);
            throwsSize = DimenUtils.scaleByDensity(context, throwsSize);
            booleanSize = DimenUtils.scaleByDensity(context, booleanSize);
            defaultSize = DimenUtils.scaleByDensity(context, defaultSize);

            // Adding 0.5 before the int cast rounds a positive density to the nearest whole
            // number: 1.5 gives 2, 2.625 gives 3, 0.75 gives 1.
            densityDp = (int) (context.getResources().getDisplayMetrics().density + 0.5);

            screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            screenHeight = context.getResources().getDisplayMetrics().heightPixels;

            // Swap so that the width always holds the shorter side
            if (screenWidth > screenHeight) {
                // Swaps without a temporary: for 1920 by 1080, width becomes 3000, then height
                // 3000 - 1080 = 1920, then width 3000 - 1920 = 1080.
                screenWidth += screenHeight;
                screenHeight = screenWidth - screenHeight;
                screenWidth -= screenHeight;
            }

            finallySize = DimenUtils.scaleByDensity(context, finallySize);

            initialized = true;
        }

    }

    /**
     * Zero until initDisplayMetrics runs; afterwards the shorter and longer screen sides in
     * pixels, whatever the orientation was when it was called.
     */
    public static int screenWidth;
    public static int screenHeight;

    /** Sizes the plug-in's pages and drawable tables read, under the names they use; never set here. */
    public static int borderWidth, shapeBorderWidth, extraBorderWidth, titleHeight;
    public static int contentPadding, sectionMargin, buttonHeight, buttonMargin;
}
