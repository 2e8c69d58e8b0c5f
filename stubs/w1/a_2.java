// Stand-in for the chart colour templates: a starts with a clear red, b with a clear green (light enough for black labels).
package w1;

import android.graphics.Color;

public class a_2 {
    public static final int[] a = {Color.rgb(239, 83, 80), Color.rgb(255, 167, 38), Color.rgb(171, 71, 188)};
    public static final int[] b = {Color.rgb(102, 187, 106), Color.rgb(66, 165, 245), Color.rgb(255, 238, 88)};
}
