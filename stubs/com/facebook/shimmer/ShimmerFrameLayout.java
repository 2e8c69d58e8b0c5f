// Stand-in for the shimmer ShimmerFrameLayout: a FrameLayout whose content pulses while loading.
package com.facebook.shimmer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Unlike the shimmer library, which sweeps a gradient highlight over the content, this stub fades
 * the layout's alpha.
 */
public class ShimmerFrameLayout extends FrameLayout {
    private ValueAnimator pulse;

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts pulsing the alpha until the layout is hidden. */
    public void startShimmer() {
        if (pulse == null) {
            pulse = ValueAnimator.ofFloat(1f, 0.4f);
            pulse.setDuration(800);
            pulse.setRepeatCount(ValueAnimator.INFINITE);
            pulse.setRepeatMode(ValueAnimator.REVERSE);
            pulse.addUpdateListener(animation -> setAlpha((Float) animation.getAnimatedValue()));
            pulse.start();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility != VISIBLE && pulse != null) {
            pulse.cancel();
            pulse = null;
            setAlpha(1f);
        }
    }
}
