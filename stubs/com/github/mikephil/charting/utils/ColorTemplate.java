// Stand-in for the chart colour templates, with colours of its own: VORDIPLOM_COLORS starts with a clear red, MATERIAL_COLORS with a clear green (light enough for black labels).
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {
    public static final int[] VORDIPLOM_COLORS = {Color.rgb(239, 83, 80), Color.rgb(255, 167, 38), Color.rgb(171, 71, 188)};
    public static final int[] MATERIAL_COLORS = {Color.rgb(102, 187, 106), Color.rgb(66, 165, 245), Color.rgb(255, 238, 88)};
}
