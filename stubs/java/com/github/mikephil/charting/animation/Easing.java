/* Stand-in for MPAndroidChart's Easing (not served): the easing the callers pick for chart animations. */
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption {
        EaseInOutQuad
    }
}
