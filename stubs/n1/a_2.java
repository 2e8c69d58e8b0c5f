// Stand-in for the chart animator: holds the Y phase that scales the slices and redraws its chart on each frame.
package n1;

import android.animation.ValueAnimator;
import android.view.View;

public class a_2 {
    public float phaseY = 1;
    public final ValueAnimator.AnimatorUpdateListener a;

    public a_2(View chart) {
        a = animation -> chart.invalidate();
    }

    public void setPhaseY(float phaseY) {
        this.phaseY = phaseY;
    }

    public float getPhaseY() {
        return phaseY;
    }
}
