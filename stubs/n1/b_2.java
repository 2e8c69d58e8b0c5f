// Stand-in for the chart easing functions: an ease-in-out interpolator.
package n1;

import android.animation.TimeInterpolator;
import android.view.animation.AccelerateDecelerateInterpolator;

public class b_2 {
    public static final TimeInterpolator a = new AccelerateDecelerateInterpolator();
}
