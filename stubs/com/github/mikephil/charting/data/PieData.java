// Stand-in for pie chart data: chart data holding one pie data set.
package com.github.mikephil.charting.data;

public class PieData extends ChartData {
    public PieData(PieDataSet dataSet) {
        mDataSets.add(dataSet);
    }
}
