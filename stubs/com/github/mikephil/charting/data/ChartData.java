// Stand-in for chart data: the list of data sets.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public class ChartData {
    protected final List<IDataSet> mDataSets = new ArrayList<>();

    public List<IDataSet> getDataSets() {
        return mDataSets;
    }
}
