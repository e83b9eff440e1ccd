/*
 * Builds Snackbars of a chosen length and recolors their view, either with explicit text and
 * background colors or through one of four type codes. Each make method calls Snackbar.make,
 * colors the result and returns it without showing it, so the caller still has to call show. The
 * typed variants go through applyTypeColor to the color fields. Those fields are public and not
 * final, so changing them affects snackbars created later.
 */
package com.sydalio.nhbbs.utils;

import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydalio.nhbbs.R;

/**
 * SnackBar辅助类。
 */
public class SnackbarHelper {

    /**
     * ARGB values with full alpha, read each time a typed snackbar is built.
     */
    public static int redColor        = 0xfff44336;
    public static int greenColor      = 0xff4caf50;
    public static int amberColor      = 0xffffc107;
    public static int blueColor       = 0xff2195f3;

    /**
     * Type codes that the typed make methods accept.
     */
    public final static int blueType  = 0x01;
    public final static int greenType = 0x02;
    public final static int amberType = 0x03;
    public final static int redType   = 0x04;

    public static Snackbar makeIndefiniteSnackbarWithAction(View view, String text, int actionText, int colorText, int colorBackground) {
        // actionText is applied as the action button's text color; this method doesn't set an
        // action itself.
        Snackbar sb = Snackbar.make(view, text, Snackbar.LENGTH_INDEFINITE).setActionTextColor(actionText);
        setSnackbarColors(sb, colorText, colorBackground);
        return sb;
    }

    public static Snackbar makeShortSnackbar(View view, String text, int colorText, int colorBackground) {
        Snackbar sb = Snackbar.make(view, text, Snackbar.LENGTH_SHORT);
        setSnackbarColors(sb, colorText, colorBackground);
        return sb;
    }

    public static Snackbar makeLongSnackbar(View view, String text, int colorText, int colorBackground) {
        Snackbar sb = Snackbar.make(view, text, Snackbar.LENGTH_LONG);
        setSnackbarColors(sb, colorText, colorBackground);
        return sb;
    }

    public static Snackbar makeLongTypedSnackbar(View view, String text, int colorType) {
        Snackbar sb = Snackbar.make(view, text, Snackbar.LENGTH_LONG);
        applyTypeColor(sb, colorType);
        return sb;
    }

    public static Snackbar makeShortTypedSnackbar(View view, String text, int colorType) {
        Snackbar sb = Snackbar.make(view, text, Snackbar.LENGTH_SHORT);
        applyTypeColor(sb, colorType);
        return sb;
    }

    public static Snackbar makeIndefiniteTypedSnackbar(View view, String text, int actionText, int colorType) {
        Snackbar sb = Snackbar.make(view, text, Snackbar.LENGTH_INDEFINITE).setActionTextColor(actionText);
        applyTypeColor(sb, colorType);
        return sb;
    }

    private static void applyTypeColor(Snackbar sb, int colorType) {
        // Blue, green and amber change only the background and keep the default text color, while
        // red also turns the text yellow; any other code leaves the snackbar's default colors.
        switch (colorType) {
            case blueType:
                setSnackbarBackground(sb, blueColor);
                break;
            case greenType:
                setSnackbarBackground(sb, greenColor);
                break;
            case amberType:
                setSnackbarBackground(sb, amberColor);
                break;
            case redType:
                setSnackbarColors(sb, Color.YELLOW, redColor);
                break;
            default:
                break;
        }
    }

    public static void setSnackbarBackground(Snackbar snackbar, int colorBackground) {
        View sbView = snackbar.getView();
        // A null view from getView skips the coloring and does not throw.
        if (sbView != null) {
            sbView.setBackgroundColor(colorBackground);
        }
    }

    public static void addCustomLayout(Snackbar snackbar, int layout, int index) {
        View sbView = snackbar.getView();
        // The cast requires the view from getView to be a SnackbarLayout. Any other type throws
        // ClassCastException.
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) sbView;
        // Inflated without a parent, so the WRAP_CONTENT, vertically centered params below decide
        // its layout; index is the child position inside the snackbar layout, and -1 appends it.
        View view = LayoutInflater.from(sbView.getContext()).inflate(layout, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_VERTICAL;
        snackbarLayout.addView(view, index, lp);
    }

    public static void setSnackbarColors(Snackbar snackbar, int colorText, int colorBackground) {
        View sbView = snackbar.getView();
        if (sbView != null) {
            sbView.setBackgroundColor(colorBackground);
            // Finds the message TextView by R.id.snackbar_text inside the snackbar's view.
            TextView text = (TextView) sbView.findViewById(R.id.snackbar_text);
            text.setTextColor(colorText);
        }
    }

}
