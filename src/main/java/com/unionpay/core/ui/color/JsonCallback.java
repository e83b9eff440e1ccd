/*
 * Builds a SpannableString whose whole text is colored from a semicolon-separated color spec,
 * starting from a fixed default color constant. createColoredSpan calls isNamedColor on each
 * token. A named token ends the search, while hex tokens are parsed with a leading "#" and the
 * last one that parses wins. For example, "00ff00;zz;red" ends on red, and "00ff00;zz" keeps
 * 00ff00.
 */
package com.unionpay.core.ui.color;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.unionpay.mobile.android.utils.StringUtils;

import java.util.HashMap;

public final class JsonCallback
{
  public static final HashMap<String, Integer> colorMap = new HashMap<String, Integer>();

  /**
   * The text must be non-null because its length sets the span range. A null spec returns the text
   * with only the default-colored span.
   */
  public static SpannableString createColoredSpan(String paramString1, String paramString2)
  {
    SpannableString localSpannableString = new SpannableString(paramString1);
    int i = -10066330;
    localSpannableString.setSpan(new ForegroundColorSpan(-10066330), 0, paramString1.length(), 33);
    if (paramString2 == null)
      return localSpannableString;
    // An empty spec splits into one empty token, which is not a named color and fails as "#", so
    // the default stays.
    String[] arrayOfString = paramString2.split(";");
    int k = arrayOfString.length;
    for (int m = 0; m < k; m++)
    {
      String str = arrayOfString[m];
      // a named color ends the search
      if (isNamedColor(str))
      {
        i = Color.parseColor(str);
        break;
      }
      try
      {
        i = Color.parseColor("#" + str);
      }
      catch (Exception localException)
      {
        // not a hex color: keep the previous one
      }
    }
    // This adds a second span over the same range as the default span instead of replacing it.
    localSpannableString.setSpan(new ForegroundColorSpan(i), 0, paramString1.length(), 33);
    return localSpannableString;
  }

  /**
   * Matches case-insensitively against a fixed list of eleven color names. Empty input returns
   * false without checking the list.
   */
  public static final boolean isNamedColor(String paramString)
  {
    if (!StringUtils.isEmpty(paramString))
    {
      String[] arrayOfString = new String[11];
      arrayOfString[0] = "black";
      arrayOfString[1] = "darkgray";
      arrayOfString[2] = "gray";
      arrayOfString[3] = "lightgray";
      arrayOfString[4] = "white";
      arrayOfString[5] = "red";
      arrayOfString[6] = "green";
      arrayOfString[7] = "blue";
      arrayOfString[8] = "yellow";
      arrayOfString[9] = "cyan";
      arrayOfString[10] = "magenta";
      for (int i = 0; i < 11; i++)
      {
        boolean bool = arrayOfString[i].equalsIgnoreCase(paramString);
        if (bool)
          return true;
      }
    }
    return false;
  }
}
