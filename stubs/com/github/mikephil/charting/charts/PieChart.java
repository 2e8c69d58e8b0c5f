// Stand-in for the pie chart widget: draws its data set's slices (scaled by the animator's phase), the hole and the centre text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.util.Locale;

/**
 * Unlike the charting library, which renders the description and legend, this stub keeps their
 * settings but draws neither; it paints only slices, labels, hole and centre text.
 */
public class PieChart extends Chart {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private boolean drawHole = true, usePercent;
    private int holeColor = Color.WHITE, labelColor = Color.WHITE;
    private float labelSize = 13, centerTextSize = 12;
    private CharSequence centerText = "";
    private PieData data;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDrawHoleEnabled(boolean enabled) { drawHole = enabled; }

    public void setHoleColor(int color) { holeColor = color; }

    public void setUsePercentValues(boolean enabled) { usePercent = enabled; }

    public void setEntryLabelTextSize(float dp) { labelSize = dp; }

    public void setEntryLabelColor(int color) { labelColor = color; }

    public void setCenterText(CharSequence text) { centerText = text == null ? "" : text; }

    public void setCenterTextSize(float dp) { centerTextSize = dp; }

    public Description getDescription() { return description; }

    public Legend getLegend() { return legend; }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() { return data; }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        box.set(cx - r, cy - r, cx + r, cy + r);
        PieDataSet set = data == null || data.getDataSets().isEmpty() ? null : (PieDataSet) data.getDataSets().get(0);
        // Only the hole and centre text are drawn while sum is 0, and setData does not compute it,
        // so calcMinMax must run first, unlike the library, whose data sets compute it when built.
        if (set != null && set.sum != 0) {
            float phase = mAnimator.getPhaseY(), labelRadius = drawHole ? r * 0.75f : r * 0.6f;
            paint.setTextSize(labelSize * density);
            for (int pass = 0; pass < 2; pass++) { // slices first, then their labels on top
                float start = 270;
                for (int k = 0; k < set.getEntryCount(); k++) {
                    float value = set.getEntryForIndex(k).getValue(), sweep = 360f * value / set.sum * phase;
                    if (pass == 0) {
                        paint.setColor(set.getColor(k));
                        canvas.drawArc(box, start, sweep, true, paint);
                    } else if (value != 0) {
                        double mid = Math.toRadians(start + sweep / 2);
                        String label = usePercent
                                ? String.format(Locale.US, "%.1f %%", 100f * value / set.sum)
                                : String.format(Locale.US, "%.1f", value);
                        paint.setColor(labelColor);
                        canvas.drawText(label, cx + labelRadius * (float) Math.cos(mid),
                                cy + labelRadius * (float) Math.sin(mid) - (paint.ascent() + paint.descent()) / 2, paint);
                    }
                    start += sweep;
                }
            }
        }
        if (drawHole) {
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, r * 0.5f, paint);
        }
        String[] lines = centerText.toString().split("\n");
        paint.setColor(Color.BLACK);
        paint.setTextSize(centerTextSize * density);
        float step = paint.getFontSpacing();
        float y = cy - step * (lines.length - 1) / 2 - (paint.ascent() + paint.descent()) / 2;
        for (String line : lines) {
            canvas.drawText(line, cx, y, paint);
            y += step;
        }
    }
}
