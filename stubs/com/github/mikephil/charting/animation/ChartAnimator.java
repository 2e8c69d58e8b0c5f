// Stand-in for the chart animator: holds the Y phase that scales the slices; its listener `a` redraws its chart on each frame.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;
import android.view.View;

public class ChartAnimator {
    public float phaseY = 1;
    public final ValueAnimator.AnimatorUpdateListener a;

    public ChartAnimator(View chart) {
        a = animation -> chart.invalidate();
    }

    public void setPhaseY(float phaseY) {
        this.phaseY = phaseY;
    }

    public float getPhaseY() {
        return phaseY;
    }
}
