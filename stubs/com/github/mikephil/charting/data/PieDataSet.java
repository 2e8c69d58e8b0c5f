// Stand-in for a pie data set: its entries, the slice colours (cycled) and the sum of the values.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet implements IDataSet {
    private List<Integer> colors = new ArrayList<>(List.of(Color.GRAY));
    private final List<PieEntry> entries;
    public float sum;

    public PieDataSet(List<PieEntry> entries) {
        this.entries = entries;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public int getEntryCount() {
        return entries.size();
    }

    public PieEntry getEntryForIndex(int index) {
        return entries.get(index);
    }

    /** Computes the sum of the values, which the chart divides each slice by. */
    @Override
    public void calcMinMax() {
        sum = 0;
        for (PieEntry e : entries) {
            sum += e.getValue();
        }
    }
}
