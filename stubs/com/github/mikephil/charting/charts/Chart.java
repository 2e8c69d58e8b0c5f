// Stand-in for the chart base view: a View that owns the animator driving its drawing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;

public abstract class Chart extends View {
    protected final ChartAnimator mAnimator = new ChartAnimator(this);

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }
}
