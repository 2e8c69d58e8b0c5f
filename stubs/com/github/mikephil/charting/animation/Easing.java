// Stand-in for the chart easing functions: EaseInOutQuad, an ease-in-out interpolator.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;
import android.view.animation.AccelerateDecelerateInterpolator;

public class Easing {
    public static final TimeInterpolator EaseInOutQuad = new AccelerateDecelerateInterpolator();
}
